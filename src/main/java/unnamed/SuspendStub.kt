/*
 * Suspend lambda whose first invokeSuspend marks itself resumed and throws NullPointerException;
 * only a later call returns Unit, after rethrowing any failure carried in result. invoke runs a
 * fresh stub, so it throws too.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendStub(arity: Int, completion: Continuation<Any?>?) : SuspendLambdaBase(arity, completion),
    (Continuation<Any?>) -> Any? {
    var resumed = false

    override fun invoke(completion: Continuation<Any?>): Any? {
        val stub = SuspendStub(1, completion)
        stub.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (!resumed) {
            result.getOrThrow()
            resumed = true
            // the first run never completes normally
            throw NullPointerException()
        } else {
            result.getOrThrow()
            return Unit
        }
    }
}
