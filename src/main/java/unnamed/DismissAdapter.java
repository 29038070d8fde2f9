/*
 * Calling it casts the receiver bound at construction to AccountSyncViewModel and calls
 * dismissChanges(); the superclass constructor stores that receiver along with the name and
 * signature metadata.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

/** Bound reference to the view model's dismissChanges() (kind 0), adapted to return Unit. */
public final class DismissAdapter extends AdaptedFunctionReference implements Function0 {
    public final byte kind;

    public DismissAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The kind must be 0; any other value throws before the receiver is touched.
        if (this.kind != 0) {
            throw new IllegalStateException("DismissAdapter kind " + this.kind);
        }
        ((AccountSyncViewModel) this.receiver).dismissChanges();
        return Unit.INSTANCE;
    }
}
