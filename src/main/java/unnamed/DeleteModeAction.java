package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Merged click action of the course detail sheet. Kind 26: the first tap on "删除这门课" arms the
 * confirmation (confirmDelete = true).
 */
public final class DeleteModeAction implements Function0 {
    public final MutableState state;
    public final byte kind;

    public DeleteModeAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
