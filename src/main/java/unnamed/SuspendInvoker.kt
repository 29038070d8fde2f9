package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Builds a collector step that passes each value through [transform] and emits the result. */
fun <T, R> invokeAndEmit(transform: suspend (T) -> R): suspend FlowCollector<R>.(T) -> Unit = { value ->
    emit(transform(value))
}
