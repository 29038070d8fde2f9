/*
 * Suspend lambda that emits one interaction event into an InteractionSink and then finishes.
 * Variant 0 emits an EndEvent wrapping the stored StartEvent, and any other variant emits the
 * StartEvent itself. invoke builds a fresh copy through create and runs it, so each call has its
 * own started flag, and the CoroutineScope argument is dropped by create.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ScopedCollector : SuspendLambdaBase, (CoroutineScope, Continuation<Any?>) -> Any? {

    var started = false
    val variant: Byte
    val sink: InteractionSink
    val event: StartEvent

    constructor(sink: InteractionSink, event: StartEvent, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.sink = sink
        this.event = event
    }

    /**
     * This constructor always yields variant 0, while the other takes variant explicitly, which is
     * how create keeps the variant of the instance it copies.
     */
    constructor(event: StartEvent, sink: InteractionSink, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 0
        this.event = event
        this.sink = sink
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(completion, scope) as ScopedCollector).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant) {
            0.toByte() -> return ScopedCollector(event, sink, completion)
            1.toByte() -> return ScopedCollector(sink, event, completion, 1)
            else -> return ScopedCollector(sink, event, completion, 2)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // started is set before the emission begins with this object as its continuation. When the
        // emission suspends and later resumes this object, the second pass returns Unit instead of
        // emitting again.
        if (started) {
            return Unit
        }
        when (variant) {
            0.toByte() -> {
                // variant 0 emits the matching end event
                val end = EndEvent(event)
                started = true
                val emission: suspend () -> Unit = { sink.emit(end) }
                return emission.startCoroutineUninterceptedOrReturn(this)
            }
            1.toByte() -> {
                started = true
                val emission: suspend () -> Unit = { sink.emit(event) }
                return emission.startCoroutineUninterceptedOrReturn(this)
            }
            else -> {
                started = true
                val emission: suspend () -> Unit = { sink.emit(event) }
                return emission.startCoroutineUninterceptedOrReturn(this)
            }
        }
    }
}
