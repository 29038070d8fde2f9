// Maps obfuscated names of Compose foundation (pager, snapping, lazy layout, scroll capture, semantics, pointer input, animation), kotlinx.serialization and a few app lambdas.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST", "ClassName", "FunctionName", "unused"
)

package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.OverscrollFactory
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.calculateFinalSnappingBound
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.pager.DefaultPagerBringIntoViewSpec
import androidx.compose.foundation.pager.DefaultPagerNestedScrollConnection
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerBeyondBoundsState
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerWrapperFlingBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.Arrays

// ---- pager state and its inputs ----

/** beyondBoundsInfo */
val PagerState.u get() = beyondBoundsInfo
/** remeasurementModifier */
val PagerState.x: Modifier get() = remeasurementModifier
/** awaitLayoutModifier */
val PagerState.v: Modifier get() = awaitLayoutModifier
/** internalInteractionSource */
val PagerState.p get() = internalInteractionSource
/** prefetchState */
val PagerState.s get() = prefetchState
/** currentPage */
fun PagerState.k(): Int = currentPage
/** pageCount */
fun PagerState.n(): Int = pageCount

/** PaddingValues(start, top, end, bottom) in dp. */
fun pe1(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Only PageSize.Fill is used; PageSize.Fill.g is that object. */
val PageSize.Fill.g: PageSize.Fill get() = PageSize.Fill

/** Only SnapPosition.Start is used; SnapPosition.Start.s is that object. */
val SnapPosition.Start.s: SnapPosition.Start get() = SnapPosition.Start

/** referentialEqualityPolicy(), a static the shrinker placed here. */
val SnapPosition.Start.k get() = referentialEqualityPolicy<Any?>()

// ---- fling and snapping ----

/** SnapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec) */
fun b22(provider: SnapLayoutInfoProvider, decayAnimationSpec: DecayAnimationSpec<Float>, snapAnimationSpec: Any?): TargetedFlingBehavior =
    snapFlingBehavior(provider, decayAnimationSpec, snapAnimationSpec as AnimationSpec<Float>)

/** SnapLayoutInfoProvider(pagerState, pagerSnapDistance, calculateFinalSnappingBound); the caller passes the bound before the distance. */
fun bo0(state: PagerState, finalSnappingBound: zs, snapDistance: PagerSnapDistance) =
    androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider(state, snapDistance, finalSnappingBound)

/** PagerSnapDistance.atMost(1) */
fun hf1(): PagerSnapDistance = PagerSnapDistance.atMost(1)

/** The calculateFinalSnappingBound lambda of PagerDefaults.flingBehavior (snapPositionalThreshold 0.5). */
class zs(private val state: PagerState, private val layoutDirection: LayoutDirection, private val kind: Byte) :
    (Float, Float, Float) -> Float {
    override fun invoke(flingVelocity: Float, lowerBound: Float, upperBound: Float): Float =
        calculateFinalSnappingBound(state, layoutDirection, 0.5f, flingVelocity, lowerBound, upperBound)
}

/** SplineBasedFloatDecayAnimationSpec(density). */
fun fl1(density: Density): SplineBasedFloatDecayAnimationSpec = SplineBasedFloatDecayAnimationSpec(density)

/** DecayAnimationSpecImpl over a float decay spec. */
fun ry(spec: FloatDecayAnimationSpec): DecayAnimationSpec<Float> = spec.generateDecayAnimationSpec()

/** DefaultPagerNestedScrollConnection for a horizontal pager. */
fun nz(state: PagerState, layoutDirection: LayoutDirection): NestedScrollConnection =
    DefaultPagerNestedScrollConnection(state, Orientation.Horizontal, layoutDirection)

/** PagerWrapperFlingBehavior(originalFlingBehavior, pagerState) */
fun uf1(flingBehavior: TargetedFlingBehavior, state: PagerState): FlingBehavior =
    PagerWrapperFlingBehavior(flingBehavior, state)

/** DefaultPagerBringIntoViewSpec(pagerState, defaultBringIntoViewSpec, layoutDirection) */
fun te1(state: PagerState, defaultSpec: BringIntoViewSpec, layoutDirection: LayoutDirection): BringIntoViewSpec =
    DefaultPagerBringIntoViewSpec(state, defaultSpec, layoutDirection)

/** The library's internal types, as ComposeUtilsKt.kt (which can't name them) reaches them. */
typealias se1 = androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
typealias vv0 = LazyLayoutSemanticState

/** PagerBeyondBoundsState(state, beyondViewportPageCount) */
fun se1(state: PagerState, beyondViewportPageCount: Int): androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState =
    PagerBeyondBoundsState(state, beyondViewportPageCount)

// ---- overscroll ----

/** The overscroll factory from LocalOverscrollFactory, under the names the compiled code reads. */
// The caller rebuilds the effect from the factory's four fields (context, density, glow colour, padding); those are
// private in this foundation version, so `a` hands over the factory itself and i6 asks it for its effect.
val OverscrollFactory.a: OverscrollFactory get() = this
val OverscrollFactory.b: Any? get() = null
val OverscrollFactory.c: Any? get() = null
val OverscrollFactory.d: Any? get() = null

/** rememberOverscrollEffect(): the factory's createOverscrollEffect(). */
fun i6(factory: Any?, density: Any?, glowColor: Any?, drawPadding: Any?): OverscrollEffect =
    (factory as OverscrollFactory).createOverscrollEffect()

// ---- pager item provider and measure policy ----

/** { state.pageCount } (kinds 0 and 1 are the two page-count providers). */
class kv0(private val state: PagerState, private val kind: Byte) : () -> Int {
    override fun invoke(): Int = state.pageCount
}

/**
 * Merged lambda. Kind 6: PagerLayoutIntervalContent(content.value, key.value, pageCount()).
 * Kind 10: opens the course editor: the selected course goes to the editing state and the selection is cleared.
 */
class af(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        if (kind.toInt() == 10) {
            (c as MutableState<Any?>).value = a
            (b as MutableState<Any?>).value = null
            return Unit
        }
        return PagerLayoutIntervalContent(
            (a as State<*>).value as @androidx.compose.runtime.Composable androidx.compose.foundation.pager.PagerScope.(Int) -> Unit,
            (b as State<*>).value as ((Int) -> Any)?,
            (c as () -> Int).invoke()
        )
    }
}

/**
 * Merged lambda. Kind 24: builds PagerLazyLayoutItemProvider(state, intervalContent, NearestRangeKeyIndexMap) from the
 * interval-content state. Three-object form: the "前往赞助页" click, which runs the handler and then dismisses.
 */
class l4 private constructor(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Byte) : () -> Any? {
    constructor(intervalState: Any?, state: PagerState, kind: Byte) : this(intervalState, state, null, kind)
    constructor(column: Any?, onDismiss: Any?, handler: Any?) : this(column, onDismiss, handler, 0.toByte())

    override fun invoke(): Any? {
        if (kind.toInt() == 24) {
            val state = b as PagerState
            val content = (a as State<*>).value as PagerLayoutIntervalContent
            return PagerLazyLayoutItemProvider(state, content, NearestRangeKeyIndexMap(state.nearestRange, content))
        }
        (c as? Function0<*>)?.invoke()
        (b as Function0<*>).invoke()
        return Unit
    }
}

/** Bound property reference `state::value` (PropertyReference0Impl), a () -> value. */
class nv0(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (boundReceiver as State<*>).value
}

/**
 * The pager's measure policy (the lambda of rememberPagerMeasurePolicy) for a horizontal pager with no page spacing,
 * not reversed, pages centred horizontally. The library's own lambda class does the measuring.
 */
class df1(
    state: PagerState,
    contentPadding: PaddingValues,
    pageSize: PageSize,
    itemProvider: () -> Any?,
    pageCount: () -> Any?,
    verticalAlignment: Alignment.Vertical,
    beyondViewportPageCount: Int,
    snapPosition: SnapPosition,
    coroutineScope: CoroutineScope
) : LazyLayoutMeasurePolicy by createPagerMeasurePolicy(
    state, contentPadding, pageSize, itemProvider, { pageCount() as Int }, verticalAlignment, beyondViewportPageCount,
    snapPosition, coroutineScope
)

private fun createPagerMeasurePolicy(
    state: PagerState,
    contentPadding: PaddingValues,
    pageSize: PageSize,
    itemProvider: () -> Any?,
    pageCount: () -> Int,
    verticalAlignment: Alignment.Vertical,
    beyondViewportPageCount: Int,
    snapPosition: SnapPosition,
    coroutineScope: CoroutineScope
): LazyLayoutMeasurePolicy {
    val type = Class.forName("androidx.compose.foundation.pager.PagerMeasurePolicyKt\$rememberPagerMeasurePolicy\$1\$1")
    val constructor = type.declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(
        state, Orientation.Horizontal, contentPadding, false, 0f, pageSize, itemProvider, pageCount,
        verticalAlignment, Alignment.CenterHorizontally, beyondViewportPageCount, snapPosition, coroutineScope
    ) as LazyLayoutMeasurePolicy
}

/** The pager's LazyLayoutSemanticState(state, isVertical). */
fun vv0(state: PagerState, isVertical: Boolean): LazyLayoutSemanticState =
    androidx.compose.foundation.pager.LazyLayoutSemanticState(state, isVertical)

/** The pager semantics: pageLeft / pageRight (pageUp / pageDown when vertical) animate one page. */
class we1(
    private val isVertical: Boolean,
    private val state: PagerState,
    private val scope: CoroutineScope,
    private val kind: Byte
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val forward = {
            if (state.canScrollForward) {
                scope.launch { state.animateScrollToPage(state.currentPage + 1) }
                true
            } else false
        }
        val backward = {
            if (state.canScrollBackward) {
                scope.launch { state.animateScrollToPage(state.currentPage - 1) }
                true
            } else false
        }
        if (isVertical) {
            receiver.pageUp(action = backward)
            receiver.pageDown(action = forward)
        } else {
            receiver.pageLeft(action = backward)
            receiver.pageRight(action = forward)
        }
    }
}

/** dragDirectionDetector: records the distance between down and up in state.upDownDifference. */
class h6(private val state: PagerState, private val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            awaitEachGesture {
                val downEvent = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                var upEventOrCancellation: PointerInputChange? = null
                state.upDownDifference = Offset.Zero
                while (upEventOrCancellation == null) {
                    val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                    if (event.changes.all { it.changedToUp() }) {
                        upEventOrCancellation = event.changes[0]
                    }
                }
                state.upDownDifference = upEventOrCancellation.position - downEvent.position
            }
        }
    }
}

object a72 {
    /** Modifier.pointerInput(key, block) */
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, block: PointerInputEventHandler): Modifier = modifier.pointerInput(key, block)
}

// ---- scroll capture and semantics ----

/** getChildren(includeReplacedChildren, includeFakeNodes) */
fun SemanticsNode.i(includeReplacedChildren: Boolean, includeFakeNodes: Boolean): List<SemanticsNode> =
    getChildren(includeReplacedChildren, includeFakeNodes)

/** unmergedConfig */
val SemanticsNode.d: SemanticsConfiguration get() = unmergedConfig

/** findCoordinatorToGetBounds() */
fun SemanticsNode.d(): LayoutCoordinates? = findCoordinatorToGetBounds()

/** The configuration's property map; read through contains (c) and get-or-null (g). */
val SemanticsConfiguration.g: SemanticsConfiguration get() = this
fun SemanticsConfiguration.c(key: SemanticsPropertyKey<*>): Boolean = contains(key)
fun SemanticsConfiguration.g(key: SemanticsPropertyKey<*>): Any? =
    getOrElseNullable(key as SemanticsPropertyKey<Any?>) { null }

/** SemanticsProperties.Disabled */
val SemanticsProperties.j get() = SemanticsProperties.Disabled
/** SemanticsProperties.VerticalScrollAxisRange */
val SemanticsProperties.w get() = SemanticsProperties.VerticalScrollAxisRange

/** SemanticsActions.ScrollByOffset */
val SemanticsActions.e get() = SemanticsActions.ScrollByOffset

/** maxValue */
val ScrollAxisRange.b: () -> Float get() = maxValue

/** ScrollCaptureCandidate(node, depth, viewportBoundsInWindow, coordinates); the library's class is private to its file. */
class du1(val node: SemanticsNode, val depth: Int, val viewportBoundsInWindow: IntRect, val coordinates: LayoutCoordinates)

/** add */
fun <T> MutableVector<T>.i(element: T): Boolean = add(element)

/** An empty MutableVector over the given array. */
fun k61(content: Array<out Any?>): MutableVector<Any?> = MutableVector(content as Array<Any?>, 0)

/** content */
val <T> MutableVector<T>.g: Array<T?> get() = content
/** size */
val MutableVector<*>.i: Int get() = size
/** addAll(index, elements) */
fun <T> MutableVector<T>.d(index: Int, elements: List<T>): Boolean = addAll(index, elements)
/** removeAt(index) */
fun <T> MutableVector<T>.k(index: Int): T = removeAt(index)

/** startIndex */
val IntervalList.Interval<*>.a: Int get() = startIndex

// ---- pointer input and velocity ----

/** uptimeMillis */
val PointerInputChange.b: Long get() = uptimeMillis
/** position, packed */
val PointerInputChange.n: Long get() = position.packedValue
/** historical */
fun PointerInputChange.b(): List<androidx.compose.ui.input.pointer.HistoricalChange> = historical

/** uptimeMillis */
val androidx.compose.ui.input.pointer.HistoricalChange.a: Long get() = uptimeMillis
/** position, packed */
val androidx.compose.ui.input.pointer.HistoricalChange.e: Long get() = position.packedValue

/** addPosition(timeMillis, position) */
fun VelocityTracker.a(timeMillis: Long, position: Long) = addPosition(timeMillis, Offset(position))

object be {
    /** ArraysKt.fill(array, null) */
    @JvmStatic
    fun o0(array: Array<Any?>) = Arrays.fill(array, null)
}

/** awaitPointerEvent(pass) */
suspend fun AwaitPointerEventScope.a(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** buttons, packed */
val PointerEvent.d: Int get() = buttons.packedValue
/** changes */
val PointerEvent.a: List<PointerInputChange> get() = changes

// ---- enter and exit transitions ----

/** slideIn with the slide part of the transition data */
fun h80(data: ei2): EnterTransition = slideIn(data.slide!!.animationSpec, data.slide.slideOffset)

/** slideOut with the slide part of the transition data */
fun t90(data: ei2): ExitTransition = slideOut(data.slide!!.animationSpec, data.slide.slideOffset)

/** plus */
fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other
fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other

/** TransitionData(fade, slide, changeSize, scale, hold); only the slide is used here. */
class ei2(val fade: Any?, val slide: e12?, val changeSize: Any?, val scale: Any?, val hold: Any?, defaults: Int)

/** Slide(slideOffset, animationSpec) */
class e12(val slideOffset: (IntSize) -> IntOffset, animationSpec: Any?) {
    val animationSpec = animationSpec as FiniteAnimationSpec<IntOffset>
}

/** The slideIn/OutVertically offset adapter: IntOffset(0, offsetY(height)); kind 0 enter, 1 exit. */
class b80(private val offsetY: (Any?) -> Any?, private val kind: Byte) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, offsetY(size.height) as Int)
}

object c80 {
    /** fadeIn(animationSpec) */
    @JvmStatic
    fun c(animationSpec: Any?, defaults: Int): EnterTransition = fadeIn(animationSpec as FiniteAnimationSpec<Float>)

    /** fadeOut(animationSpec) */
    @JvmStatic
    fun d(animationSpec: Any?, defaults: Int): ExitTransition = fadeOut(animationSpec as FiniteAnimationSpec<Float>)
}

/** The app's slide spec for the status chip. */
object r91 {
    @JvmField
    val a: FiniteAnimationSpec<IntOffset> = androidx.compose.animation.core.spring(
        stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow,
        visibilityThreshold = IntOffset(1, 1)
    )
}

/**
 * The app's small merged lambdas. 5/6: sort keys of a course change (weekday, then start section). 10/11: the
 * chip's slide offset, half its height, for enter and exit. 12: the chip's semantics (a polite live region).
 * 13: the status content transform (fade in over fade out). 14: the status content key (its class).
 */
class pw1(private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind.toInt()) {
        5 -> (arg as CourseChange).course.weekday
        6 -> (arg as CourseChange).course.startSection
        10, 11 -> (arg as Int) / 2
        12 -> {
            (arg as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Polite
            Unit
        }
        13 -> fadeIn() togetherWith fadeOut()
        14 -> arg?.javaClass
        else -> throw IllegalStateException("pw1 kind $kind")
    }
}

// ---- kotlinx.serialization ----

/** A descriptor that is the original under another serial name. */
fun on0(serialName: String, original: SerialDescriptor): SerialDescriptor = SerialDescriptor(serialName, original)

/** The list descriptor over the element serializer. */
fun pn0(elementSerializer: KSerializer<*>): SerialDescriptor = ListSerializer(elementSerializer).descriptor
