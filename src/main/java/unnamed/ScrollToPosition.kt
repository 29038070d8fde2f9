/*
 * Suspend lambda that moves a pager to a page, with variant choosing how. Variant 0 waits for a
 * DefaultPageState to be ready and then snaps to the clamped index. Variant 1 scrolls that state
 * to index - 1, and variant 2 scrolls the state of a PagerHolder's pager to index. Each variant
 * starts one suspending step with this object as its continuation, and the started flag makes the
 * resumed pass skip that step and finish.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ScrollToPosition(
    val target: Any,
    val index: Int,
    completion: Continuation<Any?>?,
    val variant: Byte
) : SuspendLambdaBase(2, completion), (Any?, Continuation<Any?>) -> Any? {

    var started = false

    /**
     * The receiver is only cast and not used further, so a receiver of the wrong type for the
     * variant throws ClassCastException before any work starts.
     */
    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any? {
        when (variant) {
            0.toByte() -> {
                val scrollReceiver = receiver as ScrollReceiver
                return (create(completion, scrollReceiver) as ScrollToPosition).invokeSuspend(Result.success(Unit))
            }
            1.toByte() -> {
                val scope = receiver as CoroutineScope
                return (create(completion, scope) as ScrollToPosition).invokeSuspend(Result.success(Unit))
            }
            else -> {
                val scope = receiver as CoroutineScope
                return (create(completion, scope) as ScrollToPosition).invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant) {
            // create rebuilds the lambda from target and index alone. Variant 2 requires target to
            // be a PagerHolder, and the other variants require a DefaultPageState.
            0.toByte() -> return ScrollToPosition(target as DefaultPageState, index, completion, 0)
            1.toByte() -> return ScrollToPosition(target as DefaultPageState, index, completion, 1)
            else -> return ScrollToPosition(target as PagerHolder, index, completion, 2)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0.toByte() -> {
                val state: PageState = target as DefaultPageState
                result.getOrThrow()
                if (!started) {
                    started = true
                    val ready: suspend () -> Unit = { state.awaitReady() }
                    if (ready.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This is reached either directly, when awaitReady finishes without suspending, or
                // on the resumed pass after it suspended.
                state.snapTo(state.clampPage(index), 0.0f, true)
                return Unit
            }
            1.toByte() -> {
                result.getOrThrow()
                if (!started) {
                    val state = target as DefaultPageState
                    started = true
                    // The page passed on is one less than index, so index 3 scrolls to page 2.
                    val scroll: suspend () -> Unit = { PageState.scrollToPage(state, index - 1) }
                    if (scroll.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                result.getOrThrow()
                if (!started) {
                    val pager = (target as PagerHolder).pager
                    started = true
                    val scroll: suspend () -> Unit = { PageState.scrollToIndex(pager.state, index) }
                    if (scroll.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
