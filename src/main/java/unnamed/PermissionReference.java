/*
 * Wraps a call to the receiver's onCalendarPermission as a one-argument Kotlin function that
 * returns Unit, and accepts the call only when the stored kind byte is 2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to the view model's onCalendarPermission(Boolean) (kind 2, the only one built). */
public final class PermissionReference extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, and kind is kept only for the
     * check in invoke.
     */
    public PermissionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object granted) {
        // Any other kind throws IllegalStateException before the receiver or the argument is cast.
        if (this.kind != 2) {
            throw new IllegalStateException("PermissionReference kind " + this.kind);
        }
        ((AccountSyncViewModel) this.receiver).onCalendarPermission((Boolean) granted);
        return Unit.INSTANCE;
    }
}
