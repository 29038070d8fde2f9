/*
 * Continuation that stores the result on resume and drops its reference to the next continuation.
 * It always reports the empty context.
 */
package unnamed;

public final class ResumeContinuation implements Resumable {
    public SuspendOwner owner;
    public Resumable continuation;
    public Object result;

    @Override
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.result = obj;
    }

    @Override
    public final CoroutineContext getContext() {
        return ContextHolder.EMPTY;
    }
}
