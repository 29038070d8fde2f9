/*
 * Holds a suspended login step's spilled locals, result and label; resuming stores the result and
 * re-enters LoginOwner.advance with this object.
 */
package unnamed;

public final class LoginContinuation extends Continuation2 {
    public LoginOwner spilledOwner;
    public ResultChannel spilledChannel;
    public LoginStep spilledStep;
    public ResponseHandle spilledResponse;
    public Object result;
    public int label;
    public final LoginOwner owner;

    public LoginContinuation(LoginOwner loginOwner, Continuation continuation) {
        super(continuation);
        this.owner = loginOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits before re-entering advance.
        this.label |= 0x80000000;
        LoginOwner.advance(owner, null, this);
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
