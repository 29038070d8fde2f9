/*
 * Suspends a coroutine until the next frame and then runs a callback with the frame time, in one
 * of three modes picked by kind. Kind 0 uses a Choreographer, and batches callbacks through a
 * FrameDispatcher when that dispatcher drives the same Choreographer. Kind 1 registers a
 * FrameRequest with a FrameSource. Kind 2 wraps another FrameAwaiter behind a Gate and forwards to
 * it once the gate is open. Each waiting mode attaches a cancellation handler to the continuation
 * it suspends.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameAwaiter private constructor(val kind: Byte, val resource: Any, val state: Any) : CoroutineContext.Element {

    constructor(parent: FrameAwaiter) : this(2, parent, Gate())

    constructor(choreographer: Choreographer, dispatcher: FrameDispatcher) : this(0, choreographer, dispatcher)

    constructor(source: FrameSource) : this(1, source, FrameRequests(0))

    /**
     * All three kinds report FrameClockKey, so a coroutine context holds at most one of them.
     */
    override val key: CoroutineContext.Key<*>
        get() = FrameClockKey

    suspend fun await(onFrame: (Long) -> Any?): Any? {
        when (kind) {
            0.toByte() -> {
                val dispatcher = state as FrameDispatcher
                return suspendCancellableCoroutine<Any?> { cont ->
                    val callback = FrameResumer(cont, this, onFrame)
                    // The callback can join the dispatcher's shared list only when the dispatcher
                    // is bound to this same Choreographer; otherwise it is posted on its own.
                    if (dispatcher.choreographer == resource as Choreographer) {
                        synchronized(dispatcher.lock) {
                            dispatcher.frameCallbacks.add(callback)
                            // callbackScheduled keeps the dispatcher to one posted
                            // dispatchCallback however many awaiters join before it runs, and
                            // holding the lock makes the list add and the flag check one step.
                            if (!dispatcher.callbackScheduled) {
                                dispatcher.callbackScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                            }
                        }
                        cont.invokeOnCancellation(CancelAction(dispatcher, callback, 1))
                    } else {
                        (resource as Choreographer).postFrameCallback(callback)
                        cont.invokeOnCancellation(CancelAction(this, callback, 2))
                    }
                }
            }
            1.toByte() -> {
                return suspendCancellableCoroutine<Any?> { cont ->
                    val requests = state as FrameRequests
                    val request = FrameRequest()
                    request.continuation = cont
                    request.onFrame = onFrame
                    val registration = requests.register(request, resource as FrameSource)
                    cont.invokeOnCancellation(DisposeAction(registration, 2))
                }
            }
            else -> {
                // waits until the gate opens, then delegates to the wrapped awaiter
                val gate = state as Gate
                val open = synchronized(gate.lock) {
                    gate.isOpen
                }
                if (!open) {
                    // While the gate is closed, the continuation waits in gate.waiters until it is
                    // resumed from there, and a cancellation handler is registered for it as well.
                    suspendCancellableCoroutine<Unit> { cont ->
                        synchronized(gate.lock) {
                            gate.waiters.add(cont)
                        }
                        cont.invokeOnCancellation(CancelAction(gate, cont, 8))
                    }
                }
                return (resource as FrameAwaiter).await(onFrame)
            }
        }
    }
}
