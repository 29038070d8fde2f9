// Maps the shrunk names of Compose ui, unit, geometry, graphics, text and foundation-layout (and their holders) to the real members.
@file:Suppress(
    "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "ClassName", "FunctionName", "UNCHECKED_CAST"
)

package unnamed

import android.os.Build
import android.text.StaticLayout
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.findParagraphByIndex
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.io.IOException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.unboxState

// ---- types ----
// ---- members called on those types ----
/** Modifier.then */
fun Modifier.d(other: Modifier): Modifier = then(other)

/** Density.density */
fun Density.b(): Float = density

/** Density.toDp(Int), as a Dp value in float */
fun Density.w0(px: Int): Float = px.toDp().value

/** WindowInsets.getTop(density) */
fun WindowInsets.a(density: Density): Int = getTop(density)

/** Modifier.Node.node and isAttached */
val Modifier.Node.g: Modifier.Node get() = node
/**
 * t reports isAttached, which is true only between the node's attach and detach.
 */
val Modifier.Node.t: Boolean get() = isAttached

/** LayoutCoordinates: parentLayoutCoordinates, localBoundingBoxOf, size (packed), localToWindow (packed) */
fun LayoutCoordinates.k(): LayoutCoordinates? = parentLayoutCoordinates
/**
 * Returns the bounding box of source expressed in this layout's coordinates. When clipBounds is
 * true, the box is clipped by the bounds of each layout in between.
 */
fun LayoutCoordinates.I(source: LayoutCoordinates, clipBounds: Boolean): Rect = localBoundingBoxOf(source, clipBounds)
/**
 * Packs the width into the high 32 bits and the height into the low 32 bits. For a 100×50 layout
 * the result is (100 shl 32) or 50. Masking the height stops a sign extension from filling the
 * high half.
 */
fun LayoutCoordinates.K(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
/**
 * Takes an Offset packed as a Long, the form Offset.packedValue uses, and returns the window
 * position packed the same way.
 */
fun LayoutCoordinates.i(relativeToLocal: Long): Long = localToWindow(Offset(relativeToLocal)).packedValue

/** The library's internal types, as ComposeUtilsKt.kt (which can't name them) reaches them. */
typealias b81 = NodeCoordinator
/**
 * These library types are internal, which is why they are aliased here under the file-wide
 * suppressions.
 */
typealias ag1 = ParagraphInfo

/** NodeCoordinator.wrappedBy and touchBoundsInRoot */
val NodeCoordinator.C: NodeCoordinator? get() = wrappedBy
/**
 * Gives the coordinator's touch bounds in root coordinates as a float Rect.
 */
fun NodeCoordinator.t1(): Rect = touchBoundsInRoot()

/** Rect: left, top, right, bottom; Rect.Zero */
val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom
/**
 * e is Rect.Zero, whose four edges are all 0.
 */
val Rect.Companion.e: Rect get() = Rect.Zero

/** IntRect: left, top, right, bottom */
val IntRect.a: Int get() = left
val IntRect.b: Int get() = top
val IntRect.c: Int get() = right
val IntRect.d: Int get() = bottom

/** TextLayoutResult: multiParagraph, size (packed), getBidiRunDirection, getParagraphDirection */
val TextLayoutResult.b: MultiParagraph get() = multiParagraph
/**
 * Packs the text layout size with the same layout as LayoutCoordinates.K: width in the high 32
 * bits, height in the low 32 bits.
 */
val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
/**
 * a gives the direction of the bidi run at offset, while h gives the direction of the whole
 * paragraph that holds offset.
 */
fun TextLayoutResult.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)
fun TextLayoutResult.h(offset: Int): ResolvedTextDirection = getParagraphDirection(offset)

/** MultiParagraph: getLineForOffset, lineCount, getLineBottom, requireIndexInRangeInclusiveEnd, intrinsics, paragraphInfoList */
fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)
val MultiParagraph.f: Int get() = lineCount
fun MultiParagraph.b(line: Int): Float = getLineBottom(line)
/**
 * Throws IllegalArgumentException when offset lies outside 0..length. The end is inclusive, so the
 * position after the last character passes. For text "abc", offsets 0 to 3 pass, and 4 fails with
 * "offset(4) is out of bounds [0, 3]".
 */
fun MultiParagraph.l(offset: Int) {
    // The length is taken from the whole multi-paragraph text, not from a single paragraph.
    val length = intrinsics.annotatedString.text.length
    require(offset in 0..length) { "offset($offset) is out of bounds [0, $length]" }
}
val MultiParagraph.a: MultiParagraphIntrinsics get() = intrinsics
/**
 * This is the list that l90.q searches to find the paragraph holding an index.
 */
val MultiParagraph.h: List<ParagraphInfo> get() = paragraphInfoList
val MultiParagraphIntrinsics.g: AnnotatedString get() = annotatedString

/** AnnotatedString.text */
val AnnotatedString.h: String get() = text

/** ParagraphInfo: paragraph, toLocalIndex */
val ParagraphInfo.a: Paragraph get() = paragraph
/**
 * toLocalIndex is a member extension of ParagraphInfo, so with(this) brings it into scope. It
 * turns a whole-text offset into one within this paragraph; for a paragraph starting at 10, offset
 * 13 gives 3.
 */
fun ParagraphInfo.d(offset: Int): Int = with(this) { offset.toLocalIndex() }

/**
 * The paragraph's text layout (AndroidParagraph.layout is private): the paragraph itself answers the same
 * horizontal queries, j = primary and k = secondary horizontal position (downstream).
 */
val Paragraph.d: Paragraph get() = this
/**
 * j calls getHorizontalPosition with usePrimaryDirection true, and k calls it with false. The two
 * differ only at a bidi boundary, where the offset has a position in each direction.
 */
fun Paragraph.j(offset: Int, upstream: Boolean): Float = getHorizontalPosition(offset, true)
fun Paragraph.k(offset: Int, upstream: Boolean): Float = getHorizontalPosition(offset, false)

/** LifecycleOwner.lifecycle */
fun LifecycleOwner.g(): Lifecycle = lifecycle

/** LayoutModifierNode: requireLayoutNode().invalidateMeasurements() is the public invalidateMeasurement() */
fun LayoutModifierNode.G() = invalidateMeasurement()

/**
 * A packed Long holds a unit tag in its high 32 bits and the float's bits in its low 32 bits. Tag
 * 1 means sp and tag 2 means em. Any other tag, and any argument that is neither a Long nor a
 * TextUnit (null included), gives Unspecified. For example, tag 1 with low bits 0x41600000, the
 * bits of 14f, gives 14.sp.
 */
internal fun packedSp(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Long -> when (value ushr 32) {
        // toInt keeps only the low 32 bits, which are the float's bits.
        1L -> TextUnit(java.lang.Float.intBitsToFloat(value.toInt()), TextUnitType.Sp)
        2L -> TextUnit(java.lang.Float.intBitsToFloat(value.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
    else -> TextUnit.Unspecified
}

/**
 * TextStyle.copy with the shrunk parameter list (color, fontSize, ?, ?, letterSpacing, lineHeight, ?) and its
 * default mask (bit 0 color, bit 1 fontSize, bit 7 letterSpacing, bit 17 lineHeight).
 */
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Any?, p3: Any?, p4: Any?, letterSpacing: Any?, lineHeight: Any?,
    p7: Any?, mask: Int
): TextStyle = style.copy(
    color = if ((mask and 1) != 0) style.color else Color(color.toULong()),
    fontSize = if ((mask and 2) != 0) style.fontSize else packedSp(fontSize),
    letterSpacing = if ((mask and 0x80) != 0) style.letterSpacing else packedSp(letterSpacing),
    lineHeight = if ((mask and 0x20000) != 0) style.lineHeight else packedSp(lineHeight)
)

// ---- constructors written as functions ----
/** LayoutWeightElement(weight, fill), i.e. RowScope/ColumnScope.weight(weight, fill) */
fun wu0(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)

/** DpCornerSize: CornerSize(dp) */
fun v20(size: Float): CornerSize = CornerSize(size.dp)

/** Arrangement.SpacedAligned(space, rtlMirror, alignment), i.e. Arrangement.spacedBy(space, alignment) */
fun md(space: Float, rtlMirror: Boolean, alignment: c?): Arrangement.Horizontal =
    if (alignment == null) {
        // With no alignment, spacedBy uses its own default placement for the items.
        Arrangement.spacedBy(space.dp)
    } else {
        // Alignment.Horizontal receives the content size and the available room. The lambda passes
        // the free space, room minus size, to c along with the layout direction.
        Arrangement.spacedBy(space.dp, Alignment.Horizontal { size, room, layoutDirection ->
            alignment.invoke(room - size, layoutDirection)
        })
    }

/**
 * Merged small class: kind 1 is the alignment lambda of spacedBy(space, Alignment.Start). Its statics are throw
 * helpers.
 */
class c(@JvmField val kind: Byte) : (Int, LayoutDirection) -> Int {
    /**
     * Places an empty item at the start of the free space. This yields 0 in left-to-right layouts
     * and the whole free space in right-to-left ones; with a room of 300 and content of 200, that
     * is 0 or 100.
     */
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int =
        Alignment.Start.align(0, size, layoutDirection)

    /**
     * Each helper's return type is Unit, but none of them returns normally; each one throws.
     */
    companion object {
        /** throw IllegalStateException(message + value) */
        @JvmStatic
        fun i(value: Any?, message: String) {
            // The value is appended after the message through string concatenation, so a null
            // value adds "null". For example, "bad: " with 3 gives "bad: 3".
            throw IllegalStateException(message + value)
        }

        /** throw IOException(message) */
        @JvmStatic
        fun v(message: String) {
            throw IOException(message)
        }

        /** throw NoWhenBranchMatchedException */
        @JvmStatic
        fun o() {
            throw NoWhenBranchMatchedException()
        }
    }
}

// ---- static holders ----
/** Modifier.Companion */
object u31 {
    /**
     * This is the empty Modifier that chains start from.
     */
    @JvmField
    val a: Modifier = Modifier
}

/** Size modifiers and small collection helpers. */
object kn {
    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun n(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(dp) */
    @JvmStatic
    fun w(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** heightIn(min, max) */
    @JvmStatic
    fun x(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    /** size(dp) */
    @JvmStatic
    fun S(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.width(dp) */
    @JvmStatic
    fun a0(width: Float): Modifier = Modifier.width(width.dp)

    /** collectionSizeOrDefault */
    @JvmStatic
    fun i(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default

    /** Collection.indices */
    @JvmStatic
    fun t(collection: Collection<*>): IntRange = collection.indices

    /** foldCopies(original, appended, isNewCoroutine): with no copyable elements this is original + appended */
    @JvmStatic
    fun p(original: CoroutineContext, appended: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext =
        original + appended
}

/** Padding, clip, insets, Crossfade and MutableStateFlow. */
object vh {
    /** padding(start, top, end, bottom) with its default mask */
    @JvmStatic
    fun F(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if ((mask and 1) != 0) 0.dp else start.dp,
            top = if ((mask and 2) != 0) 0.dp else top.dp,
            end = if ((mask and 4) != 0) 0.dp else end.dp,
            bottom = if ((mask and 8) != 0) 0.dp else bottom.dp
        )

    /** padding(horizontal, vertical) with its default mask */
    @JvmStatic
    fun D(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if ((mask and 1) != 0) 0.dp else horizontal.dp,
            vertical = if ((mask and 2) != 0) 0.dp else vertical.dp
        )

    /** clip(shape) */
    @JvmStatic
    fun p(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** windowInsetsPadding(insets) */
    @JvmStatic
    fun I(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** Crossfade(targetState, modifier, animationSpec, label, content) */
    @JvmStatic
    fun d(
        targetState: Any?, modifier: Modifier?, animationSpec: androidx.compose.animation.core.FiniteAnimationSpec<*>,
        label: String, content: ComposableLambda, composer: Composer, changed: Int
    ) = uiCrossfade(targetState, modifier ?: Modifier, animationSpec, label, content, composer, changed)

    /** MutableStateFlow(value) */
    @JvmStatic
    fun <T> g(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** RowKt.rowMeasurePolicy */
object hs1 {
    /**
     * Forwards to uiRowMeasurePolicy, which builds the policy inside the composer.
     */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        uiRowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** ColumnKt.columnMeasurePolicy */
object ho {
    /**
     * The column version of hs1.a, forwarded to uiColumnMeasurePolicy.
     */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        uiColumnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** BoxKt: maybeCachedBoxMeasurePolicy and Box(modifier) */
object ei {
    /**
     * Called directly, without the composer, unlike the row and column policy helpers.
     */
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean) =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * Emits an empty Box through uiBox.
     */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = uiBox(modifier, composer, changed)
}

/** Arrangement constants. */
object py {
    /**
     * JvmField exposes each arrangement as a plain static field on py.
     */
    @JvmField
    val b: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val c_2: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** The login button's text while loading (null when IDLE); LabelledItem shows the same text. */
    @JvmStatic
    fun x(state: LoadState): String? = LayoutHelpers.loadingLabel(state)
}

/** ComposeUiNode setters, alignments and two library keys. */
object y2 {
    /**
     * Each setter takes a node and a value. They are meant for e60.W and ia0.s, which apply a
     * setter only when its value is new or changed.
     */
    @JvmField
    val B: (ComposeUiNode, Modifier) -> Unit = ComposeUiNode.SetModifier

    @JvmField
    val C: (ComposeUiNode, androidx.compose.runtime.CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val D: (ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val E: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash

    /**
     * The alignment constants, each exposed as a static field.
     */
    @JvmField
    val l: Alignment = Alignment.Center

    @JvmField
    val q: Alignment.Vertical = Alignment.Top

    @JvmField
    val r: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val t: Alignment.Horizontal = Alignment.Start

    @JvmField
    val u: Alignment.Horizontal = Alignment.CenterHorizontally

    /**
     * Passed as the key to CoroutineContext.get, this looks up the context's
     * ContinuationInterceptor element.
     */
    @JvmField
    val K: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor.Key

    /**
     * A sentinel object from the runtime's bundled immutable collections, typed Any so that
     * callers can compare against it by identity.
     */
    @JvmField
    val S: Any = androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain
}

/** Updater.set / reconcile and pointer-change tests. */
object e60 {
    /** Updater.set(value, setter) */
    @JvmStatic
    fun <V> W(setter: (ComposeUiNode, V) -> Unit, composer: Composer, value: V) {
        // Updater.set runs setter on the node only while inserting or when value differs from the
        // one remembered, and it stores the new value as it does so.
        Updater<ComposeUiNode>(composer).set(value, setter)
    }

    /** Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion) */
    @JvmStatic
    fun S(composer: Composer) {
        // Queues ApplyOnDeactivatedNodeAssertion to run against the current node when the composer
        // applies its changes.
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
    }

    /**
     * h is true when the pointer went from up to down in this change, even if the change was
     * already consumed. g below makes the same test but returns false once the change is consumed.
     */
    @JvmStatic
    fun h(change: PointerInputChange): Boolean = change.changedToDownIgnoreConsumed()

    /**
     * j is true when the pointer went from down to up, whether or not the change was consumed.
     */
    @JvmStatic
    fun j(change: PointerInputChange): Boolean = change.changedToUpIgnoreConsumed()

    @JvmStatic
    fun g(change: PointerInputChange): Boolean = change.changedToDown()
}

/**
 * Holds a key-hash update plus a string helper and an exception helper.
 */
object ia0 {
    /** Updater.set(compositeKeyHash, setter) as the compiler inlines it */
    @JvmStatic
    fun s(hash: Int, composer: Composer, setter: (ComposeUiNode, Int) -> Unit, applyComposer: Composer) {
        // A node being inserted always gets the hash. Otherwise the hash is applied only when it
        // differs from the remembered one; for example, a remembered 42 with a hash of 42 does
        // nothing.
        if (composer.inserting || composer.rememberedValue() != hash) {
            // The hash is stored before the setter is queued, so the next pass compares against
            // the new hash.
            composer.updateRememberedValue(hash)
            // The setter is queued on applyComposer, which may be a different composer from the
            // one that holds the remembered hash.
            applyComposer.apply(hash, setter)
        }
    }

    /** first + a + second + b */
    @JvmStatic
    fun g(a: Int, b: Int, first: String, second: String): String = first + a + second + b

    /** IllegalStateException(message) */
    @JvmStatic
    fun f(message: String): IllegalStateException = IllegalStateException(message)
}

/** ComposedModifierKt.materializeModifier */
object m5 {
    /**
     * materialize expands composed modifiers using this composer's locals, so it has to be called
     * while composing.
     */
    @JvmStatic
    fun B(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** RoundedCornerShape(dp) */
object as1 {
    /**
     * Gives all four corners the same radius in dp.
     */
    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

/**
 * Every Modifier.Node is a DelegatableNode, so the cast holds for any node. NodeKind wraps the raw
 * kind mask.
 */
object zi2 {
    /** requireCoordinator(NodeKind(kind)) */
    @JvmStatic
    fun L(node: Modifier.Node, kind: Int): NodeCoordinator = (node as DelegatableNode).requireCoordinator(NodeKind<Any>(kind))

    /** requireLayoutNode(); its G() is invalidateMeasurements (see LayoutModifierNode.G) */
    @JvmStatic
    fun N(node: LayoutModifierNode): LayoutModifierNode = node

    /** Modifier.lazyLayoutBeyondBoundsModifier(state, info, reverseLayout = false, Horizontal) */
    @JvmStatic
    fun F(state: LazyLayoutBeyondBoundsState, info: LazyLayoutBeyondBoundsInfo): Modifier =
        Modifier.lazyLayoutBeyondBoundsModifier(state, info, false, Orientation.Horizontal)

    /** TypeIntrinsics.beforeCheckcastToFunctionOfArity */
    @JvmStatic
    fun k(arity: Int, value: Any?): Any? = kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity)

    /** COMPLETING_WAITING_CHILDREN */
    @JvmField
    val r: Any = kotlinx.coroutines.COMPLETING_WAITING_CHILDREN

    /** unboxState */
    @JvmStatic
    fun X(state: Any?): Any? = state.unboxState()

    /** Color(argb) as its packed value */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** border(width, color, shape) */
    @JvmStatic
    fun l(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}

/**
 * Holds a composable-lambda factory, the surface, click, background, nested scroll and scrolling
 * modifiers, and an equality check.
 */
object hq0 {
    /** rememberComposableLambda(key, true, block) */
    @JvmStatic
    fun S(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)

    /**
     * App: themed surface. Draws a shadow of the given elevation (none by default) in the shadow colour, then
     * fills the shape with color. The default shadow colour follows the theme: darker on a dark theme.
     * Mask bits: 8 elevation, 16 shadow colour, 32 an unused trailing parameter.
     */
    @JvmStatic
    fun L(
        modifier: Modifier, style: ThemeStyle, color: Long, shape: Shape, elevation: Float, shadowColor: Long,
        mask: Int
    ): Modifier {
        // When mask bit 8 is set, the elevation falls back to 0, which means no shadow.
        val elevationDp = if ((mask and 8) != 0) 0f else elevation
        val shadow = if ((mask and 16) != 0) {
            // When mask bit 16 is set, style.c picks DefaultShadowColor as it is if true, or at
            // 45% alpha if false.
            if (style.c) DefaultShadowColor else DefaultShadowColor.copy(alpha = 0.45f)
        } else {
            // Otherwise the caller's packed colour is used; toULong keeps the same bits.
            Color(shadowColor.toULong())
        }
        // Zero and negative elevations skip the shadow modifier, so only the background is added.
        // An elevation of 4 adds a 4.dp shadow in the chosen shape.
        val shadowed = if (elevationDp > 0f) {
            // clip is false, and the same colour serves for both the ambient and spot shadows.
            modifier.shadow(elevationDp.dp, shape, false, shadow, shadow)
        } else {
            modifier
        }
        // The background comes after the shadow in the chain, so the shadow is drawn beneath the
        // fill.
        return shadowed.background(Color(color.toULong()), shape)
    }

    /** App: click modifier (onClick, ripple, role index); composable, see UiComposables.kt */
    @JvmStatic
    fun X(modifier: Modifier, onClick: Function0<*>, ripple: Boolean, role: Int, composer: Composer, changed: Int): Modifier =
        uiClickable(modifier, { onClick.invoke() }, ripple, role, composer, changed)

    /** background(color, shape) */
    @JvmStatic
    fun s(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** nestedScroll(connection) */
    @JvmStatic
    fun J(modifier: Modifier, connection: NestedScrollConnection): Modifier = modifier.nestedScroll(connection)

    /** scrollingContainer(state, orientation, enabled, reverse = false, fling, interactionSource, overscroll, bringIntoViewSpec) */
    @JvmStatic
    fun V(
        modifier: Modifier, state: ScrollableState, orientation: Orientation, overscroll: OverscrollEffect?,
        enabled: Boolean, flingBehavior: FlingBehavior, interactionSource: MutableInteractionSource?,
        bringIntoViewSpec: BringIntoViewSpec?
    ): Modifier {
        // Clipping comes first, cutting content at the container's edges along the given
        // orientation.
        val clipped = modifier.clipScrollableContainer(orientation)
        // The overscroll modifier is added only when there is an effect; a null effect skips it.
        val withOverscroll = if (overscroll != null) clipped.overscroll(overscroll) else clipped
        // reverseDirection is always false here. The same overscroll effect is given to scrollable
        // so that scroll deltas can reach it.
        return withOverscroll.scrollable(
            state, orientation, overscroll, enabled, false, flingBehavior, interactionSource, bringIntoViewSpec
        )
    }

    /** Intrinsics.areEqual */
    @JvmStatic
    fun r(first: Any?, second: Any?): Boolean = first == second
}

/** Modifier.semantics(mergeDescendants, properties) */
object kx1 {
    /**
     * The properties function is cast to a SemanticsPropertyReceiver block without a check. When
     * mergeDescendants is true, the semantics of child nodes merge into this node.
     */
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants, properties as (SemanticsPropertyReceiver) -> Unit)
}

/** Composition locals of ui.platform */
object nr {
    /**
     * Composition locals: their values are read from a composition, not from these fields on their
     * own.
     */
    @JvmField
    val h = LocalDensity

    @JvmField
    val l = LocalHapticFeedback

    @JvmField
    val n = LocalLayoutDirection
}

/**
 * Each of these holders exposes a single composition local as its field a.
 */
object n5 {
    @JvmField
    val a = LocalConfiguration
}

object ly0 {
    @JvmField
    val a = LocalContext
}

object oy0 {
    @JvmField
    val a = LocalLifecycleOwner
}

object ee1 {
    @JvmField
    val a = LocalOverscrollFactory
}

object yi {
    @JvmField
    val a = LocalBringIntoViewSpec
}

/** ParagraphInfo lookup */
object l90 {
    /** findParagraphByIndex(paragraphInfoList, index) */
    @JvmStatic
    fun q(index: Int, paragraphs: List<ParagraphInfo>): Int = findParagraphByIndex(paragraphs, index)
}

/**
 * coerceIn throws IllegalArgumentException when min is greater than max. Otherwise it clamps, so 5
 * with 0..3 gives 3.
 */
object p70 {
    /** coerceIn */
    @JvmStatic
    fun k(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** Rect.roundToIntRect */
    @JvmStatic
    fun W(rect: Rect): IntRect = rect.roundToIntRect()

    /** SideEffect(effect) */
    @JvmStatic
    fun c(effect: Function0<*>, composer: Composer, changed: Int) = uiSideEffect({ effect.invoke() }, composer, changed)

    /** Spacer(modifier) */
    @JvmStatic
    fun f(composer: Composer, modifier: Modifier) = uiSpacer(modifier, composer, 0)
}

/** requirePrecondition failure: IllegalArgumentException */
object tn0 {
    /**
     * Throws IllegalArgumentException with the given message and never returns, like sn0.a and
     * vn0.a.
     */
    @JvmStatic
    fun a(message: String) {
        throw IllegalArgumentException(message)
    }
}

/** throwIllegalArgumentException */
object sn0 {
    /**
     * Always throws, with the message exactly as given.
     */
    @JvmStatic
    fun a(message: String) {
        throw IllegalArgumentException(message)
    }
}

/** require failure: IllegalArgumentException */
object vn0 {
    /**
     * Always throws, with the message exactly as given.
     */
    @JvmStatic
    fun a(message: String) {
        throw IllegalArgumentException(message)
    }
}

/** StaticLayoutFactory28.setUseLineSpacingFromFallbacks(builder, true) */
object j1 {
    @JvmStatic
    fun i(builder: StaticLayout.Builder) {
        // setUseLineSpacingFromFallbacks exists only from API 28. On older versions the builder is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= 28) builder.setUseLineSpacingFromFallbacks(true)
    }
}

/** StaticLayoutFactory33.setLineBreakConfig */
object q1 {
    @JvmStatic
    fun j(builder: StaticLayout.Builder, lineBreakStyle: Int, lineBreakWordStyle: Int) {
        // LineBreakConfig arrives in API 33, and below that this does nothing. The two ints are
        // passed on as the line break style and the line break word style.
        if (Build.VERSION.SDK_INT >= 33) {
            builder.setLineBreakConfig(
                android.graphics.text.LineBreakConfig.Builder()
                    .setLineBreakStyle(lineBreakStyle)
                    .setLineBreakWordStyle(lineBreakWordStyle)
                    .build()
            )
        }
    }
}

/** StaticLayoutFactory35.disableUseBoundsForWidth */
object ni1 {
    @JvmStatic
    fun c(builder: StaticLayout.Builder) {
        // From API 35, this turns off the use of glyph bounds for width, so line widths come from
        // the advances. Below API 35 the builder is left unchanged.
        if (Build.VERSION.SDK_INT >= 35) builder.setUseBoundsForWidth(false)
    }
}

/** LifecycleEventEffect(event, owner = LocalLifecycleOwner when null, onEvent) */
object y60 {
    /**
     * Wraps onEvent in a () -> Unit and hands it to uiLifecycleEventEffect, which falls back to
     * LocalLifecycleOwner when owner is null.
     */
    @JvmStatic
    fun a(event: Lifecycle.Event, owner: LifecycleOwner?, onEvent: Function0<*>, composer: Composer, changed: Int) =
        uiLifecycleEventEffect(event, owner, { onEvent.invoke() }, composer, changed)
}

/** Pager-and-sheet insets: e = statusBars, f = navigationBars (WindowInsetsHolder.current) */
class yq2(@JvmField val e: WindowInsets, @JvmField val f: WindowInsets) {
    companion object {
        /**
         * The insets are read inside the composer through uiSystemBarInsets, and each call returns
         * a new yq2.
         */
        @JvmStatic
        fun a(composer: Composer): yq2 = uiSystemBarInsets(composer)
    }
}

/** material3 Text(...) with the shrunk parameter list */
object qb2 {
    /**
     * JvmName fixes the JVM name as b. onTextLayout is cast without a check to a TextLayoutResult
     * callback before being passed on to uiText.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, mask: Int
    ) = uiText(
        text, modifier, color, fontSize, letterSpacing, fontStyle, fontWeight, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout as ((TextLayoutResult) -> Unit)?, style, composer, changed, changed1, mask
    )
}
