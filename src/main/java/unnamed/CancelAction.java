/*
 * Deferred action on a CancellableJob: kind 0 calls cancel, and any other kind calls onCancel.
 * Both branches return the unit value.
 */
package unnamed;

public final class CancelAction implements Supplier {
    public final byte kind;
    public final CancellableJob target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.cancel();
                return UnitValue.INSTANCE;
            default:
                this.target.onCancel();
                return UnitValue.INSTANCE;
        }
    }

    public CancelAction(CancellableJob job, byte b) {
        this.kind = b;
        this.target = job;
    }
}
