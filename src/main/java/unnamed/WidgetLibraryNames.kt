// Kotlin stdlib helpers (pairs, lists, ranges, joinToString ...) under the names the widget code (ScheduleWidgetBuilder, CourseListBuilder, BadgeRenderer) calls.
package unnamed

import android.graphics.Typeface
import android.util.SizeF
import android.widget.RemoteViews
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.roundToInt as roundToIntImpl

/** kotlin.Pair with the fields read directly. */
data class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

/**
 * joinToString ignores mask and turns a null prefix or postfix into "". first throws
 * NoSuchElementException on an empty list.
 */
object ListHelpers {
    @JvmStatic
    fun first(list: List<*>): Any? = list.first()

    /** joinToString(separator, prefix, postfix, transform); bits of mask mark the arguments left at their defaults. */
    @JvmStatic
    fun joinToString(
        items: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: Function1<Any?, CharSequence>?,
        mask: Int,
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}

object CollectionHelpers {
    @JvmStatic
    fun listOf(vararg elements: Any?): List<*> = elements.asList()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToIntImpl()

    @JvmStatic
    fun newListBuilder(): MutableListBuilder = MutableListBuilder()

    /**
     * The same mutable builder is returned unchanged and is neither copied nor frozen.
     */
    @JvmStatic
    fun buildList(builder: MutableListBuilder): MutableListBuilder = builder

    /**
     * Returns the real size only for a Collection; any other Iterable yields default.
     */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

/** buildList's builder. */
class MutableListBuilder : ArrayList<Any?>()

object MapHelpers {
    @JvmStatic
    fun mapOf(pairs: Array<ValuePair>): Map<Any?, Any?> = pairs.associate { it.first to it.second }

    @JvmStatic
    fun toMap(pairs: List<*>): Map<Any?, Any?> = pairs.associate { (it as ValuePair).first to it.second }
}

object ArrayHelpers {
    @JvmStatic
    fun arrayListOf(elements: Array<out Any?>): ArrayList<Any?> = arrayListOf(*elements)
}

object StringHelpers {
    @JvmStatic
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}

object TextHelpers {
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = "$a$b$c"
}

object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

/** IntProgression with its iterator's hasNext read as a field. */
open class StepRange(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) : Iterable<Int> {
    override fun iterator(): IntStepIterator = IntStepIterator(first, last, step)
}

/** IntRange (first..last). */
class ClosedStepRange(first: Int, last: Int, step: Int) : StepRange(first, last, step)

class IntStepIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    /**
     * A range is empty when step points away from last, e.g. (0, -1, 1) or (0, 5, -1).
     */
    @JvmField var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * On an empty range next starts at last, so the first nextInt goes straight to the throw.
     */
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // The end is found only when value equals last exactly. For 2..4 the values are 2, 3, 4;
        // after 4 hasNext is false and a further call throws.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}

object RangeHelpers {
    /** from until to. */
    @JvmStatic
    fun until(from: Int, to: Int): StepRange = if (to <= from) StepRange(0, -1, 1) else StepRange(from, to - 1, 1)
}

object RemoteViewsConverter {
    /** RemoteViews that pick one of the layouts by the widget's size (API 31). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(sized: Map<*, *>): RemoteViews = RemoteViews(sized as Map<SizeF, RemoteViews>)
}

object ListUtilsKt {
    @JvmStatic
    fun drop(n: Int, list: List<*>): List<*> = list.drop(n)

    @JvmStatic
    fun take(n: Int, list: List<*>): List<*> = list.take(n)
}

object CollectionUtilsKt {
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object ProfileAndEmojiUtils {
    @JvmStatic
    fun valuesEqual(a: Any?, b: Any?): Boolean = a == b
}

/** list.asReversed(), walked from its end. */
class ReversedListView(private val list: List<*>) : Iterable<Any?> {
    /**
     * Starts past the last element and walks backwards through the live list without copying it.
     */
    override fun iterator(): ReversedIterator = ReversedIterator(list.listIterator(list.size))
}

class ReversedIterator(@JvmField val delegate: ListIterator<*>) : Iterator<Any?> {
    override fun hasNext(): Boolean = delegate.hasPrevious()

    /**
     * Throws NoSuchElementException once the start of the list is passed.
     */
    override fun next(): Any? = delegate.previous()
}

object ArrayChecks {
    /** A packed Compose colour as ARGB. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** Color(red, green, blue, alpha, space), packed. */
    @JvmStatic
    fun compose(red: Float, green: Float, blue: Float, alpha: Float, space: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
        Color(red, green, blue, alpha, space).value.toLong()
}

object WeightTypefaces {
    /** Typeface.create(DEFAULT, weight, false) (API 28). */
    @JvmStatic
    fun forWeight(weight: Int): Typeface = Typeface.create(Typeface.DEFAULT, weight, false)
}
