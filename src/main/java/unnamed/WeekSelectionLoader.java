package unnamed;

public final class WeekSelectionLoader extends SuspendLambdaBase implements Function2 {
    public final CalendarState repository;
    public final Consumer onWeekChange;
    public final AccountSyncViewModel scope;
    public final MutableState selectedWeek;
    public final MutableState selectedDay;
    public final MutableState loading;
    public final MutableState refreshing;
    public final Flags weekCounter;
    public final Term schedule;
    public final MutableState selection;

    public WeekSelectionLoader(CalendarState repository, Consumer onWeekChange, AccountSyncViewModel scope, MutableState selectedWeek, MutableState selectedDay, MutableState loading, MutableState refreshing, Flags weekCounter, Term schedule, MutableState selection, Resumable completion) {
        super(2, completion);
        this.repository = repository;
        this.onWeekChange = onWeekChange;
        this.scope = scope;
        this.selectedWeek = selectedWeek;
        this.selectedDay = selectedDay;
        this.loading = loading;
        this.refreshing = refreshing;
        this.weekCounter = weekCounter;
        this.schedule = schedule;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        CoroutineScope coroutineScope = (CoroutineScope)obj;
        Resumable completion =  (Resumable)obj1;
        // Each call runs a fresh copy bound to the given completion.
        WeekSelectionLoader loader = (WeekSelectionLoader)create(completion, coroutineScope);
        UnitValue unitValue = UnitValue.INSTANCE;
        loader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        return new WeekSelectionLoader(this.repository, this.onWeekChange, this.scope, this.selectedWeek, this.selectedDay, this.loading, this.refreshing, this.weekCounter, this.schedule, this.selection, completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultUtilsKt.throwOnFailure(obj);

        WeekRequest request = this.repository.request;
        UnitValue unitValue = UnitValue.INSTANCE;

        MutableState mutableState = this.selectedWeek;
        // Without a pending request nothing is reset and nothing is notified.
        if(request == null) {
            return unitValue;
        }

        // Week, day and both progress flags are cleared before any listener hears of the change.
        mutableState.setValue(null);
        this.selectedDay.setValue(null);
        this.loading.setValue(Boolean.FALSE);
        this.refreshing.setValue(Boolean.FALSE);

        boolean isToday = request.isToday;
        Consumer consumer = this.onWeekChange;
        if (isToday) {
            consumer.invoke(DayOfWeekPhase.TODAY);
        } else {
            // Only non-today requests bump the week counter, and the bump happens before WEEK is
            // sent.
            Flags flags = this.weekCounter;
            flags.set(flags.get() + 1);
            consumer.invoke(DayOfWeekPhase.WEEK);
        }

        Object match = null;
        Object selected;
        String label = request.label;

        if(label != null) {

            // The label is the course's fields joined with "|"
            for (Object candidate : this.schedule.courses) {
                CourseEntry entry = (CourseEntry) candidate;
                Object[] values = new Object[]{entry.name, entry.teacher, entry.location, entry.time, entry.code};
                // Example: fields Math, T, R1, 1-2, C1 join to "Math|T|R1|1-2|C1". The first equal
                // course wins.
                String joined = ListUtilsKt.joinToString(CollectionUtilsKt.asList(values), "|", null, null, null, 62);
                if (joined.equals(label)) {
                    match = candidate;
                    break;
                }
            }

            selected = (CourseEntry) match;

        } else{
            selected = null;
        }

        MutableState state = this.selection;
        // A null label or no matching course clears the selection.
        state.setValue(selected);
        // The request is cleared only after the selection is set.
        this.scope.clearPendingRequest(request.requestId);

        return unitValue;
    }
}
