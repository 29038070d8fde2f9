/*
 * Hands the given activity's ViewModelStore to whoever invokes it as a zero-argument function.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** Kind 5: the activity's view model store. */
public final class StoreProducer implements Function0<ViewModelStore> {
    private final ComponentActivity activity;
    private final byte kind;

    public StoreProducer(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public ViewModelStore invoke() {
        // The kind is checked only when invoked, so a wrong kind fails here rather than in the
        // constructor.
        if (this.kind != 5) {
            throw new IllegalStateException("StoreProducer kind " + this.kind);
        }
        return this.activity.getViewModelStore();
    }
}
