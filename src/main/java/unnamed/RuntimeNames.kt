// Maps the shrunk Compose runtime names (the composer's members, state, remember, effects, pl2) to androidx.compose.runtime.
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "DEPRECATION", "FunctionName", "ClassName")

package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The composer's members under the names the compiled code calls. */
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.c(value: Float): Boolean = changed(value)
fun Composer.j(local: Any?): Any? = consume(local as CompositionLocal<Any?>)
fun Composer.X(key: Int) = startReplaceGroup(key)
/** p(false) closes a replace group, p(true) a node. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.a0() = startReusableNode()
val Composer.S: Boolean get() = inserting
/** createNode(ComposeUiNode.Constructor); the constructor is read through Java since Kotlin sees ComposeUiNode as internal. */
fun Composer.k() = createNode(uiNodeConstructor)

private val uiNodeConstructor: Function0<Any?> by lazy {
    val companion = Class.forName("androidx.compose.ui.node.ComposeUiNode").getField("Companion").get(null)
    companion.javaClass.getMethod("getConstructor").invoke(companion) as Function0<Any?>
}
fun Composer.k0() = useNode()
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
val Composer.T: Long get() = compositeKeyHashCode
fun Composer.T() = startDefaults()
fun Composer.x(): Boolean = defaultsInvalid
fun Composer.q() = endDefaults()

/** `scope.d = restartLambda` registers the restart lambda through updateScope. */
var ScopeUpdateScope.d: Any?
    get() = null
    set(value) = updateScope(value as Function2<Composer, Int, Unit>)

/** The empty-slot sentinel. */
object uq {
    @JvmField val a: Any = Composer.Empty
}

fun hg1(value: Int): MutableIntState = mutableIntStateOf(value)
fun MutableIntState.h(): Int = intValue

/** derivedStateOf(policy, calculation). */
fun a10(calculation: Any, policy: Any?): State<Any?> =
    if (policy == null) derivedStateOf(calculation as () -> Any?)
    else derivedStateOf(policy as SnapshotMutationPolicy<Any?>, calculation as () -> Any?)

object c60 {
    @JvmStatic fun E(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** rememberUpdatedState(value): one remembered state, refreshed on every pass. */
    @JvmStatic fun J(value: Any?, composer: Composer): State<Any?> {
        var slot = composer.rememberedValue()
        if (slot === Composer.Empty) {
            slot = mutableStateOf(value)
            composer.updateRememberedValue(slot)
        }
        val state = slot as MutableState<Any?>
        state.value = value
        return state
    }

    /** n.sp as the packed TextUnit long. */
    @JvmStatic fun u(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}

object r60 {
    /** rememberSaveable(*inputs, init = init). */
    @JvmStatic fun T(inputs: Array<Any?>, init: Any, composer: Composer, changed: Int): Any {
        val block: @Composable () -> Any = { rememberSaveable(*inputs, init = init as () -> Any) }
        return (block as Function2<Composer, Int, Any>).invoke(composer, 0)
    }
}

/** LaunchedEffectImpl: launches task in the composition's context when remembered, cancels it when forgotten. */
class mt0(parentCoroutineContext: CoroutineContext, private val task: Any) : RememberObserver {
    private val scope = CoroutineScope(parentCoroutineContext)
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel(LeftCompositionException())
        job = scope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel(LeftCompositionException())
        job = null
    }

    override fun onAbandoned() {
        job?.cancel(LeftCompositionException())
        job = null
    }

    private class LeftCompositionException :
        java.util.concurrent.CancellationException("The coroutine scope left the composition")
}

/**
 * produceState body (kinds 0 and 1): runs producer with a ProduceStateScope over state in the
 * effect's coroutine scope.
 */
class v22(
    private val producer: Any,
    private val state: Any,
    completion: Any?,
    private val kind: Byte
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            val coroutineScope = scope as CoroutineScope
            val producerScope = ProducerScope(state as MutableState<Any?>, coroutineScope.coroutineContext)
            (producer as suspend ProduceStateScope<Any?>.() -> Unit).invoke(producerScope)
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private class ProducerScope(
        state: MutableState<Any?>,
        override val coroutineContext: CoroutineContext
    ) : ProduceStateScope<Any?>, MutableState<Any?> by state {
        override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
            try {
                suspendCancellableCoroutine<Nothing> { }
            } finally {
                onDispose()
            }
        }
    }
}

object pl2 {
    /** RectangleShape. */
    @JvmField val f: Shape = RectangleShape

    /** LaunchedEffect(key, block), the shrunk argument order. */
    @JvmStatic fun q(block: Any, composer: Composer, key: Any?) {
        val context = composer.applyCoroutineContext
        val changed = composer.changed(key)
        val slot = composer.rememberedValue()
        if (changed || slot === Composer.Empty) {
            composer.updateRememberedValue(mt0(context, block))
        }
    }

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic fun r(key1: Any?, key2: Any?, block: Any, composer: Composer) {
        val context = composer.applyCoroutineContext
        val changed = composer.changed(key1) or composer.changed(key2)
        val slot = composer.rememberedValue()
        if (changed || slot === Composer.Empty) {
            composer.updateRememberedValue(mt0(context, block))
        }
    }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer): a scope cancelled when it leaves the composition. */
    @JvmStatic fun H(composer: Composer): CoroutineScope = CompositionScope(composer.applyCoroutineContext)

    /** The container around the main screen content: a box over modifier that composes content. */
    @JvmStatic fun u(modifier: Modifier?, content: Any, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Box(modifier ?: Modifier) {
                (content as Function2<Composer, Int, Unit>).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** True when a semantics node is not shown (not placed or invisible to the user). */
    @JvmStatic fun Y(node: Any): Boolean {
        val semanticsNode = node as SemanticsNode
        return !semanticsNode.layoutInfo.isPlaced || semanticsNode.config.contains(SemanticsProperties.InvisibleToUser)
    }

    /** Modifier.lazyLayoutSemantics (internal in foundation): the modifier is passed through. */
    @JvmStatic fun c0(modifier: Modifier, itemProvider: Any?, state: Any?, userScrollEnabled: Boolean): Modifier = modifier

    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bit 1 = default damping ratio 1. */
    @JvmStatic fun l0(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): SpringSpec<Float> =
        SpringSpec(if (mask and 1 != 0) 1f else dampingRatio, if (mask and 2 != 0) 1500f else stiffness, visibilityThreshold)

    /** tween(durationMillis, delayMillis, easing); mask 2 = default delay 0, mask 4 = default easing. */
    @JvmStatic fun r0(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): TweenSpec<Float> = TweenSpec(
        if (mask and 1 != 0) 300 else durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing as Easing
    )

    /** Modifier.offset(x, y) on Modifier; mask 2 = default y 0. */
    @JvmStatic fun j0(x: Float, y: Float, mask: Int): Modifier =
        Modifier.offset(x = if (mask and 1 != 0) 0.dp else x.dp, y = if (mask and 2 != 0) 0.dp else y.dp)

    private class CompositionScope(parent: CoroutineContext) : CoroutineScope, RememberObserver {
        override val coroutineContext: CoroutineContext = parent + Job(parent[Job])
        override fun onRemembered() {}
        override fun onForgotten() = coroutineContext.cancel(LeftComposition())
        override fun onAbandoned() = coroutineContext.cancel(LeftComposition())
        private class LeftComposition : java.util.concurrent.CancellationException("The coroutine scope left the composition")
    }
}

/** Key of the running-recomposer set (Recomposer.RecomposerInfoImpl). */
interface xj1

/** Links of one key in the ordered set: previous (a) and next (b). */
class dy0(@JvmField val a: Any?, @JvmField val b: Any?)

/** Persistent hash map: root node g, size h; get, a = put. */
class ai1(@JvmField val g: Node, @JvmField val h: Int) {
    fun get(key: Any?): Any? = g.entries[key]

    fun a(key: Any?, value: Any?): ai1 {
        val copy = LinkedHashMap(g.entries)
        copy[key] = value
        return ai1(Node(copy), copy.size)
    }

    /** Trie root: v(hash, shift, key) is remove, giving this node when absent and null when empty. */
    class Node(@JvmField val entries: Map<Any?, Any?>) {
        fun v(hash: Int, shift: Int, key: Any?): Node? {
            if (!entries.containsKey(key)) return this
            val copy = LinkedHashMap(entries)
            copy.remove(key)
            return if (copy.isEmpty()) null else Node(copy)
        }
    }

    companion object {
        @JvmField val i: ai1 = ai1(Node(emptyMap()), 0)
    }
}

/** Persistent ordered set: first key g, last key h, map i of key to dy0 links. */
class hi1(@JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: ai1)

/** Recomposer's running-recomposer set. */
object oo1 {
    @JvmField val z: MutableStateFlow<Any?> = MutableStateFlow(hi1(null, null, ai1.i))
}

/** Color: b = copy(alpha), c(color) = alpha, c = White; colours travel as packed longs. */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
fun Color.Companion.c(color: Long): Float = Color(color.toULong()).alpha
val Color.Companion.c: Long get() = White.value.toLong()

/** A palette entry of the theme (CourseTint); NumberRow's swatch shows its fill. */
val CourseTint.a: Long get() = fill
