package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What the settings pane can do, as CalendarPane hands it over: each field calls the view model
 * (sync, the settings setters, the reminder and its calendar permission, log out, forget the saved
 * password) or sets the term start date picker's open state of the main screen.
 */
public final class CalendarCallbacks {
    public final Function0<Unit> onSync;
    public final Function1<StyleId, Unit> onChooseStyle;
    public final Function1<Boolean, Unit> onFollowSystem;
    public final Function1<WeekendMode, Unit> onWeekend;
    public final Function1<Boolean, Unit> onShowOtherWeeks;
    public final Function1<Boolean, Unit> onKeepRemoved;
    public final Function1<WidgetBackground, Unit> onWidgetBackground;
    public final Function1<Boolean, Unit> onReminder;
    /** True when turning the reminder on needs the calendar permission first. */
    public final Function0<Boolean> reminderNeedsPermission;
    /** The answer of the calendar permission request: granted or not. */
    public final Function1<Boolean, Unit> onCalendarPermission;
    public final Function0<Unit> onLogout;
    public final Function0<Unit> onForgetPassword;
    public final Function0<Unit> onStartDateOpen;
    public final Function0<Unit> onStartDateClose;

    public CalendarCallbacks(Function0<Unit> onSync, Function1<StyleId, Unit> onChooseStyle, Function1<Boolean, Unit> onFollowSystem,
            Function1<WeekendMode, Unit> onWeekend, Function1<Boolean, Unit> onShowOtherWeeks, Function1<Boolean, Unit> onKeepRemoved,
            Function1<WidgetBackground, Unit> onWidgetBackground, Function1<Boolean, Unit> onReminder,
            Function0<Boolean> reminderNeedsPermission, Function1<Boolean, Unit> onCalendarPermission, Function0<Unit> onLogout,
            Function0<Unit> onForgetPassword, Function0<Unit> onStartDateOpen, Function0<Unit> onStartDateClose) {
        this.onSync = onSync;
        this.onChooseStyle = onChooseStyle;
        this.onFollowSystem = onFollowSystem;
        this.onWeekend = onWeekend;
        this.onShowOtherWeeks = onShowOtherWeeks;
        this.onKeepRemoved = onKeepRemoved;
        this.onWidgetBackground = onWidgetBackground;
        this.onReminder = onReminder;
        this.reminderNeedsPermission = reminderNeedsPermission;
        this.onCalendarPermission = onCalendarPermission;
        this.onLogout = onLogout;
        this.onForgetPassword = onForgetPassword;
        this.onStartDateOpen = onStartDateOpen;
        this.onStartDateClose = onStartDateClose;
    }
}
