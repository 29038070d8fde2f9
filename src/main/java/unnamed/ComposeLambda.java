/*
 * Adapts one composable slot to the compiled Function2 shape. invoke casts the Composer and the
 * changed bits from plain objects, then picks a branch by the kind byte. Kind 12 draws the
 * password toggle from the held state and style, and any other kind throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Merged composable lambdas. Kind 12: the password field's trailing show/hide toggle. */
public final class ComposeLambda implements Function2 {
    public final State state;
    public final ThemeStyle style;
    public final byte kind;

    public ComposeLambda(State state, ThemeStyle style, byte kind) {
        this.state = state;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Auto-unboxing throws NullPointerException if the second argument is null.
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 12:
                LoginWidgets.passwordToggle(this.state, this.style, composer, changed);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ComposeLambda kind " + this.kind);
        }
    }
}
