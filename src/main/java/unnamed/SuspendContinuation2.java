package unnamed;

public final class SuspendContinuation2 extends SuspendStep {
    public int label;
    public Object result;

    public SuspendContinuation2(Resumable resumable) {
        super(resumable);
    }

    /**
     * Stores the result, sets the sign bit of label, and re-enters resumeWork with this same
     * object, handing on what it returns.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SharedHelpers.resumeWork(this);
    }
}
