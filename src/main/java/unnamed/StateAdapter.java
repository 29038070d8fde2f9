package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions of the main screen that only set one of its states. Kind 21 opens the notice
 * sheet ("公告"), 22 the timetable-changes sheet ("课表变动"), 23 opens and 24 closes the term
 * start date picker.
 */
public final class StateAdapter implements Function0<Unit> {
    public final MutableState state;
    public final byte kind;

    public StateAdapter(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 21:
            case 22:
            case 23:
                this.state.setValue(Boolean.TRUE);
                break;
            case 24:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                throw new IllegalStateException("StateAdapter kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
