/*
 * Gathers top-level helpers for a course timetable UI built from composable functions. The non-UI
 * helpers cover geometry on layout coordinates and packed float pairs, a semantics walk that
 * records scrollable nodes, text-handle positions, saturating duration math, a small least-squares
 * fit, font metadata lookup, a persistent linked-map removal and coroutine start-up. ScheduleApp
 * keeps the view model's UI state and theme and composes the main content. ScheduleScreen keeps
 * selection, editing and visibility state and, depending on which is set, opens DayCell,
 * ScheduleColumns, DayLabelsRow or ItemSheet, each drawn inside BottomSheetContainer. Every
 * composable builds a dirty mask with three bits per parameter, lets composer.shouldExecute choose
 * between its body and composer.skipToGroupEnd, reads and writes cached objects through
 * composer.rememberedValue and composer.updateRememberedValue in the same order on each pass, and ends by
 * storing an object built from its arguments in the scope from composer.endRestartGroup().
 */
@file:JvmName("ComposeUtilsKt")
@file:OptIn(InternalComposeApi::class)

package unnamed

import android.content.res.Configuration
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.ArrayList
import java.util.Arrays
import androidx.activity.ComponentActivity
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.OverscrollFactory
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassReference
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.foundation.pager.PagerState
import androidx.compose.animation.core.DecayAnimationSpec

/**
 * Binary-searches the IntervalList.Interval entries of vector, assumed sorted ascending by field a, for the last
 * entry whose a is not above value; only the first vector.i slots of vector.g are searched. Trace
 * with a values 0, 10, 20: value 15 gives mid 1, low becomes 2 and 15 < 20 returns 1; value 25
 * ends with low 2; value 5, or any value below the first start, ends at 0. An empty vector skips
 * the loop and also yields 0.
 */
fun findSegmentIndex(value: Int, vector: MutableVector<Any?>): Int {
    var high = vector.i - 1
    var low = 0
    while (low < high) {
        val mid = (high - low) / 2 + low
        val items = vector.g
        val midValue = (items[mid] as IntervalList.Interval<*>).a
        if (midValue == value) {
            return mid
        }
        if (midValue >= value) {
            high = mid - 1
            continue
        }
        // After moving low past mid, the next entry is checked at once: if value falls before its
        // start, mid is already the answer and the remaining passes are saved.
        low = mid + 1
        if (value < (items[low] as IntervalList.Interval<*>).a) {
            return mid
        }
    }
    return low
}

fun getBoundsInRoot(coordinates: LayoutCoordinates): Rect {
    val parent = coordinates.k()
    if (parent != null) {
        return parent.I(coordinates, true)
    }
    // The high 32 bits of K() become the right edge and the low 32 bits the bottom, each read as
    // an Int before conversion to Float; 0x0000006400000032 gives (0, 0, 100, 50).
    return Rect(0f, 0f, (coordinates.K() shr 32).toInt().toFloat(), (coordinates.K() and 0xffffffffL).toInt().toFloat())
}

/**
 * Computes the bounds of coordinates inside the outermost coordinator from findFirstCoordinator,
 * maps their corners back through that coordinator, and returns the axis-aligned box around the
 * four mapped points.
 */
fun getClippedBounds(coordinates: LayoutCoordinates, clip: Boolean): Rect {
    val root = findFirstCoordinator(coordinates)
    // The root size is packed as in getBoundsInRoot: width in the high 32 bits and height in the
    // low 32 bits, both as integers.
    val width = (root.K() shr 32).toInt().toFloat()
    val height = (root.K() and 0xffffffffL).toInt().toFloat()
    val bounds = root.I(coordinates, clip)
    var left = bounds.a
    // With clip set, each edge is clamped into 0..width or 0..height, so for a 100 by 200 root the
    // raw bounds (-10, 20, 120, 80) become (0, 20, 100, 80). Without clip the raw edges pass
    // through.
    if (clip) {
        if (left < 0f) left = 0f
        if (left > width) left = width
    }
    var top = bounds.b
    if (clip) {
        if (top < 0f) top = 0f
        if (top > height) top = height
    }
    var right = bounds.c
    if (clip) {
        if (right < 0f) right = 0f
        if (right > width) right = width
    }
    var bottom = bounds.d
    if (clip) {
        if (bottom < 0f) bottom = 0f
        if (bottom > height) bottom = height
    }
    // A box collapsed to zero width or height returns Rect.e without mapping any corner; raw bounds
    // (120, 20, 150, 80) in a 100-wide root clamp both left and right to 100 and end here.
    if (left == right || top == bottom) return Rect.e
    // Every corner is mapped separately before min and max are taken, so left stays at most right
    // and top at most bottom in whatever order the mapped corners come back.
    val topLeft = root.i(packFloatPair(left, top))
    val topRight = root.i(packFloatPair(right, top))
    val bottomRight = root.i(packFloatPair(right, bottom))
    val bottomLeft = root.i(packFloatPair(left, bottom))
    // Each mapped Long is unpacked in the same layout packFloatPair uses: raw float bits of x in
    // the high half and of y in the low half.
    val x1 = java.lang.Float.intBitsToFloat((topLeft shr 32).toInt())
    val x2 = java.lang.Float.intBitsToFloat((topRight shr 32).toInt())
    val x3 = java.lang.Float.intBitsToFloat((bottomLeft shr 32).toInt())
    val x4 = java.lang.Float.intBitsToFloat((bottomRight shr 32).toInt())
    val minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)))
    val maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)))
    val y1 = java.lang.Float.intBitsToFloat((topLeft and 0xffffffffL).toInt())
    val y2 = java.lang.Float.intBitsToFloat((topRight and 0xffffffffL).toInt())
    val y3 = java.lang.Float.intBitsToFloat((bottomLeft and 0xffffffffL).toInt())
    val y4 = java.lang.Float.intBitsToFloat((bottomRight and 0xffffffffL).toInt())
    val minY = Math.min(y1, Math.min(y2, Math.min(y3, y4)))
    val maxY = Math.max(y1, Math.max(y2, Math.max(y3, y4)))
    return Rect(minX, minY, maxX, maxY)
}

fun checkNotNull(value: Any?, message: String) {
    if (value == null) throw NullPointerException(message)
}

/**
 * Multiplies value by a millisecond factor chosen by unit.ordinal and saturates at
 * 0x3fffffffffffffff instead of overflowing. Ordinals 2 to 6 select the factors 1, 1000, 60000,
 * 3600000 and 86400000; any other ordinal is passed to c.i with the message and 0 is returned.
 */
fun multiplyDurationSaturated(value: Long, unit: DurationUnit): Long {
    val millis = when (unit.ordinal) {
        2 -> 1L
        3 -> 1000L
        4 -> 60000L
        5 -> 3600000L
        6 -> 86400000L
        else -> {
            c.i(unit, "Wrong unit for millisMultiplier: ")
            return 0L
        }
    }
    if (value == 0L) return 0L
    if (value == 1L) {
        if (millis <= 0x3fffffffffffffffL) return millis
    } else if (millis == 1L) {
        if (value <= 0x3fffffffffffffffL) return value
    } else {
        // bits is the sum of the two operands' bit lengths. Below 63 the product is under 2^62 and
        // cannot overflow; at exactly 63 it is under 2^63, still a valid positive Long, so it is
        // compared with the cap; anything wider saturates. Example: value 3 (2 bits) times 1000
        // (10 bits) gives 12, so 3000 is returned. A negative value uses all 64 bits and always
        // saturates here.
        val bits = 128 - java.lang.Long.numberOfLeadingZeros(value) - java.lang.Long.numberOfLeadingZeros(millis)
        if (bits < 63) return value * millis
        if (bits <= 63) {
            val product = value * millis
            if (product <= 0x3fffffffffffffffL) return product
        }
    }
    return 0x3fffffffffffffffL
}

/**
 * Builds a StaticLayout over charSequence from index 0 to end through StaticLayout.Builder after
 * checking the numeric arguments. Extra line spacing is fixed at 0 with multiplier 1 and indents
 * are cleared, so only the passed style values shape the lines.
 */
fun buildStaticLayout(
    charSequence: CharSequence,
    textPaint: TextPaint,
    width: Int,
    end: Int,
    textDirectionHeuristic: TextDirectionHeuristic,
    alignment: Layout.Alignment,
    maxLines: Int,
    truncateAt: TextUtils.TruncateAt?,
    ellipsizedWidth: Int,
    justificationMode: Int,
    includePad: Boolean,
    breakStrategy: Int,
    lineBreakStyle: Int,
    lineBreakWordStyle: Int,
    hyphenationFrequency: Int
): StaticLayout {
    // end is tested against 0 twice and against the text length; the builder range always starts
    // at 0. Each failed check goes to tn0.a with a message naming the argument.
    if (end < 0) tn0.a("invalid start value")
    val length = charSequence.length
    if (end < 0 || end > length) tn0.a("invalid end value")
    if (maxLines < 0) tn0.a("invalid maxLines value")
    if (width < 0) tn0.a("invalid width value")
    if (ellipsizedWidth < 0) tn0.a("invalid ellipsizedWidth value")
    val builder = StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width)
    builder.setTextDirection(textDirectionHeuristic)
    builder.setAlignment(alignment)
    builder.setMaxLines(maxLines)
    builder.setEllipsize(truncateAt)
    builder.setEllipsizedWidth(ellipsizedWidth)
    builder.setLineSpacing(0f, 1f)
    builder.setIncludePad(includePad)
    builder.setBreakStrategy(breakStrategy)
    builder.setHyphenationFrequency(hyphenationFrequency)
    builder.setIndents(null, null)
    builder.setJustificationMode(justificationMode)
    // Newer builder options are applied through helpers gated on SDK_INT: one from 28, one from 33
    // that receives lineBreakStyle and lineBreakWordStyle, and one from 35. Below 33 those two
    // style arguments have no effect.
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 28) j1.i(builder)
    if (sdkInt >= 33) q1.j(builder, lineBreakStyle, lineBreakWordStyle)
    if (sdkInt >= 35) ni1.c(builder)
    return builder.build()
}

/**
 * Sums pairwise products over first's length; second must be at least as long or indexing throws.
 * Empty arrays give 0, and [1, 2] with [3, 4] gives 11.
 */
fun dotProduct(first: FloatArray, second: FloatArray): Float {
    var sum = 0f
    val length = first.size
    for (index in 0 until length) sum += first[index] * second[index]
    return sum
}

/**
 * When node.g.t is false the result is Rect.e. Otherwise the coordinator from zi2.L(node, 8) is
 * used: with useOwnBounds its own t1() result is returned and clip is ignored; without it the
 * bounds are computed relative to the outermost coordinator, honoring clip.
 */
fun getLayoutBounds(node: Modifier.Node, useOwnBounds: Boolean, clip: Boolean): Rect {
    if (!node.g.t) return Rect.e
    if (!useOwnBounds) {
        val coordinator = zi2.L(node, 8)
        return findFirstCoordinator(coordinator).I(coordinator, clip)
    }
    return zi2.L(node, 8).t1()
}

/**
 * Climbs k() parents to the top of the chain; if that top is a b81 it then follows C links to the
 * last one. A top that is not a b81 is returned as it is, and coordinates with no parent start the
 * second phase from themselves.
 */
fun findFirstCoordinator(coordinates: LayoutCoordinates): LayoutCoordinates {
    var current = coordinates
    var parent = coordinates.k()
    while (parent != null) {
        current = parent
        parent = parent.k()
    }
    val coordinator = current as? b81 ?: return current
    // walk up the wrapping coordinators to the outermost one
    var outermost: b81 = coordinator
    var next = coordinator.C
    while (next != null) {
        outermost = next
        next = next.C
    }
    return outermost
}

/**
 * Maps the Class in type.a to its wrapper class for the eight primitive types and to Void for
 * void; any non-primitive class is returned unchanged.
 */
fun toBoxedClass(type: ClassReference): Class<*> {
    val javaType = type.a
    if (javaType.isPrimitive) {
        when (javaType.name) {
            "double" -> return Double::class.javaObjectType
            "int" -> return Int::class.javaObjectType
            "byte" -> return Byte::class.javaObjectType
            "char" -> return Char::class.javaObjectType
            "long" -> return Long::class.javaObjectType
            "void" -> return Void::class.java
            "boolean" -> return Boolean::class.javaObjectType
            "float" -> return Float::class.javaObjectType
            "short" -> return Short::class.javaObjectType
        }
    }
    return javaType
}

/**
 * Computes the packed x and y of a selection handle at offset. x comes from the paragraph layout's
 * j or k at the paragraph-local offset and y from multiParagraph.b of the line; both go through
 * p70.k with 0 and the width or height unpacked from layoutResult.c, then are packed with
 * packFloatPair.
 */
fun getCharBoundsPacked(layoutResult: TextLayoutResult, offset: Int, isStart: Boolean, areHandlesCrossed: Boolean): Long {
    val multiParagraph = layoutResult.b
    val size = layoutResult.c
    val line = multiParagraph.d(offset)
    // An offset whose line index is at or past multiParagraph.f returns the fixed Long constant
    // instead of packed coordinates.
    if (line >= multiParagraph.f) return 9205357640488583168L
    // The offset probed is offset itself for a start handle that is not crossed or an end handle
    // that is; in the other two cases it is offset - 1, clamped at 0, so an uncrossed end handle
    // at 5 probes 4. isLtr is true when layoutResult.a at that offset equals
    // layoutResult.h(offset).
    val isLtr = layoutResult.a(
        if (isStart && !areHandlesCrossed || !isStart && areHandlesCrossed) offset else Math.max(offset - 1, 0)
    ) == layoutResult.h(offset)
    multiParagraph.l(offset)
    val length = multiParagraph.a.g.h.length
    val paragraphs = multiParagraph.h
    // An offset equal to the text length goes straight to the last paragraph instead of through
    // l90.q.
    val info = paragraphs.get(if (offset == length) paragraphs.size - 1 else l90.q(offset, paragraphs))
    val paragraph = info.a
    // info.d turns the global offset into the paragraph's own offset before its layout is queried.
    val localOffset = info.d(offset)
    val layout = paragraph.d
    // isLtr picks layout.j, otherwise layout.k, both called with false as their second argument.
    val x = p70.k(
        if (isLtr) layout.j(localOffset, false) else layout.k(localOffset, false),
        0f,
        (size shr 32).toInt().toFloat()
    )
    val y = p70.k(multiParagraph.b(line), 0f, (size and 0xffffffffL).toInt().toFloat())
    return packFloatPair(x, y)
}

fun invalidateLayout(node: LayoutModifierNode) {
    zi2.N(node).G()
}

/**
 * Returns length minus padding. When flag bit 0x8 is set, one further byte is taken off first.
 * Example: length 10, flags 8, padding 3 gives 9 and then 6; padding 12 against 9 remaining goes
 * to c.v with a PROTOCOL_ERROR message, and 0 is returned if that call returns.
 */
fun getDataLengthWithoutPadding(length: Int, flags: Int, padding: Int): Int {
    var remaining = length
    if ((flags and 8) != 0) remaining--
    if (padding <= remaining) return remaining - padding
    c.v(ia0.g(padding, remaining, "PROTOCOL_ERROR padding ", " > remaining length "))
    return 0
}

fun createFlowCollector(block: Function2<Any?, Any?, Any?>, action: Function1<Any?, Any?>): rh1 {
    val wrapper = v(block, 11.toByte())
    zi2.k(1, action)
    return rh1(wrapper, action, 9.toByte())
}

/**
 * Returns color unchanged when factor is NaN or at least 1. Any smaller factor, 0 and negatives
 * included, multiplies Color.c(color), and that product goes to Color.b together with color; a factor of
 * 0.5 halves the value passed.
 */
fun scaleLongByFloat(factor: Float, color: Long): Long {
    if (!factor.isNaN() && !(factor >= 1.0f)) {
        return Color.b(Color.c(color) * factor, color)
    }
    return color
}

/**
 * Parses an ISO local date from what h52.H0 returns for text and 10, and formats it as month
 * number, the 月 character, day number and the 日 character, without zero padding: month 3 and day
 * 10 give 3月10日.
 */
fun formatChineseDate(text: String): String? {
    var result: Any?
    try {
        val date = LocalDate.parse(h52.H0(text, 10))
        result = "${date.monthValue}月${date.dayOfMonth}日"
    } catch (e: Throwable) {
        result = tq1(e)
    }
    return (if (result is tq1) null else result) as String?
}

/**
 * Fits y against x by least squares and writes the coefficients, lowest power first, into
 * coefficients. The degree is 2 once there are at least 3 samples and sampleCount - 1 otherwise,
 * so one point gives a constant and two points a line. The power matrix is orthonormalised column
 * by column into Q and upper-triangular R, then R times the coefficients equals Q transposed times
 * y is solved from the top power down. Example: x 0, 1 with y 1, 3 gives 1 and 2. x and y need
 * sampleCount entries and coefficients degree + 1.
 */
fun fitPolynomial(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
    // An empty sample set goes to sn0.a before any matrix is sized.
    if (sampleCount == 0) sn0.a("At least one point must be provided")
    var degree = 2
    if (2 >= sampleCount) degree = sampleCount - 1
    val terms = degree + 1
    val powers = Array(terms) { FloatArray(sampleCount) }
    for (sample in 0 until sampleCount) {
        powers[0][sample] = 1.0f
        for (term in 1 until terms) {
            powers[term][sample] = powers[term - 1][sample] * x[sample]
        }
    }
    val q = Array(terms) { FloatArray(sampleCount) }
    val r = Array(terms) { FloatArray(terms) }

    // Gram-Schmidt QR decomposition of the power matrix
    for (term in 0 until terms) {
        val column = q[term]
        System.arraycopy(powers[term], 0, column, 0, sampleCount)
        // Subtracting the projection on every earlier column leaves this column orthogonal to
        // them.
        for (previous in 0 until term) {
            val previousColumn = q[previous]
            val projection = dotProduct(column, previousColumn)
            for (sample in 0 until sampleCount) column[sample] -= previousColumn[sample] * projection
        }
        var norm = Math.sqrt(dotProduct(column, column).toDouble()).toFloat()
        // The norm is floored at 1e-6, so a column that collapses, as when all x values are equal,
        // is scaled without a division by zero.
        if (norm < 1.0E-6f) norm = 1.0E-6f
        val inverseNorm = 1.0f / norm
        for (sample in 0 until sampleCount) column[sample] *= inverseNorm
        // Row term of r holds this column's dot products with the power columns from term on;
        // entries left of the diagonal are set to 0, keeping r upper triangular for the back
        // substitution.
        val row = r[term]
        for (index in 0 until terms) {
            row[index] = if (index < term) 0f else dotProduct(column, powers[index])
        }
    }

    // back substitution
    for (term in degree downTo 0) {
        // value starts as the projection of y onto q[term]; the loop subtracts the already solved
        // higher coefficients weighted by this row of r, from degree down to term + 1, before
        // dividing by the diagonal.
        var value = dotProduct(q[term], y)
        val row = r[term]
        val next = term + 1
        if (next <= degree) {
            var index = degree
            while (true) {
                value -= row[index] * coefficients[index]
                if (index == next) break
                index--
            }
        }
        coefficients[term] = value / row[term]
    }
}

/**
 * Keeps a state created once from initialValue and a v22 effect over producer and that state, then
 * hands the effect to pl2.q with yk2.a as key. The same state object is returned on every pass.
 */
fun rememberLatest(producer: Function2<Any?, Any?, Any?>, composer: Composer, initialValue: Any?): MutableState<Any?> {
    var stateSlot = composer.rememberedValue()
    val empty: Any = uq.a
    // The state is created and stored only when the slot read back equals the empty sentinel;
    // afterwards it is reused, so a changed initialValue has no effect.
    if (stateSlot === empty) {
        stateSlot = c60.E(initialValue)
        composer.updateRememberedValue(stateSlot)
    }
    val state = stateSlot as MutableState<Any?>
    val changed = composer.h(producer)
    // The effect is rebuilt when composer.h reports producer as different or its slot is still
    // empty.
    var effect = composer.rememberedValue()
    if (changed || effect === empty) {
        effect = v22(producer, state, null, 0.toByte())
        composer.updateRememberedValue(effect)
    }
    pl2.q(effect as Function2<Any?, Any?, Any?>, composer, yk2.a)
    return state
}

/**
 * Reads the table directory of a mapped font file, finds the table tagged 'meta', looks there for
 * a data entry tagged 'Emji' or 'emji', and returns a u21 pointing into that data. A duplicate of
 * the buffer is read, so the caller's position and byte order stay as they were.
 */
fun readFontMetadata(mappedByteBuffer: MappedByteBuffer): u21? {
    val buffer = mappedByteBuffer.duplicate()
    buffer.order(ByteOrder.BIG_ENDIAN)
    (buffer as Buffer).position(buffer.position() + 4)
    // Skips the 4-byte version field to reach the 16-bit table count, read unsigned.
    val tableCount = buffer.short.toInt() and 0xffff
    // More than 100 tables goes straight to the failure path without scanning.
    if (tableCount <= 100) {
        (buffer as Buffer).position(buffer.position() + 6)
        // After the remaining 6 header bytes, each table record is 16 bytes: tag, 4 skipped bytes,
        // the offset read as an unsigned 32-bit value, and 4 more skipped bytes.
        var tableIndex = 0
        var metaOffset: Long
        while (true) {
            if (tableIndex >= tableCount) {
                // Running out of records leaves metaOffset at -1, which leads to the failure
                // report.
                metaOffset = -1L
                break
            }
            val tag = buffer.int
            (buffer as Buffer).position(buffer.position() + 4)
            metaOffset = buffer.int.toLong() and 0xffffffffL
            (buffer as Buffer).position(buffer.position() + 4)
            // 'meta' table tag
            if (1835365473 == tag) break
            tableIndex++
        }
        if (metaOffset != -1L) {
            // metaOffset counts from the start of the buffer, so the move is computed relative to
            // the current position; 12 header bytes are then skipped before the unsigned entry
            // count.
            val skip = (metaOffset - buffer.position()).toInt()
            (buffer as Buffer).position(buffer.position() + skip)
            (buffer as Buffer).position(buffer.position() + 12)
            val entryCount = buffer.int.toLong() and 0xffffffffL
            var entryIndex = 0
            // Each entry is 12 bytes: tag, a data offset relative to the table start, and a length
            // that is read and dropped. A matching entry moves the position to metaOffset plus its
            // offset.
            while (entryIndex < entryCount) {
                val tag = buffer.int
                val dataOffset = buffer.int.toLong() and 0xffffffffL
                buffer.int
                // 'Emji' and 'emji' data tags
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++
                    continue
                }
                (buffer as Buffer).position((dataOffset + metaOffset).toInt())
                val metadata = u21()
                // From here on all reads are little-endian, unlike the big-endian headers above,
                // and this switched buffer is the one kept in the u21.
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                val rootOffset = buffer.getInt(buffer.position())
                val tablePosition = buffer.position() + rootOffset
                metadata.j = buffer
                metadata.g = tablePosition
                // The root table lies at the data start plus the Int stored there, and the vtable
                // at the table position minus the Int stored at the table; the vtable's first
                // short is kept in i.
                val vtablePosition = tablePosition - buffer.getInt(tablePosition)
                metadata.h = vtablePosition
                metadata.i = (metadata.j as ByteBuffer).getShort(vtablePosition).toInt()
                return metadata
            }
        }
        // Reached when no entry has either tag; both failure paths report through c.v and return
        // null.
        c.v("Cannot read metadata.")
        return null
    }
    c.v("Cannot read metadata.")
    return null
}

/**
 * Removes key from an insertion-ordered persistent map held in oo1.z. Each map value dy0 links to
 * its previous (a) and next (b) keys, and hi1 holds the first key, the last key and the map.
 */
fun removeFromMap(key: xj1?) {
    var stateFlow: MutableStateFlow<Any?>
    var current: hi1
    var updated: hi1
    // Each pass reads the flow again and rebuilds updated from that value, repeating until
    // stateFlow.h(current, updated) returns true.
    do {
        stateFlow = oo1.z
        current = stateFlow.value as hi1
        var map = current.i
        val links = map.get(key) as dy0?
        if (links == null) {
            // An absent key leaves updated identical to current, which ends the loop without a
            // write.
            updated = current
        } else {
            var previous = links.a
            val next = links.b
            val root = map.g
            // The key is removed from the trie root using its hash, or 0 for a null key. If root.v
            // returns the same root the map is kept; otherwise size map.h drops by one, and a null
            // root becomes the shared ai1.i.
            val newRoot = root.v(key?.hashCode() ?: 0, 0, key)
            if (root !== newRoot) {
                map = if (newRoot == null) ai1.i else ai1(newRoot, map.h - 1)
            }
            // y2.S stands for a missing neighbour. The previous entry's next link skips over the
            // removed key and the next entry's previous link points back past it, so the chain
            // stays connected.
            val none = y2.S
            if (previous !== none) {
                val previousLinks = map.get(previous)!! as dy0
                map = map.a(previous, dy0(previousLinks.a, next))
            }
            if (next !== none) {
                val nextLinks = map.get(next)!! as dy0
                map = map.a(next, dy0(previous, nextLinks.b))
            }
            // The first key changes only when the removed key had no previous entry, and then next
            // becomes first; the last key changes only when it had no next entry, and then
            // previous becomes last. Removing B from A, B, C keeps A first and C last and links A
            // to C.
            val first = if (previous !== none) current.g else next
            if (next !== none) {
                previous = current.h
            }
            updated = hi1(first, previous, map)
        }
    } while (current !== updated && !stateFlow.h(current, updated))
}

/**
 * Runs block with receiver and coroutine as its completion, then settles coroutine with the
 * outcome and either returns the suspension marker or the value from zi2.X, or throws.
 */
fun runCoroutineBlock(coroutine: au1, alwaysRethrow: Boolean, receiver: Any?, block: Function2<Any?, Any?, Any?>): Any? {
    var result: Any?
    try {
        // A uf block is called directly through h after zi2.k(2, block); any other block goes
        // through p50.S.
        if (block !is uf) {
            result = p50.S(block, receiver, coroutine)
        } else {
            zi2.k(2, block)
            result = block.h(receiver, coroutine)
        }
    } catch (e: n10) {
        val cause = e.g
        coroutine.U(cp(cause, false))
        throw cause
    } catch (e: Throwable) {
        result = cp(e, false)
    }
    val suspended = lv.COROUTINE_SUSPENDED
    // Only a non-suspended result reaches coroutine.V; if V returns zi2.r the suspension marker is
    // returned as well.
    if (result !== suspended) {
        val state = coroutine.V(result)
        if (state !== zi2.r) {
            // A cp state is thrown, unless alwaysRethrow is false and its exception is a TimeoutCancellationException whose
            // g is this coroutine; then the original result is thrown if it was a cp and returned
            // otherwise.
            coroutine.k0()
            if (state is cp) {
                if (!alwaysRethrow) {
                    val exception = state.a
                    if (exception is TimeoutCancellationException && exception.g === coroutine) {
                        if (result is cp) {
                            throw result.a
                        }
                        return result
                    }
                }
                throw state.a
            }
            return zi2.X(state)
        }
    }
    return suspended
}

/**
 * Starts a coroutine running dy with started, the upstream flow and a state made by
 * vh.g(initialValue), and returns the state and job together as un1.
 */
fun createDeferredState(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, initialValue: Float?): un1 {
    val sharing = rh1(flow, h70.g, 11.toByte())
    val state = vh.g(initialValue)
    val context = sharing.c_2 as CoroutineContext
    val upstream = sharing.b as Flow<Any?>
    // The start mode is DEFAULT when started equals mz1.a and UNDISPATCHED otherwise.
    val start = if (started == mz1.a) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
    val block = dy(started, upstream, state, initialValue, null)
    // The context from scope.f() is merged with the sharing context through kn.p; s10.a is added
    // only when the merged context is not s10.a itself and has no y2.K element.
    var newContext = kn.p(scope.f(), context, true)
    val dispatcher = s10.a
    if (newContext !== dispatcher && newContext.n(y2.K) == null) {
        newContext = newContext.i(dispatcher)
    }
    val job: x32 = if (start == CoroutineStart.LAZY) cw0(newContext, block) else x32(newContext, true)
    job.j0(start, job, block)
    return un1(state, job)
}

/**
 * Formats value with one decimal, rounding half up on the scaled value; NaN and the infinities get
 * fixed strings.
 */
fun formatFloatRounded(value: Float): String {
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) {
        if (value < 0.0f) return "-Infinity"
        return "Infinity"
    }
    // decimals is always 1, so factor is 10. Example: 1.26 scales to about 12.6, truncates to 12,
    // and the 0.6 remainder rounds up to 13, giving "1.3".
    val decimals = Math.max(1, 0)
    val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
    val scaled = value * factor
    val truncated = scaled.toInt()
    // A negative value truncates toward zero and its remainder is never at least 0.5, so -1.26
    // gives -1.2. Magnitudes beyond the Int range make toInt saturate.
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
    if (decimals > 0) return rounded.toString()
    return rounded.toInt().toString()
}

/**
 * Walks the semantics subtree of node depth first with an explicit stack and appends a du1 record
 * to output for each visible node with a scroll action and a positive scroll range, with depth + 1
 * and its clipped bounds. Below such a node the walk continues through a recursive call at the new
 * depth, so depth counts nested scrollable nodes rather than tree levels.
 */
fun collectSemanticsNodes(node: SemanticsNode, depth: Int, output: MutableVector<du1>) {
    val stack = k61(arrayOfNulls<SemanticsNode>(16))
    var children = node.i(false, false)
    while (true) {
        // Each round appends the current children to the stack; the inner loop pops from the end
        // and returns once the stack is empty.
        stack.d(stack.i, children)
        while (true) {
            val size = stack.i
            if (size == 0) return
            val child = stack.k(size - 1) as SemanticsNode
            val hidden = pl2.Y(child)
            val config = child.d
            val properties = config.g
            // Nodes flagged by pl2.Y or carrying SemanticsProperties.j are dropped with their whole subtree, since
            // none of their children are pushed.
            if (!hidden && !properties.c(SemanticsProperties.j)) {
                // A node that passes without a coordinator throws the exception built by ia0.f.
                val coordinator = child.d() ?: throw ia0.f("Expected semantics node to have a coordinator.")
                val bounds = p70.W(getClippedBounds(coordinator, true))
                // Bounds with no width or height also drop the node and its subtree.
                if (bounds.a < bounds.c && bounds.b < bounds.d) {
                    // A scroll range counts only when its b.a() value is above 0; the scrollable
                    // node's own children are then covered by the recursive call and are not
                    // pushed here.
                    val scrollAction = config.g.g(SemanticsActions.e) as Function2<Any?, Any?, Any?>?
                    val scrollRange = properties.g(SemanticsProperties.w) as ScrollAxisRange?
                    if (scrollAction != null && scrollRange != null && (scrollRange.b.a() as Number).toFloat() > 0.0f) {
                        val childDepth = 1 + depth
                        output.i(du1(child, childDepth, bounds, coordinator))
                        collectSemanticsNodes(child, childDepth, output)
                        continue
                    }
                    // A visible node that is not scrollable contributes only its children, which
                    // the outer loop pushes after this break.
                    children = child.i(false, false)
                    break
                }
            }
        }
    }
}

/**
 * Shows items in a bottom sheet through BottomSheetContainer, with content from ComposableLambda built from
 * typography, colors, items and onAction. items sits in bits 1 to 3 of dirty (4 when composer.f
 * reports a difference, else 2), onDismiss in bits 4 to 6 only as given in changed, and onAction
 * in bits 7 to 9 (256 or 128).
 */
fun DayLabelsRow(items: List<*>, onDismiss: Function0<Any?>, onAction: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-798619630)
    val dirty = (if (composer.f(items)) 4 else 2) or changed or (if (composer.h(onAction)) 256 else 128)
    // The mask 0x93 keeps bit 0 and the low bit of each group; it equals 146 (2 + 16 + 128) only
    // when every group holds its lower code, and that comparison goes to composer.shouldExecute with bit 0.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        // 54 is 0x36, filling both argument groups of BottomSheetContainer so it takes them as
        // given without comparing.
        BottomSheetContainer(
            onDismiss,
            hq0.S(870324907, ComposableLambda(typography, colors, items, onAction, 4.toByte()), composer),
            composer,
            54
        )
    } else {
        composer.skipToGroupEnd()
    }
    // After either branch, a non-null scope receives an e9 built from the same arguments and the
    // original changed with variant 8; every composable below ends the same way with its own type.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = e9(items, onDismiss, onAction, changed, 8.toByte())
    }
}

/**
 * Builds the course edit sheet: text states seeded from course, start and end section states, a
 * week-mode state and a custom week list, each cached and rebuilt only when its inputs differ. It
 * derives the week list from the mode, looks up the start and end times of the chosen sections,
 * and passes everything to CourseEditorContent inside BottomSheetContainer.
 */
fun ScheduleColumns(
    weekday: Int,
    startSection: Int,
    endSection: Int,
    weekCount: Int,
    sections: List<*>,
    course: CourseData?,
    onSave: Function1<Any?, Any?>,
    onDismiss: Function0<Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-65143763)
    val baseDirty = changed or (if (composer.d(weekday)) 4 else 2) or (if (composer.d(startSection)) 32 else 16) or
        (if (composer.d(endSection)) 256 else 128) or (if (composer.d(weekCount)) 2048 else 1024) or
        (if (composer.f(sections)) 16384 else 8192)
    // course is compared only when changed leaves its group, bits 16 and 17, at 0; otherwise the
    // caller's code stands. onSave adds 1048576 or 524288 in bits 19 to 21.
    val dirty = (if ((changed and 0x30000) == 0) baseDirty or (if (composer.f(course)) 131072 else 65536) else baseDirty) or
        (if (composer.h(onSave)) 1048576 else 524288)
    // 0x492493 keeps bit 0 and the low bit of eight groups; 4793490, which is 0x492492, is the
    // all-lower-codes pattern.
    if (composer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        // weeks starts as jn.F0 over lp0(1, weekCount, 1) and is replaced below by the list for
        // the current week mode.
        var weeks: List<*> = jn.F0(lp0(1, weekCount, 1))
        // courseChanged holds when the course group equals 131072, the code set when composer.f
        // reported a difference or the caller passed it.
        val courseChanged = (dirty and 0x70000) == 131072
        val empty: Any = uq.a

        var nameSlot = composer.rememberedValue()
        // The name, teacher and room factories xz1 are rebuilt when course changes and passed to
        // r60.T with no extra inputs.
        if (courseChanged || nameSlot === empty) {
            nameSlot = xz1(course, 0.toByte())
            composer.updateRememberedValue(nameSlot)
        }
        val nameState = r60.T(arrayOfNulls<Any>(0), nameSlot as Function0<Any?>, composer, 0) as MutableState<Any?>

        var teacherSlot = composer.rememberedValue()
        if (courseChanged || teacherSlot === empty) {
            teacherSlot = xz1(course, 1.toByte())
            composer.updateRememberedValue(teacherSlot)
        }
        val teacherState = r60.T(arrayOfNulls<Any>(0), teacherSlot as Function0<Any?>, composer, 0) as MutableState<Any?>

        var roomSlot = composer.rememberedValue()
        if (courseChanged || roomSlot === empty) {
            roomSlot = xz1(course, 2.toByte())
            composer.updateRememberedValue(roomSlot)
        }
        val roomState = r60.T(arrayOfNulls<Any>(0), roomSlot as Function0<Any?>, composer, 0) as MutableState<Any?>

        // The start factory is also rebuilt when startSection's group is 32, and the end factory
        // when endSection's group is 256, so a different section argument gives a fresh yz1 even
        // for the same course.
        val startChanged = courseChanged or ((dirty and 0x70) == 32)
        var startSlot = composer.rememberedValue()
        if (startChanged || startSlot === empty) {
            startSlot = yz1(course, startSection, 0.toByte())
            composer.updateRememberedValue(startSlot)
        }
        val startSectionState = r60.T(arrayOfNulls<Any>(0), startSlot as Function0<Any?>, composer, 0) as MutableIntState

        val endChanged = ((dirty and 0x380) == 256) or courseChanged
        var endSlot = composer.rememberedValue()
        if (endChanged || endSlot === empty) {
            endSlot = yz1(course, endSection, 1.toByte())
            composer.updateRememberedValue(endSlot)
        }
        val endSectionState = r60.T(arrayOfNulls<Any>(0), endSlot as Function0<Any?>, composer, 0) as MutableIntState

        // With a course, its weeks from xn2.d(course.g) are the initial selection; with no course
        // the full list built above is used.
        val selectedWeeks: List<*> = if (course != null) xn2.d(course.g) else weeks

        val weeksChanged = composer.h(selectedWeeks) or composer.h(weeks)
        var modeSlot = composer.rememberedValue()
        if (weeksChanged || modeSlot === empty) {
            modeSlot = q71(selectedWeeks, weeks, 6.toByte())
            composer.updateRememberedValue(modeSlot)
        }
        val weekModeState = r60.T(arrayOfNulls<Any>(0), modeSlot as Function0<Any?>, composer, 0) as MutableState<Any?>

        val selectedChanged = composer.h(selectedWeeks)
        var customSlot = composer.rememberedValue()
        if (selectedChanged || customSlot === empty) {
            customSlot = ListValueSupplier(selectedWeeks, 2.toByte())
            composer.updateRememberedValue(customSlot)
        }
        val customWeeksState = r60.T(arrayOfNulls<Any>(0), customSlot as Function0<Any?>, composer, 0) as MutableState<Any?>

        // 1 = odd weeks, 2 = even weeks, 3 = custom weeks
        val ordinal = (weekModeState.value as yn2).ordinal
        // Ordinal 0 keeps weeks as built. With weekCount 6, ordinal 1 leaves 1, 3, 5 and ordinal 2
        // leaves 2, 4, 6; ordinal 3 copies the custom list through jn.B0. Any other ordinal calls
        // c.o() and returns before the sheet and the restart object.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        c.o()
                        return
                    }
                    weeks = jn.B0(customWeeksState.value as List<*>)
                } else {
                    val filtered = ArrayList<Any?>()
                    for (week in weeks) {
                        if ((week as Number).toInt() % 2 == 0) filtered.add(week)
                    }
                    weeks = filtered
                }
            } else {
                val filtered = ArrayList<Any?>()
                for (week in weeks) {
                    if ((week as Number).toInt() % 2 == 1) filtered.add(week)
                }
                weeks = filtered
            }
        }
        // weekday is read as 1-based: entry weekday - 1 of wt1.a follows the fixed prefix
        // character.
        val title = "周" + wt1.a.get(weekday - 1)
        // Section numbers are 1-based as well. Each lookup is cast to a nullable SectionTime, and a
        // missing entry leaves startTime or endTime null; the start time is field b of the start
        // section, the end time field c of the end section.
        val startSlotInfo = jn.q0(startSectionState.h() - 1, sections) as SectionTime?
        val startTime: LocalTime? = startSlotInfo?.b
        val endSlotInfo = jn.q0(endSectionState.h() - 1, sections) as SectionTime?
        val endTime: LocalTime? = endSlotInfo?.c
        BottomSheetContainer(
            onDismiss,
            hq0.S(
                325623622,
                CourseEditorContent(
                    course, typography, colors, nameState, weekModeState, weekCount, customWeeksState, weeks, title,
                    onSave, roomState, teacherState, weekday, startSectionState, endSectionState, startTime, endTime
                ),
                composer
            ),
            composer,
            54
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = a02(weekday, startSection, endSection, weekCount, sections, course, onSave, onDismiss, changed)
    }
}

/**
 * Shows the detail sheet of one course: start and end times from sections, how many of its weeks
 * remain from the current week on, and an extra count from schedule.h, handed to CourseDetailContent with the
 * callbacks.
 */
fun DayCell(
    course: CourseData,
    schedule: Term,
    sections: List<*>,
    date: LocalDate,
    timeSlotCount: Int,
    onEdit: Function1<Any?, Any?>,
    onOpen: Function0<Any?>?,
    onRemove: Function1<Any?, Any?>,
    onDismiss: Function0<Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1363616671)
    // Eight parameters are compared, three bits each from bit 1; onDismiss, the ninth, is never
    // compared and relies on the caller's bits 25 to 27. ScheduleScreen passes 100663296, which is
    // 0x6000000, setting bits 25 and 26.
    val dirty = changed or (if (composer.f(course)) 4 else 2) or (if (composer.f(schedule)) 32 else 16) or
        (if (composer.f(sections)) 256 else 128) or (if (composer.h(date)) 2048 else 1024) or
        (if (composer.d(timeSlotCount)) 16384 else 8192) or (if (composer.h(onEdit)) 131072 else 65536) or
        (if (composer.h(onOpen)) 1048576 else 524288) or (if (composer.h(onRemove)) 8388608 else 4194304)
    // 0x2492493 picks bit 0 and the low bit of all nine groups; 38347922 is 0x2492492, each group
    // at its lower code, which the caller's bit 25 matches.
    if (composer.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        val startSlot = jn.q0(course.e - 1, sections) as SectionTime?
        var endTime: LocalTime? = null
        val startTime: LocalTime? = if (startSlot != null) startSlot.b else null
        val endSlot = jn.q0(course.f - 1, sections) as SectionTime?
        if (endSlot != null) {
            endTime = endSlot.c
        }
        // A date for which schedule.g returns null counts as week 0, so the count below starts
        // from week 1.
        val currentWeek = schedule.g(date) ?: 0
        val weeks = xn2.d(course.g)
        var remainingWeeks: Int
        if (weeks.isEmpty()) {
            remainingWeeks = 0
        } else {
            val size = weeks.size
            var index = 0
            remainingWeeks = 0
            // Counts course weeks at or after max(currentWeek, 1): weeks 1, 3, 5, 7 with current
            // week 4 give 2, and with current week 0 all four count.
            while (index < size) {
                val week = weeks.get(index)
                index++
                if ((week as Number).toInt() >= Math.max(currentWeek, 1)) {
                    remainingWeeks++
                    if (remainingWeeks < 0) throw ArithmeticException("Count overflow has happened.")
                }
            }
        }
        // A course.a with no entry in schedule.h shows 0.
        val extra = schedule.h.get(course.a)
        val extraValue = extra ?: 0
        BottomSheetContainer(
            onDismiss,
            hq0.S(
                -1938426458,
                CourseDetailContent(course, typography, colors, startTime, endTime, remainingWeeks, extraValue, onEdit, onOpen, timeSlotCount, onRemove),
                composer
            ),
            composer,
            54
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = c02(course, schedule, sections, date, timeSlotCount, onEdit, onOpen, onRemove, onDismiss, changed)
    }
}

/**
 * Emits a row holding the label text and a weighted column with value and an optional subtitle.
 * Bit 4 of defaults marks subtitle as left at its default, and then null is used for it.
 */
fun LabeledValueRow(label: String, value: String, subtitle: String?, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-1300029513)
    // value is compared only when changed leaves bits 4 and 5 clear; label is never compared, so
    // its group comes from changed alone.
    val valueDirty = if ((changed and 0x30) == 0) changed or (if (composer.f(value)) 32 else 16) else changed
    val subtitleDefault = defaults and 4
    val dirty: Int
    var subtitleValue: String?
    if (subtitleDefault != 0) {
        // With the default flag, the subtitle group is forced to 0x180 without a comparison; the
        // null substitution happens inside the body, and the restart object receives the
        // substituted value.
        dirty = valueDirty or 0x180
        subtitleValue = subtitle
    } else {
        subtitleValue = subtitle
        dirty = valueDirty or (if (composer.f(subtitle)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        if (subtitleDefault != 0) {
            subtitleValue = null
        }
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        val rowModifier = vh.F(kn.n(u31.a, 1.0f), 0f, 0f, 0f, 14.0f, 7)
        val rowPolicy = hs1.a(py.b, y2.q, composer, 0)
        val rowKey = java.lang.Long.hashCode(composer.T)
        val rowLocals = composer.l()
        val rowNodeModifier = m5.B(composer, rowModifier)
        // Each node follows the same steps: composer.a0, then composer.k when composer.S is true
        // or composer.k0 otherwise, then the measure policy, local map and compound key setters,
        // e60.S, and the modifier setter last. The row opened here and the column below are
        // matched by the two p(true) calls at the end.
        composer.a0()
        if (composer.S) {
            composer.k()
        } else {
            composer.k0()
        }
        val setMeasurePolicy = y2.D
        e60.W(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = y2.C
        e60.W(setLocalMap, composer, rowLocals)
        val setCompoundKey = y2.E
        e60.W(setCompoundKey, composer, rowKey)
        e60.S(composer)
        val setModifier = y2.B
        e60.W(setModifier, composer, rowNodeModifier)
        // The label text gets 54 for its first two groups. The value text gets (dirty shr 3) and
        // 0xe, moving value's group from bits 4 to 6 into bits 1 to 3; the subtitle uses shr 6 the
        // same way.
        qb2.b(label, kn.a0(52.0f), colors.h, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.e, composer, 54, 0, 131064)
        val weighted = wu0(1.0f, true)
        val columnPolicy = ho.a(py.c_2, y2.t, composer, 0)
        val columnKey = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnNodeModifier = m5.B(composer, weighted)
        composer.a0()
        if (composer.S) {
            composer.k()
        } else {
            composer.k0()
        }
        e60.W(setMeasurePolicy, composer, columnPolicy)
        e60.W(setLocalMap, composer, columnLocals)
        ia0.s(columnKey, composer, setCompoundKey, composer)
        e60.W(setModifier, composer, columnNodeModifier)
        qb2.b(value, null, colors.f, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.e, composer, (dirty shr 3) and 0xe, 0, 131066)
        if (subtitleValue != null) {
            // X gets a different key in each branch, and the p(false) after the if pairs with
            // whichever one ran.
            composer.X(-581527855)
            qb2.b(subtitleValue, null, colors.h, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.i, composer, (dirty shr 6) and 0xe, 0, 131066)
        } else {
            composer.X(-581477883)
        }
        composer.p(false)
        composer.p(true)
        composer.p(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = l02(changed, defaults, label, value, subtitleValue)
    }
}

/**
 * Fills in pager defaults and delegates to PagerLayout. When bit 0 of changed is set and
 * composer.x() is false the passed padding, page size, alignment, fling, nested scroll, snap and
 * overscroll are used as given. Otherwise it builds zero padding, y2.r alignment, a TargetedFlingBehavior fling, an
 * nz nested-scroll object, SnapPosition.Start.s, an OverscrollEffect from the ee1.a local when one exists, PageSize.Fill.g and scrolling
 * enabled.
 */
fun PagerContent(
    state: PagerState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    pageSize: PageSize.Fill,
    beyondViewportPageCount: Int,
    verticalAlignment: Alignment.Vertical,
    flingBehavior: TargetedFlingBehavior,
    userScrollEnabled: Boolean,
    key: Function1<Any?, Any?>,
    nestedScroll: NestedScrollConnection,
    snapPosition: SnapPosition.Start,
    overscroll: OverscrollEffect?,
    pageContent: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1860873769)
    // Only state is compared; 0x365b0d80 writes fixed codes into the other groups.
    val dirty = changed or (if (composer.f(state)) 4 else 2) or 0x365b0d80
    var scrollEnabled = userScrollEnabled
    val paddingValue: PaddingValues
    val pageSizeValue: PageSize.Fill
    val alignmentValue: Alignment.Vertical
    val flingValue: TargetedFlingBehavior
    val nestedScrollValue: NestedScrollConnection
    val snapValue: SnapPosition.Start
    val overscrollValue: OverscrollEffect?
    if (composer.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
        composer.T()
        val flags: Int
        // On the defaults path userScrollEnabled and nestedScroll are replaced as well, whatever
        // was passed.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.skipToGroupEnd()
            // 0xfe3fffff clears bits 22, 23 and 24, the group of userScrollEnabled.
            flags = dirty and 0xfe3fffff.toInt()
            paddingValue = contentPadding
            pageSizeValue = pageSize
            alignmentValue = verticalAlignment
            flingValue = flingBehavior
            nestedScrollValue = nestedScroll
            snapValue = snapPosition
            overscrollValue = overscroll
        } else {
            paddingValue = pe1(0f, 0f, 0f, 0f)
            alignmentValue = y2.r
            val flingFlags = (dirty and 0xe) or 0x30000
            val tracker = hf1()
            val densityLocal = nr.h
            val density = composer.j(densityLocal) as Density
            // The ry decay holder over fl1(density) is rebuilt when density.b() differs from the
            // stored value.
            val densityChanged = composer.c(density.b())
            var decaySlot = composer.rememberedValue()
            val empty: Any = uq.a
            if (densityChanged || decaySlot === empty) {
                val decayFlow = fl1(density)
                decaySlot = ry(decayFlow)
                composer.updateRememberedValue(decaySlot)
            }
            val decay = decaySlot as DecayAnimationSpec<Float>
            val snapSpec = pl2.l0(0f, 400.0f, 1.0f, 1)
            val currentDensity = composer.j(densityLocal) as Density
            val layoutDirectionLocal = nr.n
            val layoutDirection = composer.j(layoutDirectionLocal) as LayoutDirection
            // The live composer.f(state) runs when the group's two low bits are 0 or its top bit
            // is set, since xor 6 then exceeds 4; otherwise a group of 4 counts as changed and 2
            // or 6 as unchanged. The same test appears for every group compared in PagerContent
            // and PagerLayout.
            val flingChanged = ((((flingFlags and 0xe) xor 6) > 4 && composer.f(state)) || (flingFlags and 6) == 4) or
                composer.f(decay) or composer.f(snapSpec) or composer.f(tracker) or composer.f(currentDensity) or
                composer.d(layoutDirection.ordinal)
            var flingSlot = composer.rememberedValue()
            if (flingChanged || flingSlot === empty) {
                // TargetedFlingBehavior combines bo0, which wraps a zs for state and the layout direction, with the
                // decay and the snap spec; it is rebuilt when any of those, the tracker or the
                // density differs.
                val layoutInfo = zs(state, layoutDirection, 1.toByte())
                val layoutInfoProvider = bo0(state, layoutInfo, tracker)
                val created = b22(layoutInfoProvider, decay, snapSpec)
                composer.updateRememberedValue(created)
                flingSlot = created
            }
            flingValue = flingSlot as TargetedFlingBehavior
            flags = dirty and 0xfe3fffff.toInt()
            val nestedFlags = (dirty and 0xe) or 0x1b0
            val nestedLayoutDirection = composer.j(layoutDirectionLocal) as LayoutDirection
            val nestedChanged = ((((nestedFlags and 0xe) xor 6) > 4 && composer.f(state)) || (nestedFlags and 6) == 4) or
                composer.d(nestedLayoutDirection.ordinal)
            var nestedSlot = composer.rememberedValue()
            if (nestedChanged || nestedSlot === empty) {
                nestedSlot = nz(state, nestedLayoutDirection)
                composer.updateRememberedValue(nestedSlot)
            }
            val nestedConnection = nestedSlot as NestedScrollConnection
            snapValue = SnapPosition.Start.s
            composer.X(282942128)
            // X and p(false) bracket the overscroll lookup in both branches; with no config from
            // ee1.a no overscroll is used.
            val overscrollConfig = composer.j(ee1.a) as OverscrollFactory?
            if (overscrollConfig == null) {
                composer.p(false)
                overscrollValue = null
            } else {
                val configChanged = composer.f(overscrollConfig)
                var overscrollSlot = composer.rememberedValue()
                if (configChanged || overscrollSlot === empty) {
                    // The OverscrollEffect is rebuilt from the config's four fields only when composer.f reports
                    // the config as different.
                    overscrollSlot = i6(overscrollConfig.a, overscrollConfig.b, overscrollConfig.c, overscrollConfig.d)
                    composer.updateRememberedValue(overscrollSlot)
                }
                overscrollValue = overscrollSlot as OverscrollEffect
                composer.p(false)
            }
            pageSizeValue = PageSize.Fill.g
            scrollEnabled = true
            nestedScrollValue = nestedConnection
        }
        composer.q()
        // (flags shl 3) and 0x70 moves state's group from bits 1 to 3 into bits 4 to 6, matching
        // state's second place in PagerLayout; 0x36186d86 and 1797510 carry fixed codes for the
        // rest.
        PagerLayout(
            modifier, state, paddingValue, flingValue, scrollEnabled, overscrollValue, beyondViewportPageCount,
            pageSizeValue, nestedScrollValue, key, alignmentValue, snapValue, pageContent, composer,
            ((flags shl 3) and 0x70) or 0x36186d86, 1797510
        )
    } else {
        // When the body is skipped the arguments are kept as passed, and the restart object below
        // receives them.
        composer.skipToGroupEnd()
        paddingValue = contentPadding
        pageSizeValue = pageSize
        alignmentValue = verticalAlignment
        flingValue = flingBehavior
        nestedScrollValue = nestedScroll
        snapValue = snapPosition
        overscrollValue = overscroll
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ve1(
            state, modifier, paddingValue, pageSizeValue, beyondViewportPageCount, alignmentValue, flingValue,
            scrollEnabled, key, nestedScrollValue, snapValue, overscrollValue, pageContent, changed
        )
    }
}

fun createDescriptorWrapper(descriptor: KSerializer<*>, name: String): SerialDescriptor {
    return on0(name, pn0(descriptor))
}

/**
 * Draws the schedule screen and its sheets from uiState. It keeps state for the selected course,
 * the course being edited, two visibility flags, a saved value, a page index and a SnackbarHostState controller,
 * launches two effects keyed by ids from uiState, and composes the main content through qa1. Then,
 * in a fixed order, it adds DayCell for a selected course, ScheduleColumns for an edited one,
 * DayLabelsRow when the list flag is set, and ItemSheet when the item flag is set and uiState.b()
 * is not null.
 */
fun ScheduleScreen(uiState: CalendarState, viewModel: AccountSyncViewModel, mode: DayOfWeekPhase, onNavigate: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(524022527)
    // Bit 8 and bit 0x40 of changed switch the uiState and viewModel comparisons from composer.f
    // to composer.h; later key checks repeat that choice with the same bits.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(uiState) else composer.h(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(viewModel) else composer.h(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.d(mode.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onNavigate)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the low bits of the four groups; 1170 (2 + 16 + 128 + 1024) is the
    // all-lower-codes pattern.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        val data = uiState.b
        val schedule = data.b()
        // Without a schedule nothing is drawn: a variant 0 restart object is stored and the
        // function returns before any of the state below is created.
        if (schedule == null) {
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = oa1(uiState, viewModel, mode, onNavigate, changed, 0.toByte())
            }
            return
        }
        val settings = data.c
        val now = zt1.a()
        var clockSlot = composer.rememberedValue()
        val empty: Any = uq.a
        if (clockSlot === empty) {
            clockSlot = r81(2, null, 1.toByte())
            composer.updateRememberedValue(clockSlot)
        }
        // The clock state starts at now and is handed to the r81 producer through rememberLatest;
        // today is derived from its value on every pass.
        val nowState = rememberLatest(clockSlot as Function2<Any?, Any?, Any?>, composer, now)
        val today = (nowState.value as LocalDateTime).toLocalDate()

        var selectedSlot = composer.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = c60.E(null)
            composer.updateRememberedValue(selectedSlot)
        }
        val selectedCourseState = selectedSlot as MutableState<Any?>

        var editingSlot = composer.rememberedValue()
        if (editingSlot === empty) {
            editingSlot = c60.E(null)
            composer.updateRememberedValue(editingSlot)
        }
        val editingCourseState = editingSlot as MutableState<Any?>

        var listSlot = composer.rememberedValue()
        if (listSlot === empty) {
            listSlot = c60.E(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(listSlot)
        }
        val showListState = listSlot as MutableState<Any?>

        var itemSlot = composer.rememberedValue()
        if (itemSlot === empty) {
            itemSlot = c60.E(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(itemSlot)
        }
        val showItemState = itemSlot as MutableState<Any?>

        var savedSlot = composer.rememberedValue()
        if (savedSlot === empty) {
            savedSlot = DefaultValueSupplier(8.toByte())
            composer.updateRememberedValue(savedSlot)
        }
        val savedState = r60.T(arrayOfNulls<Any>(0), savedSlot as Function0<Any?>, composer, 48) as MutableState<Any?>

        var indexSlot = composer.rememberedValue()
        if (indexSlot === empty) {
            indexSlot = hg1(0)
            composer.updateRememberedValue(indexSlot)
        }
        val indexState = indexSlot as MutableIntState

        var controllerSlot = composer.rememberedValue()
        if (controllerSlot === empty) {
            controllerSlot = SnackbarHostState()
            composer.updateRememberedValue(controllerSlot)
        }
        val controller = controllerSlot as SnackbarHostState

        val loadKey = uiState.j
        val loadId: Long? = if (loadKey != null) loadKey.c else null
        val stateBits = dirty and 0xe
        val viewModelBits = dirty and 0x70
        // The load effect is rebuilt when onNavigate's group is 2048, or uiState, the saved state,
        // the schedule or viewModel differs; pl2.q keys it by the c of uiState.j, or null.
        val loadChanged = ((dirty and 0x1c00) == 2048) or
            ((stateBits == 4 || ((dirty and 8) != 0 && composer.h(uiState))) or composer.f(savedState)) or
            composer.h(schedule)
        val loadChangedAll = loadChanged or (viewModelBits == 32 || ((dirty and 0x40) != 0 && composer.h(viewModel)))
        var loadEffect = composer.rememberedValue()
        if (loadChangedAll || loadEffect === empty) {
            loadEffect = WeekSelectionLoader(
                uiState, onNavigate, viewModel, savedState, editingCourseState, showListState, showItemState,
                indexState, schedule, selectedCourseState, null
            )
            composer.updateRememberedValue(loadEffect)
        }
        pl2.q(loadEffect as Function2<Any?, Any?, Any?>, composer, loadId)

        val scrollKey = uiState.g
        val scrollId: Long? = if (scrollKey != null) scrollKey.b else null
        // The scroll effect depends only on uiState and viewModel and is keyed by the b of
        // uiState.g.
        val scrollChanged = (stateBits == 4 || ((dirty and 8) != 0 && composer.h(uiState))) or
            (viewModelBits == 32 || ((dirty and 0x40) != 0 && composer.h(viewModel)))
        var scrollEffect = composer.rememberedValue()
        if (scrollChanged || scrollEffect === empty) {
            val created = a7(uiState, controller, viewModel, null, 8.toByte())
            composer.updateRememberedValue(created)
            scrollEffect = created
        }
        pl2.q(scrollEffect as Function2<Any?, Any?, Any?>, composer, scrollId)

        val insets = yq2.a(composer).e
        val density = composer.j(nr.h) as Density
        // topOffset is the top inset from yq2.a(composer).e converted with density.w0, plus 72.
        val topOffset = density.w0(insets.a(density)) + 72.0f
        pl2.u(
            null,
            hq0.S(
                873992162,
                qa1(
                    mode, onNavigate, uiState, viewModel, controller, topOffset, schedule, settings, today, savedState,
                    nowState, selectedCourseState, showItemState, indexState, showListState, colors, typography
                ),
                composer
            ),
            composer,
            48
        )

        val selected = selectedCourseState.value as CourseData?
        if (selected == null) {
            composer.X(-1044885287)
            composer.p(false)
        } else {
            composer.X(-1044885286)
            // sameName collects courses whose a matches the selected course's a by hq0.r; sameSlot
            // narrows them to those that also match d, e and f. Both lists feed the remove action.
            val sameName = ArrayList<Any?>()
            for (item in schedule.f) {
                if (hq0.r(item.a, selected.a)) {
                    sameName.add(item)
                }
            }
            val sameSlot = ArrayList<Any?>()
            val nameCount = sameName.size
            var nameIndex = 0
            while (nameIndex < nameCount) {
                val item = sameName.get(nameIndex)
                nameIndex++
                val course = item as CourseData
                if (course.d == selected.d && course.e == selected.e && course.f == selected.f) {
                    sameSlot.add(item)
                }
            }
            val sections = wt1.m(settings, today)
            // slotCount is the size of jn.m0 over one Triple(d, e, f) per same-name course, and it
            // reaches DayCell as timeSlotCount.
            val slots = ArrayList<Any?>(kn.i(sameName, 10))
            val slotSourceCount = sameName.size
            var slotIndex = 0
            while (slotIndex < slotSourceCount) {
                val item = sameName.get(slotIndex)
                slotIndex++
                val course = item as CourseData
                slots.add(Triple(course.d, course.e, course.f))
            }
            val slotCount = jn.m0(slots).size
            val editChanged = (viewModelBits == 32 || ((dirty and 0x40) != 0 && composer.h(viewModel))) or composer.h(selected)
            var editSlot = composer.rememberedValue()
            if (editChanged || editSlot === empty) {
                editSlot = i(viewModel, selected, 26.toByte())
                composer.updateRememberedValue(editSlot)
            }
            val onEdit = editSlot as Function1<Any?, Any?>
            val onOpen: Function0<Any?>?
            if (selected.n) {
                composer.X(899494540)
                val selectedChanged = composer.h(selected)
                var openSlot = composer.rememberedValue()
                if (selectedChanged || openSlot === empty) {
                    openSlot = af(selected, selectedCourseState, editingCourseState, 10.toByte())
                    composer.updateRememberedValue(openSlot)
                }
                onOpen = openSlot as Function0<Any?>
                composer.p(false)
            } else {
                composer.X(899535242)
                composer.p(false)
                onOpen = null
            }
            val removeChanged = (viewModelBits == 32 || ((dirty and 0x40) != 0 && composer.h(viewModel))) or
                composer.h(sameName) or composer.h(sameSlot)
            var removeSlot = composer.rememberedValue()
            if (removeChanged || removeSlot === empty) {
                val created = ou(viewModel, sameName, sameSlot, selectedCourseState, 4.toByte())
                composer.updateRememberedValue(created)
                removeSlot = created
            }
            val onRemove = removeSlot as Function1<Any?, Any?>
            var dismissSlot = composer.rememberedValue()
            if (dismissSlot === empty) {
                dismissSlot = d9(selectedCourseState, 16.toByte())
                composer.updateRememberedValue(dismissSlot)
            }
            // 100663296 supplies DayCell's onDismiss group, which that function never compares.
            DayCell(selected, schedule, sections, today, slotCount, onEdit, onOpen, onRemove, dismissSlot as Function0<Any?>, composer, 100663296)
            composer.p(false)
        }

        val editing = editingCourseState.value as CourseData?
        if (editing == null) {
            composer.X(-1044016822)
            composer.p(false)
        } else {
            composer.X(-1044016821)
            val weekday = editing.d
            val startSection = editing.e
            val endSection = editing.f
            // weekCount never drops below the current week: with schedule.c() 16 and current week
            // 18 it is 18, and with no current week it is max(c(), 1).
            val maxWeek = schedule.c()
            val currentWeek = schedule.g(today)
            val weekCount = Math.max(maxWeek, currentWeek ?: 1)
            val sections = wt1.m(settings, today)
            val viewModelChanged = viewModelBits == 32 || ((dirty and 0x40) != 0 && composer.h(viewModel))
            val saveChanged = composer.h(editing) or viewModelChanged
            var saveSlot = composer.rememberedValue()
            if (saveChanged || saveSlot === empty) {
                saveSlot = u9(viewModel, editing, editingCourseState, 13.toByte())
                composer.updateRememberedValue(saveSlot)
            }
            val onSave = saveSlot as Function1<Any?, Any?>
            var dismissSlot = composer.rememberedValue()
            if (dismissSlot === empty) {
                dismissSlot = d9(editingCourseState, 17.toByte())
                composer.updateRememberedValue(dismissSlot)
            }
            // 12582912 is 0xC00000, bits 22 and 23, the onDismiss group of ScheduleColumns.
            ScheduleColumns(weekday, startSection, endSection, weekCount, sections, editing, onSave, dismissSlot as Function0<Any?>, composer, 12582912)
            composer.p(false)
        }

        if (showListState.value as Boolean) {
            composer.X(-1043503430)
            val items = data.d
            var dismissSlot = composer.rememberedValue()
            if (dismissSlot === empty) {
                dismissSlot = d9(showListState, 18.toByte())
                composer.updateRememberedValue(dismissSlot)
            }
            val onDismiss = dismissSlot as Function0<Any?>
            val actionChanged = viewModelBits == 32 || ((dirty and 0x40) != 0 && composer.h(viewModel))
            var actionSlot = composer.rememberedValue()
            if (actionChanged || actionSlot === empty) {
                actionSlot = pa1(viewModel, showListState, 0.toByte())
                composer.updateRememberedValue(actionSlot)
            }
            // 48 is 0x30, filling the onDismiss group in bits 4 and 5.
            DayLabelsRow(items, onDismiss, actionSlot as Function0<Any?>, composer, 48)
            composer.p(false)
        } else {
            composer.X(-1043279517)
            composer.p(false)
        }

        // The item sheet needs both the flag and a non-null uiState.b(); with the flag set but no
        // item nothing is shown and the flag keeps its value.
        val item = uiState.b()
        if ((showItemState.value as Boolean) && item != null) {
            composer.X(-1043198297)
            var dismissSlot = composer.rememberedValue()
            if (dismissSlot === empty) {
                dismissSlot = d9(showItemState, 14.toByte())
                composer.updateRememberedValue(dismissSlot)
            }
            val onDismiss = dismissSlot as Function0<Any?>
            val actionChanged = viewModelBits == 32 || ((dirty and 0x40) != 0 && composer.h(viewModel))
            var actionSlot = composer.rememberedValue()
            if (actionChanged || actionSlot === empty) {
                actionSlot = pa1(viewModel, showItemState, 1.toByte())
                composer.updateRememberedValue(actionSlot)
            }
            ItemSheet(item, onDismiss, actionSlot as Function0<Any?>, composer, 48)
            composer.p(false)
        } else {
            composer.X(-1042986877)
            composer.p(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    // Each completed pass stores variant 1 of oa1; the early return above stores variant 0 with
    // the same arguments.
    val scope = composer.endRestartGroup() ?: return
    scope.d = oa1(uiState, viewModel, mode, onNavigate, changed, 1.toByte())
}

/**
 * Works like DayLabelsRow for a single Notice item: content from ComposableLambda variant 3, restart object from
 * e9 variant 7, and the same 146 pattern over item, onDismiss and onAction.
 */
fun ItemSheet(item: Notice, onDismiss: Function0<Any?>, onAction: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1148302787)
    val dirty = (if (composer.f(item)) 4 else 2) or changed or (if (composer.h(onAction)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        BottomSheetContainer(
            onDismiss,
            hq0.S(-950629692, ComposableLambda(typography, colors, item, onAction, 3.toByte()), composer),
            composer,
            54
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = e9(item, onDismiss, onAction, changed, 7.toByte())
    }
}

/**
 * Wraps content in q31.a with a sheet state from q31.f, the theme's container and content colors,
 * a shape rounded only at the two top corners, a scrim color and insets from yq2.a(composer).f.
 */
fun BottomSheetContainer(onDismiss: Function0<Any?>, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-589212491)
    var dirty = if ((changed and 6) == 0) changed or (if (composer.h(onDismiss)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(content)) 32 else 16)
    }
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val sheetState = q31.f(composer, 6, 2)
        val containerColor = colors.e
        val contentColor = colors.f
        // The top radius is 16 when colors.a() is true and 12 otherwise; the bottom corners are 0.
        val topStartRadius = if (colors.a()) 16.0f else 12.0f
        val topEndRadius = if (colors.a()) 16.0f else 12.0f
        val shape = RoundedCornerShape(v20(topStartRadius), v20(topEndRadius), v20(0f), v20(0f))
        val scrimBase = zi2.d(4279637526L)
        // Color.b builds the scrim from a fixed base color with 0.6 when colors.c is true and 0.32
        // otherwise.
        val scrimColor = Color.b(if (colors.c) 0.6f else 0.32f, scrimBase)
        val insets = yq2.a(composer).f
        // (dirty and 0xe) passes onDismiss's group on, and 0x6000000 adds fixed bits for a later
        // group.
        q31.a(
            onDismiss, vh.I(u31.a, insets), sheetState, 0f, false, shape, containerColor, contentColor, scrimColor,
            hq0.S(-286692768, t11(colors), composer), hx1(19.toByte()), null,
            hq0.S(570863763, qk(content, 7.toByte()), composer), composer, (dirty and 0xe) or 0x6000000
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ub(6.toByte(), changed, onDismiss, content)
    }
}

/**
 * Root composable. It keeps a state seeded with the current value of viewModel.f's flow and hands
 * it, with a z6 producer bound to the lifecycle at STARTED, to a v22 effect started through mt0.
 * It then derives colors from the settings in that state and the system night mode and composes
 * the themed content, an ON_START handler, a load effect and vh.d with the ta1 content.
 */
fun ScheduleApp(viewModel: AccountSyncViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1493937681)
    val dirty = (if (composer.h(viewModel)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val keys = arrayOfNulls<Any>(4)
        val uiStateFlow = viewModel.f
        val lifecycleOwner = composer.j(oy0.a) as LifecycleOwner
        val valueFlow = uiStateFlow.g
        keys[0] = uiStateFlow
        val initialValue = valueFlow.value
        val lifecycle = lifecycleOwner.g()
        keys[1] = lifecycle
        val minState = Lifecycle.State.STARTED
        keys[2] = minState
        val context = h70.g
        keys[3] = context
        // The producer is rebuilt when the lifecycle, the context or the flow differs.
        val producerChanged = composer.h(lifecycle) or composer.d(3) or composer.h(context) or composer.h(uiStateFlow)
        var producerSlot = composer.rememberedValue()
        val empty: Any = uq.a
        if (producerChanged || producerSlot === empty) {
            val created = z6(lifecycle, minState, context, uiStateFlow, null, 3.toByte())
            composer.updateRememberedValue(created)
            producerSlot = created
        }
        val producer = producerSlot as Function2<Any?, Any?, Any?>
        var stateSlot = composer.rememberedValue()
        if (stateSlot === empty) {
            stateSlot = c60.E(initialValue)
            composer.updateRememberedValue(stateSlot)
        }
        val uiState = stateSlot as MutableState<Any?>
        // The four keys, flow, lifecycle, minimum state and context, are compared one by one along
        // with their count; any change stores a new mt0 with the composer's coroutine context and
        // the effect.
        val effectKeys = Arrays.copyOf(keys, 4)
        val effectChanged = composer.h(producer)
        var effectSlot = composer.rememberedValue()
        if (effectChanged || effectSlot === empty) {
            effectSlot = v22(producer, uiState, null, 1.toByte())
            composer.updateRememberedValue(effectSlot)
        }
        val effect = effectSlot as Function2<Any?, Any?, Any?>
        val coroutineContext = composer.applyCoroutineContext
        val launchKeys = Arrays.copyOf(effectKeys, effectKeys.size)
        var keysChanged = composer.d(launchKeys.size)
        for (key in launchKeys) {
            keysChanged = keysChanged or composer.f(key)
        }
        val launchSlot = composer.rememberedValue()
        if (keysChanged || launchSlot === empty) {
            composer.updateRememberedValue(mt0(coroutineContext, effect))
        }
        // uiMode masked with 0x30 equal to 0x20 is Configuration's night mode.
        val systemDark = ((composer.j(n5.a) as Configuration).uiMode and 0x30) == 32
        val settings = (uiState.value as CalendarState).b.c
        val themeMode = settings.a
        val themeFlag = settings.b
        // u91.a recomputes colors only when the theme mode, the flag or the night mode differs.
        val themeChanged = composer.d(themeMode.ordinal) or composer.g(themeFlag) or composer.g(systemDark)
        var colorsSlot = composer.rememberedValue()
        if (themeChanged || colorsSlot === empty) {
            colorsSlot = u91.a(settings.a, themeFlag, systemDark)
            composer.updateRememberedValue(colorsSlot)
        }
        val colors = colorsSlot as ThemeStyle
        var savedSlot = composer.rememberedValue()
        if (savedSlot === empty) {
            savedSlot = DefaultValueSupplier(7.toByte())
            composer.updateRememberedValue(savedSlot)
        }
        val savedState = r60.T(arrayOfNulls<Any>(0), savedSlot as Function0<Any?>, composer, 48) as MutableState<Any?>
        ThemeAwareStyle(colors, composer, 0)
        val uiStateChanged = composer.f(uiState)
        var keepSlot = composer.rememberedValue()
        if (uiStateChanged || keepSlot === empty) {
            keepSlot = d9(uiState, 15.toByte())
            composer.updateRememberedValue(keepSlot)
        }
        p70.c(keepSlot as Function0<Any?>, composer, 0)
        val event = Lifecycle.Event.ON_START
        val viewModelBits = dirty and 0xe
        val startChanged = viewModelBits == 4 || composer.h(viewModel)
        var startSlot = composer.rememberedValue()
        if (startChanged || startSlot === empty) {
            startSlot = q7(viewModel, 27.toByte())
            composer.updateRememberedValue(startSlot)
        }
        // The ON_START handler q7 is rebuilt when viewModel differs.
        y60.a(event, null, startSlot as Function0<Any?>, composer, 6)
        val loadKey = (uiState.value as CalendarState).j
        val loadId: Long? = if (loadKey != null) loadKey.c else null
        val flag = (uiState.value as CalendarState).c()
        val loadChanged = composer.f(uiState) or (viewModelBits == 4 || composer.h(viewModel))
        var loadSlot = composer.rememberedValue()
        if (loadChanged || loadSlot === empty) {
            loadSlot = lm(viewModel, uiState, null, 4.toByte())
            composer.updateRememberedValue(loadSlot)
        }
        // The lm load effect is keyed by both loadId and the flag c() of the current state.
        pl2.r(loadId, flag, loadSlot as Function2<Any?, Any?, Any?>, composer)
        vh.d(
            colors, null, pl2.r0(320, 0, null, 6), "style",
            hq0.S(1399344273, ta1(viewModel, uiState, savedState), composer), composer, 28032
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = v(viewModel, changed, 18.toByte())
    }
}

/**
 * Shows title and options in a bottom sheet with selected marked and onSelect as callback. title,
 * options and onDismiss are never compared, 0x30000 sets a fixed code for the sixth group, and
 * 74898 (0x12492) is the all-lower-codes pattern.
 */
fun OptionSheet(title: String, options: List<*>, selected: Any?, onSelect: Function1<Any?, Any?>, onDismiss: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-463406899)
    val dirty = changed or (if (composer.f(selected)) 256 else 128) or (if (composer.h(onSelect)) 2048 else 1024) or 0x30000
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        BottomSheetContainer(
            onDismiss,
            hq0.S(-277987052, uz1(typography, colors, title, options, selected, onSelect), composer),
            composer,
            54
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = yl0(title, options, selected, onSelect, onDismiss, changed, 2.toByte())
    }
}

/**
 * Builds the pager: an item provider from pageContent, key and page count, a df1 measure policy,
 * semantics, fling and bring-into-view helpers and a modifier chain, all passed to f50.b. dirty
 * holds groups for modifier through the fixed 0f input, dirty1 for pageSize through pageContent.
 */
fun PagerLayout(
    modifier: Modifier,
    state: PagerState,
    contentPadding: PaddingValues,
    flingBehavior: TargetedFlingBehavior,
    userScrollEnabled: Boolean,
    overscroll: OverscrollEffect?,
    beyondViewportPageCount: Int,
    pageSize: PageSize.Fill,
    nestedScroll: NestedScrollConnection,
    key: Function1<Any?, Any?>,
    verticalAlignment: Alignment.Vertical,
    snapPosition: SnapPosition.Start,
    pageContent: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val horizontalAlignment = y2.u
    composer.startRestartGroup(-572816025)
    var dirty = if ((changed and 6) == 0) changed or (if (composer.f(modifier)) 4 else 2) else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.f(state)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
    // The fixed inputs false, 1 and 0f take the groups at bits 10, 13 and 28 like real arguments.
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.g(false)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.d(1)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.f(flingBehavior)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.f(overscroll)) 8388608 else 4194304)
    if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.d(beyondViewportPageCount)) 67108864 else 33554432)
    if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.c(0f)) 536870912 else 268435456)
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.f(pageSize)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.h(nestedScroll)) 32 else 16)
    if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.h(key)) 256 else 128)
    if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.f(horizontalAlignment)) 2048 else 1024)
    if ((changed1 and 0x6000) == 0) dirty1 = dirty1 or (if (composer.f(verticalAlignment)) 16384 else 8192)
    if ((changed1 and 0x30000) == 0) dirty1 = dirty1 or (if (composer.f(snapPosition)) 131072 else 65536)
    val contentDirty = if ((changed1 and 0x180000) == 0) dirty1 or (if (composer.h(pageContent)) 1048576 else 524288) else dirty1
    // The body is skipped only when both masks match their lower-code patterns: 306783378 for
    // dirty and 599186 for the seven groups of dirty1.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (0x92493 and contentDirty) != 599186, dirty and 1)) {
        // A negative beyondViewportPageCount goes to vn0.a with the value in the message before
        // anything is built.
        if (beyondViewportPageCount < 0) {
            vn0.a("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount)
        }
        val stateBits = dirty and 0x70
        // stateChanged means state's group, bits 4 to 6, equals 32; it gates both kv0 page-count
        // providers and the fling helper.
        val stateChanged = stateBits == 32
        var pageCountSlot = composer.rememberedValue()
        val empty: Any = uq.a
        if (stateChanged || pageCountSlot === empty) {
            pageCountSlot = kv0(state, 0.toByte())
            composer.updateRememberedValue(pageCountSlot)
        }
        val pageCount = pageCountSlot as Function0<Any?>
        val shiftedDirty = dirty shr 3
        val stateFlags = shiftedDirty and 0xe
        val shiftedContent = contentDirty shr 15
        // pageContent and key pass through c60.J, and the objects it returns are what the provider
        // check compares.
        val latestContent = c60.J(pageContent, composer)
        // providerFlags gathers state's group into bits 1 to 3, pageContent's group from bits 19
        // to 21 of dirty1 into bits 4 to 6, and key's group in bits 7 to 9.
        val providerFlags = stateFlags or (shiftedContent and 0x70) or (contentDirty and 0x380)
        val latestKey = c60.J(key, composer)
        val providerChanged = ((((providerFlags and 0xe) xor 6) > 4 && composer.f(state)) || (providerFlags and 6) == 4) or
            composer.f(latestContent) or composer.f(latestKey) or composer.f(pageCount)
        var providerSlot = composer.rememberedValue()
        if (providerChanged || providerSlot === empty) {
            val policy = SnapPosition.Start.k
            // The provider is built as af over content, key and page count, wrapped in a10 with
            // SnapPosition.Start.k, passed with state to l4, wrapped again, and exposed by an nv0 that reads it
            // through getValue on State.
            val intervalContent = af(latestContent, latestKey, pageCount, 6.toByte())
            val intervalState = a10(intervalContent, policy)
            val provider = l4(intervalState, state, 24.toByte())
            val providerState = a10(provider, policy)
            providerSlot = nv0(providerState, State::class.java, "value", "getValue()Ljava/lang/Object;", 0, 0.toByte())
            composer.updateRememberedValue(providerSlot)
        }
        val itemProvider = providerSlot as nv0
        var scopeSlot = composer.rememberedValue()
        if (scopeSlot === empty) {
            // The coroutine scope from pl2.H is created once and reused.
            scopeSlot = pl2.H(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val coroutineScope = scopeSlot as CoroutineScope
        var pageCountSlot2 = composer.rememberedValue()
        if (stateChanged || pageCountSlot2 === empty) {
            pageCountSlot2 = kv0(state, 1.toByte())
            composer.updateRememberedValue(pageCountSlot2)
        }
        val pageCountProvider = pageCountSlot2 as Function0<Any?>
        val shiftedNine = dirty shr 9
        val shiftedFifteen = contentDirty shl 15
        // policyFlags repacks groups for the measure check: bits 4 to 15 of dirty stay,
        // beyondViewportPageCount moves from 25–27 to 16–18, the 0f group from 28–30 to 19–21,
        // pageSize from dirty1's 1–3 to 22–24, and the two alignments from dirty1's 10–15 to
        // 25–30.
        val policyFlags = (dirty and 0xfff0) or (shiftedNine and 0x70000) or (shiftedNine and 0x380000) or
            ((contentDirty shl 21) and 0x1c00000) or (shiftedFifteen and 0xe000000) or (shiftedFifteen and 0x70000000)
        val statePolicyChanged = ((((policyFlags and 0x70) xor 0x30) > 32 && composer.f(state)) || (policyFlags and 0x30) == 32)
        val policyChanged = ((((policyFlags and 0x380) xor 0x180) > 256 && composer.f(contentPadding)) || (policyFlags and 0x180) == 256) or
            statePolicyChanged or
            ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.g(false)) || (policyFlags and 0xc00) == 2048) or
            ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.d(1)) || (policyFlags and 0x6000) == 16384) or
            ((((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && composer.f(horizontalAlignment)) || (policyFlags and 0x6000000) == 67108864) or
            ((((policyFlags and 0x70000000) xor 0x30000000) > 536870912 && composer.f(verticalAlignment)) || (policyFlags and 0x30000000) == 536870912) or
            ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.c(0f)) || (policyFlags and 0x180000) == 1048576) or
            ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(pageSize)) || (policyFlags and 0xc00000) == 8388608) or
            ((((shiftedContent and 0xe) xor 6) > 4 && composer.f(snapPosition)) || (shiftedContent and 6) == 4) or
            composer.f(pageCountProvider)
        val measureChanged = ((((policyFlags and 0x70000) xor 0x30000) > 131072 && composer.d(beyondViewportPageCount)) ||
            (policyFlags and 0x30000) == 131072) or policyChanged or composer.f(coroutineScope)
        // df1 is rebuilt when any of these groups, snapPosition, the page-count provider or the
        // coroutine scope differs.
        var measureSlot = composer.rememberedValue()
        if (measureChanged || measureSlot === empty) {
            measureSlot = df1(
                state, contentPadding, pageSize, itemProvider, pageCountProvider, verticalAlignment,
                beyondViewportPageCount, snapPosition, coroutineScope
            )
            composer.updateRememberedValue(measureSlot)
        }
        val measurePolicy = measureSlot as df1
        // stateFlags brings state's group down to bits 1 to 3 for this check; the second vv0 input
        // is the fixed false.
        val semanticsChanged = ((((stateFlags xor 6) > 4) && composer.f(state)) || (shiftedDirty and 6) == 4) or composer.g(false)
        var semanticsSlot = composer.rememberedValue()
        if (semanticsChanged || semanticsSlot === empty) {
            semanticsSlot = vv0(state, false)
            composer.updateRememberedValue(semanticsSlot)
        }
        val semanticState = semanticsSlot as vv0
        val flingChanged = stateChanged or ((dirty and 0x70000) == 131072)
        var flingSlot = composer.rememberedValue()
        if (flingChanged || flingSlot === empty) {
            flingSlot = uf1(flingBehavior, state)
            composer.updateRememberedValue(flingSlot)
        }
        val pagerFling = flingSlot as FlingBehavior
        val interaction = composer.j(yi.a) as BringIntoViewSpec
        val layoutDirection = composer.j(nr.n) as LayoutDirection
        val bringIntoViewChanged = stateChanged or composer.f(interaction) or composer.d(layoutDirection.ordinal)
        var bringIntoViewSlot = composer.rememberedValue()
        if (bringIntoViewChanged || bringIntoViewSlot === empty) {
            bringIntoViewSlot = te1(state, interaction, layoutDirection)
            composer.updateRememberedValue(bringIntoViewSlot)
        }
        val bringIntoView = bringIntoViewSlot as BringIntoViewSpec
        val base = u31.a
        val beyondModifier: Modifier
        // With scrolling enabled, an se1 for state and beyondViewportPageCount adds a modifier
        // through zi2.F with state.u; beyondFlags moves the count's group from bits 25 to 27 into
        // 4 to 6. Without scrolling the plain base modifier is used.
        if (userScrollEnabled) {
            composer.X(-853734429)
            val beyondFlags = stateFlags or ((dirty shr 21) and 0x70)
            val stateFlagChanged = (((beyondFlags and 0xe) xor 6) > 4 && composer.f(state)) || (beyondFlags and 6) == 4
            val beyondChanged = ((((beyondFlags and 0x70) xor 0x30) > 32 && composer.d(beyondViewportPageCount)) ||
                (beyondFlags and 0x30) == 32) or stateFlagChanged
            var beyondSlot = composer.rememberedValue()
            if (beyondChanged || beyondSlot === empty) {
                beyondSlot = se1(state, beyondViewportPageCount)
                composer.updateRememberedValue(beyondSlot)
            }
            beyondModifier = zi2.F(beyondSlot as se1, state.u)
            composer.p(false)
        } else {
            composer.X(-853304645)
            composer.p(false)
            beyondModifier = base
        }
        val scrollModifier = pl2.c0(modifier.d(state.x).d(state.v), itemProvider, semanticState, userScrollEnabled)
        // The we1 semantics are added only when scrolling is enabled; the beyond modifier is
        // appended in both cases.
        val combined = (if (userScrollEnabled) {
            scrollModifier.d(kx1.a(base, false, we1(false, state, coroutineScope, 0.toByte())))
        } else {
            scrollModifier.d(base)
        }).d(beyondModifier)
        val prefetchState = state.p
        // f50.b gets the provider, the chain with the hq0.V scroll setup, a72.a and the nested
        // scroll, then state.s and the measure policy.
        f50.b(
            itemProvider,
            hq0.J(
                hq0.V(combined, state, Orientation.Horizontal, overscroll, userScrollEnabled, pagerFling, prefetchState, bringIntoView)
                    .d(a72.a(base, state, h6(state, 1.toByte()))),
                nestedScroll
            ),
            state.s,
            measurePolicy,
            composer,
            0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = lv0(
            modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscroll, beyondViewportPageCount,
            pageSize, nestedScroll, key, verticalAlignment, snapPosition, pageContent, changed, changed1
        )
    }
}

/**
 * Builds a box whose modifier adds hq0.L styling, a shape with radius 8 when colors.a() is true
 * and 4 otherwise, and the onClick handler through hq0.X, then shows a fixed text in the o style.
 */
fun SaveButton(onClick: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(767519160)
    // onClick is compared into bits 4 to 6, and 0x13 against 18 decides skipping as in
    // BottomSheetContainer.
    val dirty = changed or (if (composer.h(onClick)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val dark = colors.a()
        val accent = colors.f
        val shape = as1.a(if (dark) 8.0f else 4.0f)
        val buttonModifier = vh.D(
            hq0.X(
                vh.p(hq0.L(kn.w(u31.a, 44.0f), colors, if (colors.a()) colors.t else accent, shape, 2.0f, 0L, 48), shape),
                onClick, false, 0, composer, 6
            ),
            18.0f, 0f, 2
        )
        val boxPolicy = ei.c(y2.l, false)
        val compoundKey = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val nodeModifier = m5.B(composer, buttonModifier)
        composer.a0()
        if (composer.S) {
            composer.k()
        } else {
            composer.k0()
        }
        e60.W(y2.D, composer, boxPolicy)
        e60.W(y2.C, composer, localMap)
        e60.W(y2.E, composer, compoundKey)
        e60.S(composer)
        e60.W(y2.B, composer, nodeModifier)
        val textStyle = (composer.j(v91.b) as TextStyleSet).o
        // The text is accent when colors.a() is true and colors.d otherwise.
        qb2.b("\u4fdd\u5b58", null, if (colors.a()) accent else colors.d, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066)
        composer.p(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = x11(onClick, changed, 3.toByte())
    }
}

/**
 * Shows colors.o as a grid of swatches, six per row, with the entry at selectedIndex outlined;
 * each cell passes its index to onSelect through j02.
 */
fun NumberRow(selectedIndex: Int, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    val setModifier = y2.B
    val setCompoundKey = y2.E
    val setLocalMap = y2.C
    val setMeasurePolicy = y2.D
    composer.startRestartGroup(1830024170)
    val dirty = changed or (if (composer.d(selectedIndex)) 4 else 2) or (if (composer.h(onSelect)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val columnModifier = pl2.j0(-8.0f, 0f, 2)
        val columnPolicy = ho.a(py.c_2, y2.t, composer, 0)
        val columnKey = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnNodeModifier = m5.B(composer, columnModifier)
        composer.a0()
        if (composer.S) {
            composer.k()
        } else {
            composer.k0()
        }
        e60.W(setMeasurePolicy, composer, columnPolicy)
        e60.W(setLocalMap, composer, columnLocals)
        e60.W(setCompoundKey, composer, columnKey)
        e60.S(composer)
        e60.W(setModifier, composer, columnNodeModifier)
        composer.X(-1830732986)
        val palette = colors.o
        val accent = colors.f
        // palette indices in rows of six
        val rows = jn.k0(kn.t(palette), 6)
        val rowCount = rows.size
        var rowIndex = 0
        while (rowIndex < rowCount) {
            val row = rows.get(rowIndex)
            rowIndex++
            val rowPolicy = hs1.a(py.b, y2.q, composer, 0)
            val rowKey = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val base = u31.a
            val rowNodeModifier = m5.B(composer, base)
            composer.a0()
            if (composer.S) {
                composer.k()
            } else {
                composer.k0()
            }
            e60.W(setMeasurePolicy, composer, rowPolicy)
            e60.W(setLocalMap, composer, rowLocals)
            e60.W(setCompoundKey, composer, rowKey)
            e60.S(composer)
            e60.W(setModifier, composer, rowNodeModifier)
            composer.X(1660182654)
            for (entry in row) {
                val colorIndex = (entry as Number).toInt()
                // Per cell, vz1 is rebuilt when the selection flag or index differs, and the click
                // handler when onSelect's group is 32 or the index differs.
                val selected = colorIndex == selectedIndex
                val cellModifier = vh.p(kn.S(base, 44.0f), as1.a(4.0f))
                val semanticsChanged = composer.g(selected) or composer.d(colorIndex)
                var semanticsSlot = composer.rememberedValue()
                val empty: Any = uq.a
                if (semanticsChanged || semanticsSlot === empty) {
                    semanticsSlot = vz1(1.toByte(), colorIndex, selected)
                    composer.updateRememberedValue(semanticsSlot)
                }
                val semanticsModifier = kx1.a(cellModifier, false, semanticsSlot as Function1<Any?, Any?>)
                val clickChanged = ((dirty and 0x70) == 32) or composer.d(colorIndex)
                var clickSlot = composer.rememberedValue()
                if (clickChanged || clickSlot === empty) {
                    clickSlot = j02(onSelect, colorIndex, 1.toByte())
                    composer.updateRememberedValue(clickSlot)
                }
                val clickModifier = hq0.X(semanticsModifier, clickSlot as Function0<Any?>, false, 3, composer, 2)
                val boxPolicy = ei.c(y2.l, false)
                val boxKey = java.lang.Long.hashCode(composer.T)
                val boxLocals = composer.l()
                val boxNodeModifier = m5.B(composer, clickModifier)
                composer.a0()
                if (composer.S) {
                    composer.k()
                } else {
                    composer.k0()
                }
                e60.W(setMeasurePolicy, composer, boxPolicy)
                e60.W(setLocalMap, composer, boxLocals)
                e60.W(setCompoundKey, composer, boxKey)
                e60.S(composer)
                e60.W(setModifier, composer, boxNodeModifier)
                var borderWidth = 2.0f
                // A selected cell gets an extra kn.S box of 36 with a 2-wide accent border from
                // zi2.l; X and p(false) bracket both outcomes.
                if (selected) {
                    composer.X(-2021698812)
                    ei.a(zi2.l(kn.S(base, 36.0f), 2.0f, accent, as1.a(5.0f)), composer, 0)
                } else {
                    composer.X(1751918345)
                }
                composer.p(false)
                val swatchSize = kn.S(base, 28.0f)
                val swatchColor = colors.o.get(colorIndex).a
                // When colors.a() is true the swatch border is 2 wide in accent with corner 6 on
                // both swatch and border; otherwise it is 0.5 wide in Color.b(0.12, accent) with
                // corner 3.
                val dark = colors.a()
                var cornerRadius = 3.0f
                val swatch = hq0.s(swatchSize, swatchColor, as1.a(if (dark) 6.0f else 3.0f))
                if (!colors.a()) {
                    borderWidth = 0.5f
                }
                val borderColor = if (colors.a()) accent else Color.b(0.12f, accent)
                if (colors.a()) {
                    cornerRadius = 6.0f
                }
                ei.a(zi2.l(swatch, borderWidth, borderColor, as1.a(cornerRadius)), composer, 0)
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
        }
        // p(false) closes the X group opened before the rows, and p(true) the column node.
        composer.p(false)
        composer.p(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = af1(selectedIndex, onSelect, changed)
    }
}

/**
 * Shows an animated item whose source is the path from py.x(state) through sf, or else the item
 * through rf. A cached state keeps the last non-null source, so the content still has it after
 * visible turns false.
 */
fun LabelledItem(state: LoadState, item: UiMessage?, onClick: Function0<Any?>, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-605803697)
    val dirty = changed or (if (composer.d(state.ordinal)) 4 else 2) or (if (composer.f(item)) 32 else 16) or
        (if (composer.h(onClick)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        val imageLoader = composer.j(nr.l) as HapticFeedback
        val path = py.x(state)
        val source: Any? = if (path != null) {
            sf(path)
        } else if (item != null) {
            rf(item)
        } else {
            null
        }
        var sourceSlot = composer.rememberedValue()
        val empty: Any = uq.a
        if (sourceSlot === empty) {
            sourceSlot = c60.E(source)
            composer.updateRememberedValue(sourceSlot)
        }
        val sourceState = sourceSlot as MutableState<Any?>
        // Only a non-null source overwrites the cached one.
        if (source != null) {
            sourceState.value = source
        }
        val itemId: Long? = if (item != null) item.id else null
        // The lm effect is rebuilt when item's group is 32 or the image loader differs, and pl2.q
        // keys it by item.id.
        val loadChanged = ((dirty and 0x70) == 32) or composer.h(imageLoader)
        var loadSlot = composer.rememberedValue()
        if (loadChanged || loadSlot === empty) {
            loadSlot = lm(item, imageLoader, null, 6.toByte())
            composer.updateRememberedValue(loadSlot)
        }
        pl2.q(loadSlot as Function2<Any?, Any?, Any?>, composer, itemId)
        val visible = source != null
        val animationSpec = r91.a
        // The pw1 offsets are created once; each transition pairs an e12 using r91.a with a c80
        // part built from pl2.r0(160, 0, null, 6).
        var enterOffsetSlot = composer.rememberedValue()
        if (enterOffsetSlot === empty) {
            enterOffsetSlot = pw1(10.toByte())
            composer.updateRememberedValue(enterOffsetSlot)
        }
        val enterOffset = b80(enterOffsetSlot as Function1<Any?, Any?>, 0.toByte())
        val enter = h80(ei2(null, e12(enterOffset, animationSpec), null, null, null, 125)).a(c80.c(pl2.r0(160, 0, null, 6), 2))
        var exitOffsetSlot = composer.rememberedValue()
        if (exitOffsetSlot === empty) {
            exitOffsetSlot = pw1(11.toByte())
            composer.updateRememberedValue(exitOffsetSlot)
        }
        val exitOffset = b80(exitOffsetSlot as Function1<Any?, Any?>, 1.toByte())
        // (dirty shr 6) and 0x70 moves modifier's group from bits 10 to 12 into 4 to 6, matching
        // its second place in is2.E.
        is2.E(
            visible, modifier, enter,
            t90(ei2(null, e12(exitOffset, animationSpec), null, null, null, 125)).a(c80.d(pl2.r0(160, 0, null, 6), 2)),
            null, hq0.S(-1974326233, ComposableLambda(colors, sourceState, typography, onClick), composer), composer,
            ((dirty shr 6) and 0x70) or 0x30000, 16
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ua1(state, item, onClick, modifier, changed, 5.toByte())
    }
}

/**
 * When the ly0.a local is a ComponentActivity, launches an lm effect with colors and that object, keyed by
 * colors.c and rebuilt when colors or the object differs. Otherwise it stores variant 1 of t11 and
 * returns; a normal pass stores variant 2.
 */
fun ThemeAwareStyle(colors: ThemeStyle, composer: Composer, changed: Int) {
    composer.startRestartGroup(-591512093)
    val dirty = (if (composer.f(colors)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val current = composer.j(ly0.a)
        val activity = if (current is ComponentActivity) current else null
        if (activity == null) {
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = t11(colors, changed, 1.toByte())
            }
            return
        }
        val dark = colors.c
        val colorsChanged = (dirty and 0xe) == 4
        val effectChanged = composer.h(activity) or colorsChanged
        var effectSlot = composer.rememberedValue()
        if (effectChanged || effectSlot === uq.a) {
            effectSlot = lm(colors, activity, null, 5.toByte())
            composer.updateRememberedValue(effectSlot)
        }
        pl2.q(effectSlot as Function2<Any?, Any?, Any?>, composer, dark)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup() ?: return
    scope.d = t11(colors, changed, 2.toByte())
}

/**
 * Puts the raw IEEE 754 bits of first into the high 32 bits and second into the low 32 bits, so 1f
 * and 2f give 0x3F80000040000000; intBitsToFloat on each half reads them back.
 */
fun packFloatPair(first: Float, second: Float): Long =
    (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL)

/**
 * Draws a row with a fixed background color, an ExclamationMark badge and a fixed message in a
 * style from typography.e with sizes 13 and 18 from c60.u.
 */
fun WarningBanner(modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(1530808918)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2)
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val background = hq0.s(kn.x(kn.n(modifier, 1.0f), 44.0f, Float.NaN), zi2.d(4279637526L), pl2.f)
        var semanticsSlot = composer.rememberedValue()
        // The semantics lambda c21 is created once and never rebuilt.
        if (semanticsSlot === uq.a) {
            semanticsSlot = c21(12.toByte())
            composer.updateRememberedValue(semanticsSlot)
        }
        val bannerModifier = vh.D(kx1.a(background, false, semanticsSlot as Function1<Any?, Any?>), 20.0f, 0f, 2)
        val verticalAlignment = y2.r
        val rowPolicy = hs1.a(md(10.0f, true, c(1.toByte())), verticalAlignment, composer, 54)
        val compoundKey = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val nodeModifier = m5.B(composer, bannerModifier)
        composer.a0()
        if (composer.S) {
            composer.k()
        } else {
            composer.k0()
        }
        e60.W(y2.D, composer, rowPolicy)
        e60.W(y2.C, composer, localMap)
        e60.W(y2.E, composer, compoundKey)
        e60.S(composer)
        e60.W(y2.B, composer, nodeModifier)
        // With changed 0, ExclamationMark passes false as the first argument of composer.shouldExecute.
        ExclamationMark(0, composer)
        val textStyle = TextStyle.a((composer.j(v91.b) as TextStyleSet).e, 0L, c60.u(13), null, null, 0L, c60.u(18), null, 16646141)
        qb2.b(
            "\u8fd9\u4e0d\u662f\u5b98\u65b9\u7248\u672c\uff0c\u8bf7\u4e0b\u8f7d\u5b98\u65b9\u7248\u672c\u3002",
            null, zi2.d(4294309103L), 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 390, 0, 131066
        )
        composer.p(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = vy(modifier, changed, 1.toByte())
    }
}

/**
 * Draws the "!" text in color Color.c with style j inside a box whose background comes from hq0.s
 * with a fixed color.
 */
fun ExclamationMark(changed: Int, composer: Composer) {
    composer.startRestartGroup(-889861896)
    if (composer.shouldExecute(changed != 0, changed and 1)) {
        val badgeModifier = hq0.s(kn.S(u31.a, 16.0f), zi2.d(4291049259L), as1.a(2.0f))
        val boxPolicy = ei.c(y2.l, false)
        val compoundKey = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val nodeModifier = m5.B(composer, badgeModifier)
        composer.a0()
        if (composer.S) {
            composer.k()
        } else {
            composer.k0()
        }
        e60.W(y2.D, composer, boxPolicy)
        e60.W(y2.C, composer, localMap)
        e60.W(y2.E, composer, compoundKey)
        e60.S(composer)
        e60.W(y2.B, composer, nodeModifier)
        val textStyle = (composer.j(v91.b) as TextStyleSet).j
        qb2.b("!", null, Color.c, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 390, 0, 131066)
        composer.p(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = hx1(changed, 20.toByte())
    }
}

/**
 * Lays out the numbers from lp0(1, maxNumber, 1) in rows of six equally weighted cells; numbers in
 * selected are highlighted, and each cell passes its number to onToggle through j02.
 */
fun SelectableNumberGrid(maxNumber: Int, selected: Set<Int>, onToggle: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    val setModifier = y2.B
    val setCompoundKey = y2.E
    val setLocalMap = y2.C
    val setMeasurePolicy = y2.D
    composer.startRestartGroup(1774921889)
    val dirty = changed or (if (composer.d(maxNumber)) 4 else 2) or (if (composer.f(selected)) 32 else 16) or
        (if (composer.h(onToggle)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        val dark = colors.a()
        val background = colors.d
        val accent = colors.f
        val shape = as1.a(if (dark) 6.0f else 4.0f)
        // numbers laid out in rows of six
        val rows = jn.k0(lp0(1, maxNumber, 1), 6)
        val rowCount = rows.size
        var rowIndex = 0
        while (rowIndex < rowCount) {
            val row = rows.get(rowIndex)
            rowIndex++
            val base = u31.a
            val rowModifier = vh.F(kn.n(base, 1.0f), 0f, 0f, 0f, 6.0f, 7)
            val rowPolicy = hs1.a(md(6.0f, true, c(1.toByte())), y2.q, composer, 6)
            val rowKey = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val rowNodeModifier = m5.B(composer, rowModifier)
            composer.a0()
            if (composer.S) {
                composer.k()
            } else {
                composer.k0()
            }
            e60.W(setMeasurePolicy, composer, rowPolicy)
            e60.W(setLocalMap, composer, rowLocals)
            e60.W(setCompoundKey, composer, rowKey)
            e60.S(composer)
            e60.W(setModifier, composer, rowNodeModifier)
            composer.X(-1835576679)
            for (entry in row) {
                val number = (entry as Number).toInt()
                val contains = selected.contains(number)
                val cellSize = kn.w(wu0(1.0f, true), 44.0f)
                // When colors.a() is true, hq0.L uses colors.t for selected cells and colors.e
                // otherwise; when false, hq0.s uses accent for selected cells and background
                // otherwise.
                val cellBackground: Modifier = if (colors.a()) {
                    hq0.L(base, colors, if (contains) colors.t else colors.e, shape, 0f, 0L, 48)
                } else {
                    hq0.s(base, if (contains) accent else background, shape)
                }
                val cellModifier = vh.p(cellSize.d(cellBackground), shape)
                val semanticsChanged = composer.g(contains) or composer.d(number)
                var semanticsSlot = composer.rememberedValue()
                val empty: Any = uq.a
                if (semanticsChanged || semanticsSlot === empty) {
                    semanticsSlot = vz1(2.toByte(), number, contains)
                    composer.updateRememberedValue(semanticsSlot)
                }
                val semanticsModifier = kx1.a(cellModifier, false, semanticsSlot as Function1<Any?, Any?>)
                // The click handler is rebuilt when onToggle's group, bits 7 to 9, is 256 or the
                // number differs.
                val clickChanged = ((dirty and 0x380) == 256) or composer.d(number)
                var clickSlot = composer.rememberedValue()
                if (clickChanged || clickSlot === empty) {
                    clickSlot = j02(onToggle, number, 2.toByte())
                    composer.updateRememberedValue(clickSlot)
                }
                val clickModifier = hq0.X(semanticsModifier, clickSlot as Function0<Any?>, false, 1, composer, 2)
                val boxPolicy = ei.c(y2.l, false)
                val boxKey = java.lang.Long.hashCode(composer.T)
                val boxLocals = composer.l()
                val boxNodeModifier = m5.B(composer, clickModifier)
                composer.a0()
                if (composer.S) {
                    composer.k()
                } else {
                    composer.k0()
                }
                e60.W(setMeasurePolicy, composer, boxPolicy)
                e60.W(setLocalMap, composer, boxLocals)
                e60.W(setCompoundKey, composer, boxKey)
                e60.S(composer)
                e60.W(setModifier, composer, boxNodeModifier)
                val label = number.toString()
                // Text on a selected cell uses background when colors.a() is false; every other
                // case uses accent.
                qb2.b(
                    label, null, if (contains && !colors.a()) background else accent, 0L, 0L, null, null, 0L, 0, false,
                    0, 0, null, typography.k, composer, 0, 0, 131066
                )
                composer.p(true)
            }
            composer.p(false)
            composer.X(-1835548466)
            // The last row is padded with spacers weighted like the cells, so its cells keep the
            // width of full rows: maxNumber 20 gives rows of 6, 6, 6 and 2, and the last one gets
            // 4 spacers.
            val fillerCount = 6 - row.size
            for (filler in 0 until fillerCount) {
                p70.f(composer, wu0(1.0f, true))
            }
            composer.p(false)
            composer.p(true)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ub(maxNumber, selected, onToggle, changed, 7.toByte())
    }
}

/**
 * Shows d02 content in a bottom sheet with weekCount, the result of schedule.g(date), the selected
 * week and both callbacks. onDismiss is not compared; the other six parameters are, with 599186 as
 * the skip pattern.
 */
fun MonthDayHeader(
    schedule: Term,
    selectedWeek: Int,
    date: LocalDate,
    weekCount: Int,
    onSelect: Function1<Any?, Any?>,
    onSetCurrent: Function1<Any?, Any?>,
    onDismiss: Function0<Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-563644388)
    val dirty = changed or (if (composer.f(schedule)) 4 else 2) or (if (composer.d(selectedWeek)) 32 else 16) or
        (if (composer.h(date)) 256 else 128) or (if (composer.d(weekCount)) 2048 else 1024) or
        (if (composer.h(onSelect)) 16384 else 8192) or (if (composer.h(onSetCurrent)) 131072 else 65536)
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        val currentWeek = schedule.g(date)
        BottomSheetContainer(
            onDismiss,
            hq0.S(1426149987, d02(typography, colors, weekCount, currentWeek, schedule, onSetCurrent, selectedWeek, onSelect), composer),
            composer,
            54
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = h02(schedule, selectedWeek, date, weekCount, onSelect, onSetCurrent, onDismiss, changed)
    }
}

/**
 * Draws a clickable cell with day and, when date is given, a month/day label beneath, styled by
 * selected, marked and dimmed.
 */
fun DayNumberCell(
    day: Int,
    date: LocalDate?,
    selected: Boolean,
    marked: Boolean,
    dimmed: Boolean,
    onClick: Function0<Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1483760154)
    val dirty = changed or (if (composer.d(day)) 32 else 16) or (if (composer.h(date)) 256 else 128) or
        (if (composer.g(selected)) 2048 else 1024) or (if (composer.g(marked)) 16384 else 8192) or
        (if (composer.g(dimmed)) 131072 else 65536) or (if (composer.h(onClick)) 1048576 else 524288)
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        val colors = composer.j(v91.a) as ThemeStyle
        val typography = composer.j(v91.b) as TextStyleSet
        val dark = colors.a()
        val onSurface = colors.d
        val secondary = colors.h
        val accent = colors.f
        val shape = as1.a(if (dark) 8.0f else 4.0f)
        // Background order: selected with colors.a() true gives colors.t, selected otherwise gives
        // accent, unselected with colors.a() true gives colors.e, and the rest colors.d.
        val background: Long = if (selected && colors.a()) {
            colors.t
        } else if (selected) {
            accent
        } else if (colors.a()) {
            colors.e
        } else {
            onSurface
        }
        // Text is colors.d on a selected light cell, secondary when dimmed, and accent otherwise;
        // selection takes precedence over dimming.
        val textColor = if (selected && !colors.a()) onSurface else if (dimmed) secondary else accent
        val cellSize = kn.w(wu0(1.0f, true), 60.0f)
        val darkNow = colors.a()
        val base: Modifier = u31.a
        // Marking shows as a 3-wide hq0.L border when colors.a() is true; on light cells a
        // separate 1.5 accent border is added only when the cell is not selected.
        val cellBackground: Modifier = if (darkNow) {
            hq0.L(base, colors, background, shape, if (marked) 3.0f else 0f, 0L, 48)
        } else {
            hq0.s(base, background, shape)
        }
        val cellModifier = vh.p(
            cellSize.d(cellBackground).d(if (marked && !selected && !colors.a()) zi2.l(base, 1.5f, accent, shape) else base),
            shape
        )
        // The semantics object is rebuilt only when the day group equals 32 or the marked group
        // equals 16384.
        val semanticsChanged = ((dirty and 0x70) == 32) or ((0xe000 and dirty) == 16384)
        var semanticsSlot = composer.rememberedValue()
        if (semanticsChanged || semanticsSlot === uq.a) {
            semanticsSlot = vz1(0.toByte(), day, marked)
            composer.updateRememberedValue(semanticsSlot)
        }
        val clickModifier = hq0.X(kx1.a(cellModifier, false, semanticsSlot as Function1<Any?, Any?>), onClick, false, 0, composer, 6)
        val horizontalAlignment = y2.u
        val columnPolicy = ho.a(py.d, horizontalAlignment, composer, 54)
        val compoundKey = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val nodeModifier = m5.B(composer, clickModifier)
        composer.a0()
        if (composer.S) {
            composer.k()
        } else {
            composer.k0()
        }
        e60.W(y2.D, composer, columnPolicy)
        e60.W(y2.C, composer, localMap)
        e60.W(y2.E, composer, compoundKey)
        e60.S(composer)
        e60.W(y2.B, composer, nodeModifier)
        qb2.b(day.toString(), null, textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.k, composer, 0, 0, 131066)
        if (date != null) {
            composer.X(1229067922)
            // The label is month and day numbers without padding, joined by a slash; on a selected
            // light cell it is colors.d scaled by Color.b with 0.72.
            val dateLabel = "${date.monthValue}/${date.dayOfMonth}"
            qb2.b(
                dateLabel, null, if (selected && !colors.a()) Color.b(0.72f, onSurface) else secondary, 0L, 0L, null, null,
                0L, 0, false, 0, 0, null, typography.i, composer, 0, 0, 131066
            )
            composer.p(false)
        } else {
            composer.X(1229231602)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = CalendarDayFunction(day, date, selected, marked, dimmed, onClick, changed)
    }
}

/** Feeds a pointer change, its historical samples first, into the tracker. */
fun updateVelocityTracker(tracker: VelocityTracker, event: PointerInputChange) {
    tracker.addPointerInputChange(event)
}

/**
 * Builds, without throwing, a new IOException whose message starts with a fixed prefix and adds
 * the canonical path and free space, keeping e as the cause. If resolving the canonical path
 * throws an IOException, a fixed note replaces both details.
 */
fun wrapIoException(file: File, e: IOException): IOException {
    val builder = StringBuilder("Inoperable file:")
    try {
        builder.append(" canonical[" + file.canonicalPath + "] freeSpace[" + file.freeSpace + "]")
    } catch (metadataError: IOException) {
        builder.append(" failed to attach additional metadata")
    }
    val message = builder.toString()
    return IOException(message, e)
}

fun wrapParentIoException(file: File, e: IOException): IOException {
    // A file without a parent is wrapped directly.
    val parentFile = file.parentFile ?: return wrapIoException(file, e)
    if (parentFile.exists()) {
        if (parentFile.isFile) {
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return wrapIoException(file, e)
                }
                return wrapIoException(file, e)
            }
            if (parentFile.canWrite()) {
                return wrapIoException(file, e)
            }
            return wrapIoException(file, e)
        }
        if (parentFile.canRead()) {
            if (parentFile.canWrite()) {
                return wrapIoException(file, e)
            }
            return wrapIoException(file, e)
        }
        if (parentFile.canWrite()) {
            return wrapIoException(file, e)
        }
        return wrapIoException(file, e)
    }
    return wrapIoException(file, e)
}

/**
 * Suspends on a(PointerEventPass.Main) until an event whose d has bit 0x02 or 0x40 set arrives
 * with every change passing e60.g, then returns that event's first change; it returns only there.
 */
suspend fun AwaitPointerEventScope.runSuspendedFirstValue(): Any? {
    while (true) {
        val event = a(PointerEventPass.Main)
        val type = event.d
        val changes = event.a
        if ((type and 0x42) != 0) {
            val size = changes.size
            var index = 0
            var allMatch = true
            while (index < size) {
                // One change failing e60.g rejects the whole event, and the loop waits for the
                // next one.
                if (!e60.g(changes.get(index))) {
                    allMatch = false
                    break
                }
                index++
            }
            if (allMatch) return changes.get(0)
        }
    }
}
