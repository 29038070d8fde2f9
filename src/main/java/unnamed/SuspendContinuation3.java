/*
 * Stores the resumed result, sets the sign bit of labelFlags and re-enters f50.B with this frame
 * as its only non-null argument.
 */
package unnamed;

public final class SuspendContinuation3 extends ft {
    public cp1 owner;
    public f20 job;
    public Object result;
    public int labelFlags;

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.labelFlags |= Integer.MIN_VALUE;
        return f50.B(null, null, this);
    }

    public SuspendContinuation3(et completion) {
        super(completion);
    }
}
