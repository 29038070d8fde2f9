/*
 * Continuation state for a suspending call. r stores the result, sets the top bit of label, and
 * calls CoroutineSupport.awaitValue again with this object.
 */
package unnamed;

public final class SuspendContinuation extends ft {

    public ScopedDensity owner;
    public Object result;
    public int label;

    public SuspendContinuation(Resumable resumable) {
        super(resumable);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineSupport.awaitValue(null, this);
    }
}
