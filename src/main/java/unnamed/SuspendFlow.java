/*
 * Continuation state for a suspending call on a receiver. r stores the result, sets the top bit of
 * label, and calls receiver.f(false, this) again, returning what it returns.
 */
package unnamed;

public final class SuspendFlow extends ft {

    public final lx receiver;

    public PendingFlow flow;
    public Object result;
    public int label;
    public boolean finished;

    public SuspendFlow(lx receiver, Resumable resumable) {
        super(resumable);
        this.receiver = receiver;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.f(false, this);
    }
}
