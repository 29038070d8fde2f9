/*
 * Supplies one of the owner's two integer state values as a Float, chosen by kind: 0 reads
 * primary, and any other kind reads secondary. The value is read on each call to a, not captured
 * at construction.
 */
package unnamed;

public final class DimensionSupplier implements ye0 {

    public final byte kind;
    public final DimensionOwner owner;

    public DimensionSupplier(DimensionOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        int value;
        byte kind = this.kind;
        DimensionOwner owner = this.owner;
        switch (kind) {
            case 0:
                value = owner.state.primary.intValue();
                break;
            default:
                value = owner.state.secondary.intValue();
                break;
        }
        return Float.valueOf((float) value);
    }
}
