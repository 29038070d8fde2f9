// Maps the shrunk Kotlin stdlib, kotlinx.coroutines (flows, coroutine internals), collections and emoji2 metadata names.
@file:OptIn(InternalCoroutinesApi::class, ExperimentalForInheritanceCoroutinesApi::class)
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName")

package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.handleCoroutineException
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.ClassReference
import kotlin.time.DurationUnit

/**
 * Exposes Unit as a static field that Java callers can read directly.
 */
object yk2 {
    @JvmField val a: Unit = Unit
}

/**
 * These three invoke the function with the same arguments and return its result unchanged.
 */
fun Function2<Any?, Any?, Any?>.h(first: Any?, second: Any?): Any? = invoke(first, second)
fun Function1<Any?, Any?>.i(value: Any?): Any? = invoke(value)
fun Function0<Any?>.a(): Any? = invoke()

/**
 * The Java class behind a Kotlin class reference.
 */
val ClassReference.a: Class<*> get() = jClass

object h52 {
    /**
     * The first count characters of text, or all of it when it is shorter; take throws
     * IllegalArgumentException for a negative count.
     */
    @JvmStatic fun H0(text: String, count: Int): String = text.take(count)
}

/** Result.Failure: the failure of a runCatching block. */
class tq1(@JvmField val a: Throwable) : java.io.Serializable

object jn {
    /**
     * Returns a new list holding the elements in iteration order.
     */
    @JvmStatic fun F0(items: Iterable<*>): List<Any?> = items.toList()
    /**
     * Natural-order sort, stable for equal elements; elements that aren't mutually Comparable
     * throw ClassCastException while sorting.
     */
    @JvmStatic fun B0(items: Iterable<*>): List<Any?> = (items as Iterable<Comparable<Any>>).sorted()
    /** getOrNull(list, index), index first. */
    @JvmStatic fun q0(index: Int, list: List<*>): Any? = list.getOrNull(index)
    /**
     * Keeps the first occurrence of each element, by equals, in order.
     */
    @JvmStatic fun m0(items: Iterable<*>): List<Any?> = items.distinct()
    /**
     * Splits into lists of size elements, the last possibly shorter; size below 1 throws
     * IllegalArgumentException.
     */
    @JvmStatic fun k0(items: Iterable<*>, size: Int): List<List<Any?>> = items.chunked(size)
}

/** IntProgression from first to last by step (IntRange for step 1). */
fun lp0(first: Int, last: Int, step: Int): IntProgression = IntProgression.fromClosedRange(first, last, step)

/**
 * Sets update only when the current value equals expect; StateFlow compares with equals, so an
 * equal but different object also matches.
 */
fun MutableStateFlow<Any?>.h(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)

/**
 * ScopeCoroutine (internal in kotlinx.coroutines): a coroutine that resumes uCont when it completes.
 * U = makeCompleting, V = makeCompletingOnce, k0 = afterCompletionUndispatched.
 */
open class au1(context: CoroutineContext, @JvmField val uCont: Continuation<Any?>) : AbstractCoroutine<Any?>(context, true, true) {
    // A scoped coroutine doesn't cancel its parent on failure; the failure is handed back through
    // uCont instead.
    override val isScopedCoroutine: Boolean get() = true

    // Completion arriving later: uCont is intercepted first, so the caller resumes on its own
    // dispatcher.
    override fun afterCompletion(state: Any?) {
        uCont.intercepted().resumeWith(toResult(state))
    }

    // Completion inside the caller's own frame: uCont is resumed directly, with no second
    // dispatch.
    override fun afterResume(state: Any?) {
        uCont.resumeWith(toResult(state))
    }

    open fun k0() {}

    // Calls the job's completion method by reflection, looked up by name on every call; a cp state
    // is first turned into the library's own failure class.
    fun U(state: Any?): Boolean = jobSupportMethod("makeCompleting\$kotlinx_coroutines_core").invoke(this, toJobState(state)) as Boolean

    // The answer is mapped back, so a failed state comes out as a cp.
    fun V(state: Any?): Any? = fromJobState(jobSupportMethod("makeCompletingOnce\$kotlinx_coroutines_core").invoke(this, toJobState(state)))

    private fun toResult(state: Any?): Result<Any?> {
        val converted = fromJobState(state)
        // A failed state becomes Result.failure with its cause; any other value becomes a success.
        return if (converted is cp) Result.failure(converted.a) else Result.success(converted)
    }

    private companion object {
        /**
         * Loaded once, on first use of the companion; both converters need the real class to build
         * and to recognize failed states.
         */
        val completedExceptionallyClass: Class<*> = Class.forName("kotlinx.coroutines.CompletedExceptionally")

        /**
         * getMethod finds only public methods, here with one Any parameter.
         */
        fun jobSupportMethod(name: String): java.lang.reflect.Method =
            Class.forName("kotlinx.coroutines.JobSupport").getMethod(name, Any::class.java)

        fun toJobState(state: Any?): Any? = if (state is cp) {
            // The library object is built from the cp's cause, with handled passed as false.
            completedExceptionallyClass.getConstructor(Throwable::class.java, Boolean::class.javaPrimitiveType).newInstance(state.a, false)
        } else state

        fun fromJobState(state: Any?): Any? = if (state != null && completedExceptionallyClass.isInstance(state)) {
            // Reads the public cause field; any state that isn't the failure class passes through
            // unchanged, null included.
            cp(completedExceptionallyClass.getField("cause").get(state) as Throwable, false)
        } else state
    }
}

/** BaseContinuationImpl: a block that can be run directly with its continuation. */
interface uf : Function2<Any?, Any?, Any?>

/**
 * Starts the block in the current frame with no dispatch; if it suspends, completion is resumed
 * later with its result.
 */
object p50 {
    /** Runs a suspend block with receiver and completion, returning its result or COROUTINE_SUSPENDED. */
    @JvmStatic fun S(block: Any, receiver: Any?, completion: Any?): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)
}

/** DispatchException (internal in kotlinx.coroutines): a dispatcher failure carrying its cause g. */
class n10(@JvmField val g: Throwable) : Exception(g)

/** CompletedExceptionally: cause a. */
open class cp(@JvmField val a: Throwable, handled: Boolean) {
    /**
     * For example an IOException with message x prints as
     * CompletedExceptionally[java.io.IOException: x].
     */
    override fun toString(): String = "CompletedExceptionally[$a]"
}

/**
 * Reads the exception's coroutine field by reflection; getField sees only public fields, and the
 * value may be null.
 */
val TimeoutCancellationException.g: Job?
    get() = TimeoutCancellationException::class.java.getField("coroutine").get(this) as Job?

object lv {
    // The marker a suspend call returns in place of a value when it suspended; compare it by
    // identity.
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

fun CoroutineScope.f(): CoroutineContext = coroutineContext

/**
 * The key is cast unchecked; a missing element gives null.
 */
fun CoroutineContext.n(key: Any?): CoroutineContext.Element? = get(key as CoroutineContext.Key<CoroutineContext.Element>)
/**
 * Elements of other replace elements with the same key in this context.
 */
fun CoroutineContext.i(other: CoroutineContext): CoroutineContext = plus(other)

object h70 {
    // Adding this context to another leaves that one unchanged.
    @JvmField val g: CoroutineContext = EmptyCoroutineContext
}

object mz1 {
    /**
     * Sharing begins at once and never stops.
     */
    @JvmField val a: SharingStarted = SharingStarted.Eagerly
}

object s10 {
    /**
     * The shared pool meant for CPU-bound work.
     */
    @JvmField val a: CoroutineContext = Dispatchers.Default
}

/**
 * Merged flow holder. Kind 11 is the sharing config (upstream b, context c_2). Kind 9 is
 * distinctUntilChangedBy: upstream b, key selector c_2.
 */
class rh1(@JvmField val b: Any?, @JvmField val c_2: Any?, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val upstream = b as Flow<Any?>
        // Any kind other than 9 passes the upstream through unchanged.
        if (kind.toInt() != 9) {
            upstream.collect(collector)
            return
        }
        val keySelector = c_2 as (Any?) -> Any?
        var previousKey: Any? = NoKey
        upstream.collect { value ->
            val key = keySelector(value)
            // NoKey lets the first value through even when its key is null; keys 1, 1, 2, 1 emit
            // the first, third and fourth values.
            if (previousKey === NoKey || previousKey != key) {
                previousKey = key
                collector.emit(value)
            }
        }
    }

    /**
     * A private sentinel compared by identity, so no selector key can be mistaken for it.
     */
    private object NoKey
}

/** The sharing coroutine of stateIn: collects upstream into state as started commands. */
class dy(
    private val started: Any,
    private val upstream: Any,
    private val state: Any,
    private val initialValue: Any?,
    completion: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Runs as the sharing coroutine's body: share starts in the current frame on the given
     * continuation, and COROUTINE_SUSPENDED comes back if it suspends.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { share() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /**
     * Eagerly and Lazily are matched by identity to the library singletons; any other strategy is
     * driven by the commands it emits.
     */
    private suspend fun share() {
        val shared = state as MutableStateFlow<Any?>
        val source = upstream as Flow<Any?>
        when {
            // Each upstream value becomes the state's value; a value equal to the current one
            // notifies no collector.
            started === SharingStarted.Eagerly -> source.collect(shared)
            started === SharingStarted.Lazily -> {
                // Waits for the first subscriber, then collects with no later stop.
                shared.subscriptionCount.first { it > 0 }
                source.collect(shared)
            }
            else -> (started as SharingStarted).command(shared.subscriptionCount).distinctUntilChanged().collectLatest {
                when (it) {
                    SharingCommand.START -> source.collect(shared)
                    // Only the cancellation above happens; the last value stays in the state.
                    SharingCommand.STOP -> {}
                    // tryEmit on a MutableStateFlow never fails, so the state goes back to
                    // initialValue.
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> shared.tryEmit(initialValue)
                }
            }
        }
    }
}

/** StandaloneCoroutine (launch): j0 = start(start, receiver, block). */
open class x32(parentContext: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(parentContext, true, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        // Sends the failure to the context's exception handler; returning true marks it as
        // handled.
        handleCoroutineException(context, exception)
        return true
    }

    fun j0(start: CoroutineStart, receiver: Any?, block: Any?) {
        // The start mode decides how block first runs: DEFAULT dispatches it, UNDISPATCHED runs it
        // in this frame.
        start(start, receiver, block as suspend Any?.() -> Unit)
    }
}

/** LazyStandaloneCoroutine: the block starts when the job is started. */
class cw0(parentContext: CoroutineContext, block: Any) : x32(parentContext, false) {
    /**
     * Created at construction but not yet run; this coroutine is both the block's receiver and its
     * completion, so the block's end completes this job.
     */
    private val continuation = (block as suspend CoroutineScope.() -> Unit).createCoroutineUnintercepted(this, this)

    override fun onStart() {
        // Called when the lazy job is first started; resuming the intercepted continuation
        // dispatches the block onto the context's dispatcher.
        continuation.intercepted().resumeWith(Result.success(Unit))
    }
}

/** ReadonlyStateFlow: the wrapped state flow g and the sharing job. */
class un1(@JvmField val g: StateFlow<Any?>, @JvmField val job: Job?) : StateFlow<Any?> by g

/** emoji2 MetadataList table read from a font's meta table: j = buffer, g = table position, h = vtable start, i = vtable size. */
class u21 {
    /**
     * Plain mutable fields with no checks of their own; all three hold positions or sizes within
     * the buffer j.
     */
    @JvmField var g: Int = 0
    @JvmField var h: Int = 0
    @JvmField var i: Int = 0
    /**
     * Null until a buffer is attached.
     */
    @JvmField var j: ByteBuffer? = null
}
