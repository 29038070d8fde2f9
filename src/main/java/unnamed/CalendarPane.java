/*
 * Renders one of three panes, chosen by a DayOfWeekPhase's ordinal, as a Compose content lambda
 * that takes a Modifier, the phase, a Composer and change flags. Ordinal 0 shows TodayPane, 1
 * shows WeekPane and 2 shows SettingsPane. For each pane it builds callbacks bound to the
 * AccountSyncViewModel or to the MutableState fields and caches them in composer slots. Most
 * view-model callbacks are rebuilt when the view-model instance changes, and the state-only ones
 * are built once. The state holders are passed in from outside and are shared with whoever creates
 * the pane.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.CallableReference;
import kotlin.text.StringsKt;

public final class CalendarPane implements Function4 {

    public final Term viewModelStore;
    public final CalendarSettings theme;
    public final CalendarState calendarState;
    public final AccountSyncViewModel calendarViewModel;
    public final float cellSize;
    public final LocalDate date;
    public final MutableState startDateFlow;
    public final MutableState nowState;
    public final MutableState scrollState;
    public final MutableState changeState;
    public final MutableIntState message;
    public final MutableState endDateFlow;

    /**
     * Parameters are stored under different field names: camera goes into startDateFlow, listState
     * into nowState, mapSettings into scrollState, and the startDateFlow argument into
     * changeState.
     */
    public CalendarPane(Term style, CalendarSettings settings, CalendarState calendarState, AccountSyncViewModel viewModel, float cellSize,
                 LocalDate date, MutableState camera, MutableState listState, MutableState mapSettings,
                 MutableState startDateFlow, MutableIntState message, MutableState endDateFlow) {

        this.viewModelStore = style;

        this.theme = settings;
        this.calendarState = calendarState;
        this.calendarViewModel = viewModel;
        this.cellSize = cellSize;
        this.date = date;
        this.startDateFlow = camera;
        this.nowState = listState;
        this.scrollState = mapSettings;
        this.changeState = startDateFlow;
        this.message = message;
        this.endDateFlow = endDateFlow;
    }

    /**
     * Called by Compose with the modifier, the phase, the composer and the change-flag int, and
     * always returns Unit.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        DayOfWeekPhase phase = (DayOfWeekPhase) o1;
        Composer composer = (Composer) o2;
        int changed = (Integer) o3;

        // The getClass calls act as null checks: a null modifier or phase throws
        // NullPointerException here.
        modifier.getClass();
        phase.getClass();
        // Bits 0x30 hold the phase's change state. If the caller left them unset, the composer is
        // asked whether the ordinal differs from last time, and 0x20 (changed) or 0x10 (same) is
        // recorded.
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(phase.ordinal()) ? 0x20 : 0x10;
        }
        // Starts true and is cleared in panes 0 and 1 only when the loading state is IDLE. The
        // settings pane ignores it.
        boolean notIdle = true;
        // Passes false as the first argument only when the masked flags equal 0x90: phase
        // unchanged (0x10), bit 0x80 set and bit 0 clear. For example, 0x90 gives false, while
        // 0x20 or 0x91 gives true.
        if (composer.shouldExecute((changed & 0x91) != 0x90, changed & 1)) {
            int ordinal = phase.ordinal();
            QuoteData label = null;
            LoadState idle = LoadState.IDLE;
            // rememberedValue returns this sentinel for a slot that has never been filled, which
            // forces each callback below to be created on first composition.
            Object empty = Composer.Companion.getEmpty();
            // One pane per phase: 0 = overview, 1 = week page, 2 = settings
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Ordinals past 2 open and close an empty group so the group structure stays
                    // balanced, then throw.
                    if (ordinal != 2) {
                        composer.startReplaceGroup(-1292766621);
                        composer.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    // Each pane uses its own group key, so switching phases replaces the pane's
                    // slots instead of reusing another pane's cached callbacks.
                    composer.startReplaceGroup(-1292727885);
                    LocalDate date = this.date;
                    date.getClass();
                    // Every block below follows the same pattern: read the next slot, and rebuild
                    // it if the view-model instance changed or the slot is empty. Slots are read
                    // in order, so adding, removing or reordering these blocks shifts which cached
                    // object each one gets back.
                    boolean syncChanged = composer.changedInstance(calendarViewModel);
                    Object sync = composer.rememberedValue();
                    if (syncChanged || sync == empty) {
                        sync = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "sync", "sync()V", 0, (byte) 6);
                        composer.updateRememberedValue(sync);
                    }
                    // The cached object is cast through CallableReference before it is used as a
                    // zero-argument function.
                    Function0 onSync = (Function0) (CallableReference) sync;
                    boolean styleChanged = composer.changedInstance(calendarViewModel);
                    Object chooseStyle = composer.rememberedValue();
                    if (styleChanged || chooseStyle == empty) {
                        chooseStyle = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "chooseStyle", "chooseStyle(Lcom/qy/nxistbox/data/store/StyleId;)Lkotlinx/coroutines/Job;", 8, (byte) 0);
                        composer.updateRememberedValue(chooseStyle);
                    }
                    Function1 onChooseStyle = (Function1) chooseStyle;
                    boolean followChanged = composer.changedInstance(calendarViewModel);
                    Object followSystem = composer.rememberedValue();
                    if (followChanged || followSystem == empty) {
                        followSystem = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setFollowSystem", "setFollowSystem(Z)Lkotlinx/coroutines/Job;", 8, (byte) 1);
                        composer.updateRememberedValue(followSystem);
                    }
                    Function1 onFollowSystem = (Function1) followSystem;
                    boolean weekendChanged = composer.changedInstance(calendarViewModel);
                    Object weekend = composer.rememberedValue();
                    if (weekendChanged || weekend == empty) {
                        weekend = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setWeekend", "setWeekend(Lcom/qy/nxistbox/data/store/WeekendMode;)Lkotlinx/coroutines/Job;", 8, (byte) 2);
                        composer.updateRememberedValue(weekend);
                    }
                    Function1 onWeekend = (Function1) weekend;
                    boolean otherWeeksChanged = composer.changedInstance(calendarViewModel);
                    Object showOtherWeeks = composer.rememberedValue();
                    if (otherWeeksChanged || showOtherWeeks == empty) {
                        showOtherWeeks = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setShowOtherWeeks", "setShowOtherWeeks(Z)Lkotlinx/coroutines/Job;", 8, (byte) 3);
                        composer.updateRememberedValue(showOtherWeeks);
                    }
                    Function1 onShowOtherWeeks = (Function1) showOtherWeeks;
                    boolean keepRemovedChanged = composer.changedInstance(calendarViewModel);
                    Object keepRemoved = composer.rememberedValue();
                    if (keepRemovedChanged || keepRemoved == empty) {
                        keepRemoved = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setKeepRemoved", "setKeepRemoved(Z)Lkotlinx/coroutines/Job;", 8, (byte) 4);
                        composer.updateRememberedValue(keepRemoved);
                    }
                    Function1 onKeepRemoved = (Function1) keepRemoved;
                    boolean backgroundChanged = composer.changedInstance(calendarViewModel);
                    Object widgetBackground = composer.rememberedValue();
                    if (backgroundChanged || widgetBackground == empty) {
                        widgetBackground = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setWidgetBackground", "setWidgetBackground(Lcom/qy/nxistbox/data/store/WidgetBackground;)Lkotlinx/coroutines/Job;", 8, (byte) 5);
                        composer.updateRememberedValue(widgetBackground);
                    }
                    Function1 onWidgetBackground = (Function1) widgetBackground;
                    boolean reminderChanged = composer.changedInstance(calendarViewModel);
                    Object reminder = composer.rememberedValue();
                    if (reminderChanged || reminder == empty) {
                        reminder = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setReminder", "setReminder(Z)Lkotlinx/coroutines/Job;", 8, (byte) 6);
                        composer.updateRememberedValue(reminder);
                    }
                    Function1 onReminder = (Function1) reminder;
                    boolean needsPermissionChanged = composer.changedInstance(calendarViewModel);
                    Object needsPermission = composer.rememberedValue();
                    if (needsPermissionChanged || needsPermission == empty) {
                        // This is a zero-argument callback that returns a boolean, unlike the
                        // other zero-argument callbacks here, which return nothing.
                        needsPermission = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "reminderNeedsPermission", "reminderNeedsPermission()Z", 0, (byte) 7);
                        composer.updateRememberedValue(needsPermission);
                    }
                    Function0 reminderNeedsPermission = (Function0) (CallableReference) needsPermission;
                    boolean permissionChanged = composer.changedInstance(calendarViewModel);
                    Object calendarPermission = composer.rememberedValue();
                    if (permissionChanged || calendarPermission == empty) {
                        calendarPermission = new PermissionReference(1, calendarViewModel, AccountSyncViewModel.class, "onCalendarPermission", "onCalendarPermission(Z)V", 0, (byte) 2);
                        composer.updateRememberedValue(calendarPermission);
                    }
                    Function1 onCalendarPermission = (Function1) (CallableReference) calendarPermission;
                    boolean logoutChanged = composer.changedInstance(calendarViewModel);
                    Object logout = composer.rememberedValue();
                    if (logoutChanged || logout == empty) {
                        logout = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "logout", "logout()V", 0, (byte) 8);
                        composer.updateRememberedValue(logout);
                    }
                    Function0 onLogout = (Function0) (CallableReference) logout;
                    boolean forgetChanged = composer.changedInstance(calendarViewModel);
                    Object forgetPassword = composer.rememberedValue();
                    if (forgetChanged || forgetPassword == empty) {
                        forgetPassword = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "forgetPassword", "forgetPassword()V", 0, (byte) 9);
                        composer.updateRememberedValue(forgetPassword);
                    }
                    Function0 onForgetPassword = (Function0) (CallableReference) forgetPassword;
                    // The start-date callbacks are keyed on the state object itself with
                    // changed(), not on the view model. Both wrap the same state and differ only
                    // in their byte code, 23 for open and 24 for close.
                    MutableState startDateFlow = this.startDateFlow;
                    boolean openChanged = composer.changed(startDateFlow);
                    Object startDateOpen = composer.rememberedValue();
                    if (openChanged || startDateOpen == empty) {
                        startDateOpen = new StateAdapter(startDateFlow, (byte) 23);
                        composer.updateRememberedValue(startDateOpen);
                    }
                    Function0 onStartDateOpen = (Function0) startDateOpen;
                    boolean closeChanged = composer.changed(startDateFlow);
                    Object startDateClose = composer.rememberedValue();
                    if (closeChanged || startDateClose == empty) {
                        startDateClose = new StateAdapter(startDateFlow, (byte) 24);
                        composer.updateRememberedValue(startDateClose);
                    }
                    Function0 onStartDateClose = (Function0) startDateClose;
                    // The fourteen callbacks go into CalendarCallbacks in constructor order, so
                    // swapping two arguments of the same function type would still compile but
                    // wire the wrong action.
                    SettingsPane.render(calendarState, date, new CalendarCallbacks(onSync, onChooseStyle, onFollowSystem, onWeekend, onShowOtherWeeks, onKeepRemoved, onWidgetBackground, onReminder, reminderNeedsPermission, onCalendarPermission, onLogout, onForgetPassword, onStartDateOpen, onStartDateClose), cellSize, composer,
                            CalendarState.settingsFlags);
                    composer.endReplaceGroup();
                } else {
                    // The whole week pane sits in a movable group keyed by message's int value.
                    // When that value changes, the composer treats the content as new, so the
                    // callbacks remembered inside are created again.
                    composer.startReplaceGroup(-1430868016);
                    composer.startMovableGroup(-1292751195, message.getIntValue());
                    // Reading the state's value during composition ties this pane to it, so a new
                    // time triggers recomposition.
                    LocalDateTime now = (LocalDateTime) nowState.getValue();
                    if (calendarState.loadState == idle) {
                        notIdle = false;
                    }
                    // The course list handed to WeekPane comes from the app state's changes list.
                    List courses = calendarState.appState.changes;
                    boolean syncChanged = composer.changedInstance(calendarViewModel);
                    Object sync = composer.rememberedValue();
                    if (syncChanged || sync == empty) {
                        sync = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "sync", "sync()V", 0, (byte) 10);
                        composer.updateRememberedValue(sync);
                    }
                    Function0 onSync = (Function0) (CallableReference) sync;
                    // Remembered without any key, so it is built once for this slot and keeps
                    // wrapping the scrollState it first received. The end-date callback below
                    // behaves the same way.
                    Object scroll = composer.rememberedValue();
                    if (scroll == empty) {
                        scroll = new TextFieldCallback(scrollState, (byte) 7);
                        composer.updateRememberedValue(scroll);
                    }
                    Function1 onScroll = (Function1) scroll;
                    Object endDate = composer.rememberedValue();
                    if (endDate == empty) {
                        endDate = new StateAdapter(endDateFlow, (byte) 22);
                        composer.updateRememberedValue(endDate);
                    }
                    Function0 onEndDate = (Function0) endDate;
                    boolean dismissChanged = composer.changedInstance(calendarViewModel);
                    Object dismiss = composer.rememberedValue();
                    if (dismissChanged || dismiss == empty) {
                        dismiss = new DismissAdapter(0, calendarViewModel, AccountSyncViewModel.class, "dismissChanges", "dismissChanges()Lkotlinx/coroutines/Job;", 8, (byte) 0);
                        composer.updateRememberedValue(dismiss);
                    }
                    Function0 onDismiss = (Function0) dismiss;
                    boolean addChanged = composer.changedInstance(calendarViewModel);
                    Object addCourse = composer.rememberedValue();
                    if (addChanged || addCourse == empty) {
                        addCourse = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "addCourse", "addCourse(Lcom/qy/nxistbox/data/model/Course;)Lkotlinx/coroutines/Job;", 8, (byte) 7);
                        composer.updateRememberedValue(addCourse);
                    }
                    Function1 onAddCourse = (Function1) addCourse;
                    boolean weekChanged = composer.changedInstance(calendarViewModel);
                    Object currentWeek = composer.rememberedValue();
                    if (weekChanged || currentWeek == empty) {
                        currentWeek = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setCurrentWeek", "setCurrentWeek(Ljava/lang/Integer;)Lkotlinx/coroutines/Job;", 8, (byte) 8);
                        composer.updateRememberedValue(currentWeek);
                    }
                    Function1 onCurrentWeek = (Function1) currentWeek;
                    // The final integer is the fixed change-flag word passed to WeekPane for its
                    // parameters.
                    WeekPane.render(viewModelStore, theme, now, notIdle, courses, onSync, onScroll, onEndDate, onDismiss, onAddCourse, onCurrentWeek, cellSize, composer, 14155840);
                    // Groups are closed in reverse order of opening: movable first, then the
                    // replace group.
                    composer.endMovableGroup();
                    composer.endReplaceGroup();
                }
            } else {
                // Today pane: it combines the current time, the resolved info entry and a label
                // chosen below.
                composer.startReplaceGroup(-1292766981);
                LocalDateTime now = (LocalDateTime) nowState.getValue();
                Notice info = calendarState.resolveInfo();
                Notice active = calendarState.appState.notice;
                // Use the active entry's label unless it is missing or blank
                if (active != null) {
                    QuoteData candidate = active.quote;
                    if (candidate != null) {
                        if (!StringsKt.isBlank(candidate.text)) {
                            label = candidate;
                        }
                        if (label == null) {
                            label = CalendarState.defaultLabel;
                        }
                    } else {
                        label = CalendarState.defaultLabel;
                    }
                } else {
                    label = CalendarState.defaultLabel;
                }
                if (calendarState.loadState == idle) {
                    notIdle = false;
                }
                boolean syncChanged = composer.changedInstance(calendarViewModel);
                Object sync = composer.rememberedValue();
                if (syncChanged || sync == empty) {
                    sync = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "sync", "sync()V", 0, (byte) 5);
                    composer.updateRememberedValue(sync);
                }
                Function0 onSync = (Function0) (CallableReference) sync;
                // Like the week pane's, the scroll and change callbacks have no key, so they are
                // created once and kept. Here the scroll callback uses byte 6, not 7.
                Object scroll = composer.rememberedValue();
                if (scroll == empty) {
                    scroll = new TextFieldCallback(scrollState, (byte) 6);
                    composer.updateRememberedValue(scroll);
                }
                Function1 onScroll = (Function1) scroll;
                Object change = composer.rememberedValue();
                if (change == empty) {
                    change = new StateAdapter(changeState, (byte) 21);
                    composer.updateRememberedValue(change);
                }
                Function0 onChange = (Function0) change;
                // The label passed here is never null, because every branch above assigns either
                // the quote or the default.
                TodayPane.render(viewModelStore, theme, now, info, label, notIdle, onSync, onScroll, onChange, cellSize, composer, 113246272);
                composer.endReplaceGroup();
            }
        } else {
            // When nothing relevant changed, the composer keeps the previous output for this group
            // without running any pane code.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
