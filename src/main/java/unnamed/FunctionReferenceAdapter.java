/*
 * Dispatches a one-argument call to one of nine setters of the receiver view model, chosen by the
 * kind byte fixed at construction. The super constructor keeps the bound receiver with the
 * reference's arity, name, signature and flags. invoke reads that receiver back, casts the
 * argument to the type the chosen setter takes, and answers Unit whatever the setter returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * Bound references to the view model's one-argument setters, adapted to return Unit (each returns
 * its Job): 0 chooseStyle, 1 setFollowSystem, 2 setWeekend, 3 setShowOtherWeeks, 4 setKeepRemoved,
 * 5 setWidgetBackground, 6 setReminder, 7 addCourse, 8 setCurrentWeek.
 */
public final class FunctionReferenceAdapter extends AdaptedFunctionReference implements Function1 {
    /**
     * Selects the setter that invoke calls; only 0 to 8 are mapped, and any other value makes
     * invoke throw.
     */
    public final byte kind;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The receiver is the one given to the super constructor; one of another type fails this
        // cast with ClassCastException before any setter runs.
        AccountSyncViewModel viewModel = (AccountSyncViewModel) this.receiver;
        switch (this.kind) {
            case 0:
                // Each argument is cast to its setter's parameter type, so a value of the wrong
                // type throws ClassCastException here and nothing is set.
                viewModel.chooseStyle((StyleId) value);
                break;
            case 1:
                viewModel.setFollowSystem((Boolean) value);
                break;
            case 2:
                viewModel.setWeekend((WeekendMode) value);
                break;
            case 3:
                viewModel.setShowOtherWeeks((Boolean) value);
                break;
            case 4:
                viewModel.setKeepRemoved((Boolean) value);
                break;
            case 5:
                viewModel.setWidgetBackground((WidgetBackground) value);
                break;
            case 6:
                viewModel.setReminder((Boolean) value);
                break;
            case 7:
                viewModel.addCourse((CourseEntry) value);
                break;
            case 8:
                viewModel.setCurrentWeek((Integer) value);
                break;
            default:
                // Reached only when kind was built outside 0 to 8.
                throw new IllegalStateException("FunctionReferenceAdapter kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
