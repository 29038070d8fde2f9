package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Renders one of three panes chosen by the phase passed to invoke. Everything it draws or calls
 * back into comes from the values captured in the constructor.
 */
public final class CalendarPane implements QuadFunction {

    public final CalendarStyle viewModelStore;
    public final CalendarSettings theme;
    public final CalendarState calendarState;
    public final AccountSyncViewModel calendarViewModel;
    public final float cellSize;
    public final LocalDate date;
    public final MutableValue startDateFlow;
    public final MutableValue nowState;
    public final MutableValue scrollState;
    public final MutableValue changeState;
    public final Flags message;
    public final MutableValue endDateFlow;

    public CalendarPane(CalendarStyle style, CalendarSettings settings, CalendarState calendarState, AccountSyncViewModel viewModel, float cellSize,
                 LocalDate date, MutableValue camera, MutableValue listState, MutableValue mapSettings,
                 MutableValue startDateFlow, Flags message, MutableValue endDateFlow) {

        this.viewModelStore = style;

        this.theme = settings;
        this.calendarState = calendarState;
        this.calendarViewModel = viewModel;
        this.cellSize = cellSize;
        this.date = date;
        // Receives the camera argument. The constructor's startDateFlow parameter is stored in
        // changeState, so go by assignment order, not by names.
        this.startDateFlow = camera;
        this.nowState = listState;
        this.scrollState = mapSettings;
        this.changeState = startDateFlow;
        this.message = message;
        this.endDateFlow = endDateFlow;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        ModifierChain modifier = (ModifierChain) o;
        DayOfWeekPhase phase = (DayOfWeekPhase) o1;
        UiComposer composer = (UiComposer) o2;
        int changed = (Integer) o3;

        // These getClass calls only force a NullPointerException for a null modifier or phase
        // before any group is opened.
        modifier.getClass();
        phase.getClass();
        // When neither 0x10 nor 0x20 is set, the phase's change status is unknown. The composer is
        // asked by ordinal, and the mask records 0x20 for changed or 0x10 for unchanged.
        if ((changed & 0x30) == 0) {
            changed |= composer.changedInt(phase.ordinal()) ? 0x20 : 0x10;
        }
        // Passed to TodayPane and WeekPane. It turns false only when calendarState.loadState is
        // IDLE.
        boolean notIdle = true;
        // For example, changed = 0x90 has bit 0 clear and 0x80 and 0x10 set, so shouldExecute
        // receives (0, false) and may skip straight to the group end.
        if (composer.shouldExecute(changed & 1, (changed & 0x91) != 0x90)) {
            int ordinal = phase.ordinal();
            Label label = null;
            LoadState idle = LoadState.IDLE;
            // Sentinel for a slot that was never filled. Every remember block below compares
            // against it by identity.
            EmptySlot empty = RememberSlots.empty;
            // One pane per phase: 0 = overview, 1 = week page, 2 = settings
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // The group is still opened and closed so group starts and ends stay
                        // balanced before an unknown phase is reported.
                        composer.startReplaceGroup(-1292766621);
                        composer.endGroup(false);
                        Errors.noWhenBranch();
                        return null;
                    }
                    composer.startReplaceGroup(-1292727885);
                    LocalDate date = this.date;
                    date.getClass();
                    // rememberedValue takes no key, so each call reads the next slot by position.
                    // Adding, removing or reordering a remember block shifts every later slot.
                    // Each callback is rebuilt when calendarViewModel is a different instance.
                    boolean syncChanged = composer.changedInstance(calendarViewModel);
                    Object sync = composer.rememberedValue();
                    if (syncChanged || sync == empty) {
                        sync = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "sync", "sync()V", 0, (byte) 6);
                        composer.updateRememberedValue(sync);
                    }
                    ClickAction onSync = (ClickAction) (CallableRef) sync;
                    boolean styleChanged = composer.changedInstance(calendarViewModel);
                    Object chooseStyle = composer.rememberedValue();
                    if (styleChanged || chooseStyle == empty) {
                        chooseStyle = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "chooseStyle", "chooseStyle(Lcom/qy/nxistbox/data/store/StyleId;)Lkotlinx/coroutines/Job;", 8, (byte) 0);
                        composer.updateRememberedValue(chooseStyle);
                    }
                    UnaryCallback onChooseStyle = (UnaryCallback) chooseStyle;
                    boolean followChanged = composer.changedInstance(calendarViewModel);
                    Object followSystem = composer.rememberedValue();
                    if (followChanged || followSystem == empty) {
                        followSystem = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setFollowSystem", "setFollowSystem(Z)Lkotlinx/coroutines/Job;", 8, (byte) 1);
                        composer.updateRememberedValue(followSystem);
                    }
                    UnaryCallback onFollowSystem = (UnaryCallback) followSystem;
                    boolean weekendChanged = composer.changedInstance(calendarViewModel);
                    Object weekend = composer.rememberedValue();
                    if (weekendChanged || weekend == empty) {
                        weekend = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setWeekend", "setWeekend(Lcom/qy/nxistbox/data/store/WeekendMode;)Lkotlinx/coroutines/Job;", 8, (byte) 2);
                        composer.updateRememberedValue(weekend);
                    }
                    UnaryCallback onWeekend = (UnaryCallback) weekend;
                    boolean otherWeeksChanged = composer.changedInstance(calendarViewModel);
                    Object showOtherWeeks = composer.rememberedValue();
                    if (otherWeeksChanged || showOtherWeeks == empty) {
                        showOtherWeeks = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setShowOtherWeeks", "setShowOtherWeeks(Z)Lkotlinx/coroutines/Job;", 8, (byte) 3);
                        composer.updateRememberedValue(showOtherWeeks);
                    }
                    UnaryCallback onShowOtherWeeks = (UnaryCallback) showOtherWeeks;
                    boolean keepRemovedChanged = composer.changedInstance(calendarViewModel);
                    Object keepRemoved = composer.rememberedValue();
                    if (keepRemovedChanged || keepRemoved == empty) {
                        keepRemoved = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setKeepRemoved", "setKeepRemoved(Z)Lkotlinx/coroutines/Job;", 8, (byte) 4);
                        composer.updateRememberedValue(keepRemoved);
                    }
                    UnaryCallback onKeepRemoved = (UnaryCallback) keepRemoved;
                    boolean backgroundChanged = composer.changedInstance(calendarViewModel);
                    Object widgetBackground = composer.rememberedValue();
                    if (backgroundChanged || widgetBackground == empty) {
                        widgetBackground = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setWidgetBackground", "setWidgetBackground(Lcom/qy/nxistbox/data/store/WidgetBackground;)Lkotlinx/coroutines/Job;", 8, (byte) 5);
                        composer.updateRememberedValue(widgetBackground);
                    }
                    UnaryCallback onWidgetBackground = (UnaryCallback) widgetBackground;
                    boolean reminderChanged = composer.changedInstance(calendarViewModel);
                    Object reminder = composer.rememberedValue();
                    if (reminderChanged || reminder == empty) {
                        reminder = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setReminder", "setReminder(Z)Lkotlinx/coroutines/Job;", 8, (byte) 6);
                        composer.updateRememberedValue(reminder);
                    }
                    UnaryCallback onReminder = (UnaryCallback) reminder;
                    boolean needsPermissionChanged = composer.changedInstance(calendarViewModel);
                    Object needsPermission = composer.rememberedValue();
                    if (needsPermissionChanged || needsPermission == empty) {
                        needsPermission = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "reminderNeedsPermission", "reminderNeedsPermission()Z", 0, (byte) 7);
                        composer.updateRememberedValue(needsPermission);
                    }
                    ClickAction reminderNeedsPermission = (ClickAction) (CallableRef) needsPermission;
                    boolean permissionChanged = composer.changedInstance(calendarViewModel);
                    Object calendarPermission = composer.rememberedValue();
                    if (permissionChanged || calendarPermission == empty) {
                        calendarPermission = new PermissionReference(1, calendarViewModel, AccountSyncViewModel.class, "onCalendarPermission", "onCalendarPermission(Z)V", 0, (byte) 2);
                        composer.updateRememberedValue(calendarPermission);
                    }
                    UnaryCallback onCalendarPermission = (UnaryCallback) (CallableRef) calendarPermission;
                    boolean logoutChanged = composer.changedInstance(calendarViewModel);
                    Object logout = composer.rememberedValue();
                    if (logoutChanged || logout == empty) {
                        logout = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "logout", "logout()V", 0, (byte) 8);
                        composer.updateRememberedValue(logout);
                    }
                    ClickAction onLogout = (ClickAction) (CallableRef) logout;
                    boolean forgetChanged = composer.changedInstance(calendarViewModel);
                    Object forgetPassword = composer.rememberedValue();
                    if (forgetChanged || forgetPassword == empty) {
                        forgetPassword = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "forgetPassword", "forgetPassword()V", 0, (byte) 9);
                        composer.updateRememberedValue(forgetPassword);
                    }
                    ClickAction onForgetPassword = (ClickAction) (CallableRef) forgetPassword;
                    // Both date callbacks are keyed on the startDateFlow field, not on the view
                    // model.
                    MutableValue startDateFlow = this.startDateFlow;
                    boolean openChanged = composer.changed(startDateFlow);
                    Object startDateOpen = composer.rememberedValue();
                    if (openChanged || startDateOpen == empty) {
                        startDateOpen = new StateAdapter(startDateFlow, (byte) 23);
                        composer.updateRememberedValue(startDateOpen);
                    }
                    ClickAction onStartDateOpen = (ClickAction) startDateOpen;
                    boolean closeChanged = composer.changed(startDateFlow);
                    Object startDateClose = composer.rememberedValue();
                    if (closeChanged || startDateClose == empty) {
                        startDateClose = new StateAdapter(startDateFlow, (byte) 24);
                        composer.updateRememberedValue(startDateClose);
                    }
                    ClickAction onStartDateClose = (ClickAction) startDateClose;
                    // Many arguments share the same callback interface types, so swapping two of
                    // them still compiles. Keep the order of CalendarCallbacks' parameters.
                    SettingsPane.render(calendarState, date, new CalendarCallbacks(onSync, onChooseStyle, onFollowSystem, onWeekend, onShowOtherWeeks, onKeepRemoved, onWidgetBackground, onReminder, reminderNeedsPermission, onCalendarPermission, onLogout, onForgetPassword, onStartDateOpen, onStartDateClose), cellSize, composer,
                            CalendarState.settingsFlags);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1430868016);
                    // This group is keyed on message.current(), so a new value gives the week pane
                    // fresh remembered slots. Two groups open here, and the two endGroup calls
                    // below close them.
                    composer.startKeyedGroup(-1292751195, message.current());
                    LocalDateTime now = (LocalDateTime) nowState.getValue();
                    if (calendarState.loadState == idle) {
                        notIdle = false;
                    }
                    List courses = calendarState.content.courses;
                    boolean syncChanged = composer.changedInstance(calendarViewModel);
                    Object sync = composer.rememberedValue();
                    if (syncChanged || sync == empty) {
                        sync = new SwitchTask(0, calendarViewModel, AccountSyncViewModel.class, "sync", "sync()V", 0, (byte) 10);
                        composer.updateRememberedValue(sync);
                    }
                    ClickAction onSync = (ClickAction) (CallableRef) sync;
                    // This is remembered once, with no change check. A different scrollState is
                    // not picked up while this slot lives.
                    Object scroll = composer.rememberedValue();
                    if (scroll == empty) {
                        scroll = new TextFieldCallback(scrollState, (byte) 7);
                        composer.updateRememberedValue(scroll);
                    }
                    UnaryCallback onScroll = (UnaryCallback) scroll;
                    // Like the scroll callback, this is built once and keeps the first endDateFlow
                    // it saw.
                    Object endDate = composer.rememberedValue();
                    if (endDate == empty) {
                        endDate = new StateAdapter(endDateFlow, (byte) 22);
                        composer.updateRememberedValue(endDate);
                    }
                    ClickAction onEndDate = (ClickAction) endDate;
                    boolean dismissChanged = composer.changedInstance(calendarViewModel);
                    Object dismiss = composer.rememberedValue();
                    if (dismissChanged || dismiss == empty) {
                        dismiss = new DismissAdapter(0, calendarViewModel, AccountSyncViewModel.class, "dismissChanges", "dismissChanges()Lkotlinx/coroutines/Job;", 8, (byte) 0);
                        composer.updateRememberedValue(dismiss);
                    }
                    ClickAction onDismiss = (ClickAction) dismiss;
                    boolean addChanged = composer.changedInstance(calendarViewModel);
                    Object addCourse = composer.rememberedValue();
                    if (addChanged || addCourse == empty) {
                        addCourse = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "addCourse", "addCourse(Lcom/qy/nxistbox/data/model/Course;)Lkotlinx/coroutines/Job;", 8, (byte) 7);
                        composer.updateRememberedValue(addCourse);
                    }
                    UnaryCallback onAddCourse = (UnaryCallback) addCourse;
                    boolean weekChanged = composer.changedInstance(calendarViewModel);
                    Object currentWeek = composer.rememberedValue();
                    if (weekChanged || currentWeek == empty) {
                        currentWeek = new FunctionReferenceAdapter(1, calendarViewModel, AccountSyncViewModel.class, "setCurrentWeek", "setCurrentWeek(Ljava/lang/Integer;)Lkotlinx/coroutines/Job;", 8, (byte) 8);
                        composer.updateRememberedValue(currentWeek);
                    }
                    UnaryCallback onCurrentWeek = (UnaryCallback) currentWeek;
                    CalendarStyleCompanion styleCompanion = CalendarStyle.Companion;
                    CalendarSettingsCompanion settingsCompanion = CalendarSettings.Companion;
                    WeekPane.render(viewModelStore, theme, now, notIdle, courses, onSync, onScroll, onEndDate, onDismiss, onAddCourse, onCurrentWeek, cellSize, composer, 14155840);
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-1292766981);
                LocalDateTime now = (LocalDateTime) nowState.getValue();
                ScheduleInfo info = calendarState.resolveInfo();
                ScheduleInfo active = calendarState.content.activeInfo;
                // Use the active entry's label unless it is missing or blank
                if (active != null) {
                    Label candidate = active.label;
                    if (candidate != null) {
                        if (!StringChecks.isBlank(candidate.text)) {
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
                ClickAction onSync = (ClickAction) (CallableRef) sync;
                Object scroll = composer.rememberedValue();
                if (scroll == empty) {
                    scroll = new TextFieldCallback(scrollState, (byte) 6);
                    composer.updateRememberedValue(scroll);
                }
                UnaryCallback onScroll = (UnaryCallback) scroll;
                // This is remembered without a change check, so it keeps the first changeState.
                Object change = composer.rememberedValue();
                if (change == empty) {
                    change = new StateAdapter(changeState, (byte) 21);
                    composer.updateRememberedValue(change);
                }
                ClickAction onChange = (ClickAction) change;
                CalendarStyleCompanion styleCompanion = CalendarStyle.Companion;
                CalendarSettingsCompanion settingsCompanion = CalendarSettings.Companion;
                TodayPane.render(viewModelStore, theme, now, info, label, notIdle, onSync, onScroll, onChange, cellSize, composer, 113246272);
                composer.endGroup(false);
            }
        } else {
            // Nothing is re-rendered, but the method still returns UnitValue.INSTANCE.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
