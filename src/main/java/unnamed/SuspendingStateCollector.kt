/*
 * Turns channel elements and lifecycle ranges into coroutine work. collectValues launches one
 * ItemUpdateTask per loop pass, passing the same target and holders each time. observeLifecycle
 * registers a LifecycleRangeObserver that holds the suspended continuation, the job holder and the
 * callback. It stays suspended until that continuation resumes or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingStateCollector(
    val stateFlow: ReceiveChannel<Any?>,
    val sharingStarted: UpdateTarget,
    val stateInChannel: ValueHolder,
    val stateInRgb: ValueHolder,
) {

    suspend fun collectValues(scope: CoroutineScope) {
        for (item in stateFlow) {
            // Prefer an element that is already queued over the one just received
            val latest: Any? = stateFlow.tryReceive().getOrNull()
            // A queued null cannot be told apart from an empty channel, so in that case the
            // received item is used.
            val value: Any? = latest ?: item
            Launcher.y(
                scope,
                null,
                ItemUpdateTask(
                    value,
                    sharingStarted,
                    stateInChannel,
                    stateInRgb,
                    null,
                    1,
                ),
                3,
            )
        }
    }

    suspend fun observeLifecycle(
        lifecycle: Lifecycle,
        state: LifecycleState,
        scope: CoroutineScope,
        eventCallback: TaskCoroutine,
    ) {
        if (lifecycle.h == LifecycleState.DESTROYED) return

        val job = SyncReport()
        val observer = SyncReport()

        // The finally block runs on both resumption and cancellation: it cancels any Job stored in
        // the job holder and unregisters the observer.
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val startEvent: LifecycleEvent? = when (state.ordinal) {
                    2 -> LifecycleEvent.ON_CREATE
                    3 -> LifecycleEvent.ON_START
                    4 -> LifecycleEvent.ON_RESUME
                    else -> null
                }
                val endEvent: LifecycleEvent? = when (state.ordinal) {
                    2 -> LifecycleEvent.ON_DESTROY
                    3 -> LifecycleEvent.ON_STOP
                    4 -> LifecycleEvent.ON_PAUSE
                    else -> null
                }

                val updater = WidgetUpdater()
                val rangeObserver = LifecycleRangeObserver(startEvent, job, scope, endEvent, continuation, updater, eventCallback)
                // Kept in the holder because the finally block, outside this lambda, needs it to
                // unregister.
                observer.element = rangeObserver

                lifecycle.a(rangeObserver)
            }
        } finally {
            (job.element as Job?)?.cancel(null)
            (observer.element as LifecycleObserver?)?.let { lifecycle.f(it) }
        }
    }
}
