/*
 * Coroutine that consumes the pending TextEvent on a CalendarState. It clears the selected week
 * and day, turns off loading and refreshing, reports TODAY or WEEK to onWeekChange, stores the
 * course whose joined fields equal the event label as the selection, and then asks the view model
 * to clear the request by id. invoke builds a fresh copy through create and runs its body at once.
 * With no event, nothing changes.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.Arrays;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WeekSelectionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarState repository;
    public final Function1 onWeekChange;
    public final AccountSyncViewModel scope;
    public final MutableState selectedWeek;
    public final MutableState selectedDay;
    public final MutableState loading;
    public final MutableState refreshing;
    public final MutableIntState weekCounter;
    public final Term schedule;
    public final MutableState selection;

    public WeekSelectionLoader(CalendarState repository, Function1 onWeekChange, AccountSyncViewModel scope, MutableState selectedWeek, MutableState selectedDay, MutableState loading, MutableState refreshing, MutableIntState weekCounter, Term schedule, MutableState selection, Continuation completion) {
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
        Continuation completion =  (Continuation)obj1;
        // create copies every captured reference, so each run works on the same MutableStates
        // under its own completion.
        WeekSelectionLoader loader = (WeekSelectionLoader)create(coroutineScope, completion);
        Unit unitValue = Unit.INSTANCE;
        loader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new WeekSelectionLoader(this.repository, this.onWeekChange, this.scope, this.selectedWeek, this.selectedDay, this.loading, this.refreshing, this.weekCounter, this.schedule, this.selection, completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any state is read or written.
        kotlin.ResultKt.throwOnFailure(obj);

        TextEvent request = this.repository.event;
        Unit unitValue = Unit.INSTANCE;

        MutableState mutableState = this.selectedWeek;
        // With no pending event, the method returns without touching any state or clearing the
        // request.
        if(request == null) {
            return unitValue;
        }

        // Week, day and both progress flags are reset before onWeekChange and the selection update
        // run.
        mutableState.setValue(null);
        this.selectedDay.setValue(null);
        this.loading.setValue(Boolean.FALSE);
        this.refreshing.setValue(Boolean.FALSE);

        boolean isToday = request.isToday;
        Function1 consumer = this.onWeekChange;
        if (isToday) {
            consumer.invoke(DayOfWeekPhase.TODAY);
        } else {
            // Only events that are not for today bump weekCounter, for example from 3 to 4, and
            // this happens before WEEK is reported.
            MutableIntState flags = this.weekCounter;
            flags.setIntValue(flags.getIntValue() + 1);
            consumer.invoke(DayOfWeekPhase.WEEK);
        }

        Object match = null;
        Object selected;
        String label = request.label;

        if(label != null) {

            // The label is the course's weekday, sections, weeks and name joined with "|", as the widgets send it
            for (Object candidate : this.schedule.courses) {
                CourseEntry entry = (CourseEntry) candidate;
                // Fields are joined in this order, and String.valueOf turns a null field into the
                // text null.
                Object[] values = new Object[]{entry.weekday, entry.startSection, entry.endSection, entry.weekBitmask, entry.name};
                // Example: Monday, sections 1-2, weeks 1-3 (bitmask 7) of Math join to "1|1|2|7|Math". The first
                // equal course wins.
                String joined = Arrays.stream(values).map(String::valueOf).collect(Collectors.joining("|"));
                if (joined.equals(label)) {
                    match = candidate;
                    break;
                }
            }

            // If no course matches, match stays null and the selection is set to null.
            selected = (CourseEntry) match;

        } else{
            // An event with no label clears the selection.
            selected = null;
        }

        MutableState state = this.selection;
        state.setValue(selected);
        // The request is cleared on every path that gets this far, whether or not a course
        // matched.
        this.scope.clearPendingRequest(request.requestId);

        return unitValue;
    }
}
