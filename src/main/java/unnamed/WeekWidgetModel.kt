// The week widget's model: the week forecast of the stored timetable (ForecastDetails, PolicyKind.buildForecast and
// nextTransitionTime as KotlinExtensions, with PolicyKind.drawDrawable's two helpers), row modes, cell ids, colour
// lambdas, the refresh task and WeekRows' factory.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.util.lerp
import com.qy.nxistbox.NxistApp
import com.qy.nxistbox.R
import com.qy.nxistbox.widget.WeekWidget
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The settings of the stored AppState that choose the week widget's theme and days. */
val AppState.mode: CalendarSettings get() = settings

/** The week shown: NoForecast (not logged in), OutOfRange (the term has ended) or ForecastDetails. */
interface ForecastResult

object NoForecast : ForecastResult

object OutOfRange : ForecastResult

/**
 * One week of the term: its number, the column labels (weekday numerals, or a holiday's first two characters),
 * the days that are holidays (1-based), the courses by overlapping groups (ChineseDateUtil.buildSlots) and the
 * section times.
 */
class ForecastDetails(
    @JvmField val term: Term,
    @JvmField val weekNumber: Int,
    @JvmField val labels: List<String>,
    @JvmField val highlighted: Set<Int>,
    slots: List<*>,
    @JvmField val sections: List<SectionTime>,
) : ForecastResult {
    /** The cells: one per course of the week; today's courses are current. */
    @JvmField
    val courses: List<WeekCell> = run {
        val today = Clock.now().toLocalDate()
        val thisWeek = term.getWeekNumber(today) == weekNumber
        slots.map { (it as SlotEntry).course }.map { WeekCell(it, thisWeek && it.weekday == today.dayOfWeek.value) }
    }

    /** Row numbers 1..N; row N holds sections 2N-1 and 2N. */
    fun rows(): List<Int> = (1..(maxOf(sections.size, term.maxCoursePeriod()) + 1) / 2).toList()

    /** The week's dates, e.g. 9月9日至15日. */
    fun text(): String = term.getWeekStart(weekNumber)?.let { ChineseDateUtil.formatWeekRange(it) } ?: ""

    fun label(): String = text()
}

/**
 * A course in a week widget cell, under the names WeekWidgetRenderer reads (its `CourseEntry`): the course label
 * the widget sends is day|startSection|endSection|key|title, key being the course's weeks.
 */
class WeekCell(@JvmField val course: CourseEntry, @JvmField val isCurrent: Boolean) {
    val key: CourseKey get() = CourseKey(course)
    val day: Int get() = course.weekday
    val startSection: Int get() = course.startSection
    val endSection: Int get() = course.endSection
    val title: String get() = course.name
    val location: String get() = course.location
}

/** Tells courses apart by the whole course; written as its weeks in the label. */
class CourseKey(private val course: CourseEntry) {
    override fun equals(other: Any?): Boolean = other is CourseKey && other.course == course

    override fun hashCode(): Int = course.hashCode()

    override fun toString(): String = course.weekBitmask.toString()
}

/** PolicyKind's week forecast under the names WeekWidgetRenderer calls. */
object KotlinExtensions {
    /** PolicyKind.buildForecast: the week of [date]. */
    @JvmStatic
    fun asForecast(source: AppState, date: LocalDate): ForecastResult = PolicyKind.buildForecast(source, date)

    /**
     * PolicyKind.nextTransitionTime: the earliest of the next Monday, the day after the term's end (when still
     * ahead) and the next May 1 or October 1 (the class times change there).
     */
    @JvmStatic
    fun nextTransitionTime(source: AppState, now: LocalDateTime): LocalDateTime = PolicyKind.nextTransitionTime(source, now)
}

/** PolicyKind.drawDrawable's restart lambda (kind 15): draws the drawable again with the composer the runtime gives. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
class LambdaWrapper(private val kind: Byte, private val changed: Int, private val owner: Any?, private val drawable: Any?) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        (owner as PolicyKind).drawDrawable(drawable as Drawable, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

/** DrawScope.size, packed (width's float bits high, height's low), for CompositeActionFunction kind 1 in Java. */
object DrawSizes {
    @JvmStatic
    fun packed(scope: DrawScope): Long = scope.size.packedValue
}

/** How many title and subtitle lines a row's cells get when the rows are laid out inline. */
enum class RowLayoutMode(@JvmField val titleLines: Int, @JvmField val subtitleLines: Int) {
    SHORT(2, 1),
    DEFAULT(3, 2),
    TALL(4, 3);

    companion object {
        @JvmField val ALL: List<RowLayoutMode> = entries
    }
}

/** A row's section cell: the number's view, the time's view and the section. */
class RowCellIds(@JvmField val firstId: Int, @JvmField val timeId: Int, @JvmField val slot: Int)

/** The view ids of the seven day columns. */
object WeekLayoutIds {
    @JvmField val rowLabelIds = intArrayOf(R.id.row_cell_1, R.id.row_cell_2, R.id.row_cell_3, R.id.row_cell_4, R.id.row_cell_5, R.id.row_cell_6, R.id.row_cell_7)
    @JvmField val courseBgIds = intArrayOf(R.id.row_badge_1, R.id.row_badge_2, R.id.row_badge_3, R.id.row_badge_4, R.id.row_badge_5, R.id.row_badge_6, R.id.row_badge_7)
    @JvmField val iconIdsA = intArrayOf(R.id.row_icon_a_1, R.id.row_icon_a_2, R.id.row_icon_a_3, R.id.row_icon_a_4, R.id.row_icon_a_5, R.id.row_icon_a_6, R.id.row_icon_a_7)
    @JvmField val iconIdsB = intArrayOf(R.id.row_icon_b_1, R.id.row_icon_b_2, R.id.row_icon_b_3, R.id.row_icon_b_4, R.id.row_icon_b_5, R.id.row_icon_b_6, R.id.row_icon_b_7)
    @JvmField val cardIds = intArrayOf(R.id.row_card_1, R.id.row_card_2, R.id.row_card_3, R.id.row_card_4, R.id.row_card_5, R.id.row_card_6, R.id.row_card_7)
    @JvmField val subtitleIds = intArrayOf(R.id.row_sub_1, R.id.row_sub_2, R.id.row_sub_3, R.id.row_sub_4, R.id.row_sub_5, R.id.row_sub_6, R.id.row_sub_7)
    @JvmField val titleIds = intArrayOf(R.id.row_title_1, R.id.row_title_2, R.id.row_title_3, R.id.row_title_4, R.id.row_title_5, R.id.row_title_6, R.id.row_title_7)
    @JvmField val headerIds = intArrayOf(R.id.week_head_1, R.id.week_head_2, R.id.week_head_3, R.id.week_head_4, R.id.week_head_5, R.id.week_head_6, R.id.week_head_7)
}

private fun argb(color: Long): Int = WidgetValues.resolveColor(color)

/** Text colours by kind: 0 day labels, 1 the empty text, 2 section numbers, 3 section times; white on a clear widget. */
class TextColorAction(private val state: WidgetState, private val kind: Int) : (ThemeStyle) -> Int {
    override fun invoke(style: ThemeStyle): Int = when {
        state.clear -> if (kind == 0) -1 else -637534209
        kind == 0 || kind == 2 -> argb(style.secondary)
        else -> argb(style.hint)
    }
}

/** A course cell by kind: 0 the card (the course colour), 1 the title, 2 the room; a holiday's cells are muted. */
class ColorFilterAction(private val kind: Int, private val colorIndex: Int, private val holiday: Boolean) : (ThemeStyle) -> Int {
    override fun invoke(style: ThemeStyle): Int {
        val tint = style.palette.getOrNull(Math.floorMod(colorIndex, maxOf(style.palette.size, 1)))
        return when (kind) {
            0 -> if (holiday || tint == null) argb(style.muted) else argb(tint.fill)
            1 -> if (holiday || tint == null) argb(style.hint) else argb(tint.name)
            else -> if (holiday || tint == null) argb(style.hint) else argb(tint.meta)
        }
    }
}

/** Kind 1: the badge of today's courses: ink, faint on a holiday. */
class BackgroundAction(private val kind: Int, private val holiday: Boolean) : (ThemeStyle) -> Int {
    override fun invoke(style: ThemeStyle): Int = argb(if (holiday) style.hint else style.ink)
}

object ColorResources {
    /** The line before rows 3 and 5 (after the morning and the afternoon). */
    @JvmField val hairline: (ThemeStyle) -> Int = { argb(it.border) }

    /** The badge's text. */
    @JvmField val badgeText: (ThemeStyle) -> Int = { argb(it.background) }
}

/** The card's tint. */
fun WeekWidgetRenderer.card(style: ThemeStyle): Int = argb(style.surface)

/** The week widget's pictures (ResumeTask kinds 22 and 23) for bindNested. */
fun buildClearView(renderer: BadgeRenderer, data: Any, kind: Int): (ThemeStyle) -> android.graphics.Bitmap =
    ResumeTask(renderer, data, kind.toByte())

object WidgetStateFactory {
    @JvmStatic
    fun create(context: Context, settings: CalendarSettings): WidgetState = ComposeUpdater.resolve(context, settings)
}

object RemoteViewsHelper {
    /** The view's height in dp (API 31). */
    @JvmStatic
    fun setViewHeight(views: RemoteViews, viewId: Int, dp: Int) =
        views.setViewLayoutHeight(viewId, dp.toFloat(), TypedValue.COMPLEX_UNIT_DIP)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buildSizeMap(sized: Map<*, *>): RemoteViews = RemoteViews(sized as Map<android.util.SizeF, RemoteViews>)
}

// Colour helpers of WeekWidgetRenderer.blendColor: Compose colour components and lerp.
object ThemeColors {
    @JvmField val blendSpace: ColorSpace = ColorSpaces.Oklab
}

object FloatInterpolator {
    @JvmStatic
    fun mix(start: Float, stop: Float, fraction: Float): Float = lerp(start, stop, fraction)
}

/** The week widget's refresh (kind 8) under the name WeekWidget uses: RefreshWidgetsTask runs it. */
class RefreshTask(app: NxistApp, result: BroadcastReceiver.PendingResult?, completion: Continuation<*>?, kind: Byte) :
    RefreshWidgetsTask(app, result, completion, kind)

/** WeekRows' rows: the week's rows as list items, each cell with its fill-in intent. */
class WeekRowsFactory(private val app: NxistApp) : RemoteViewsService.RemoteViewsFactory {
    private var rows: List<RemoteViews> = emptyList()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        val state = runBlocking { app.logger.value.repository.data.first() }
        val forecast = KotlinExtensions.asForecast(state, Clock.now().toLocalDate())
        rows = if (forecast is ForecastDetails) WeekWidgetRenderer.buildRowViews(app, state, forecast, null) else emptyList()
    }

    override fun onDestroy() {
        rows = emptyList()
    }

    override fun getCount(): Int = rows.size

    override fun getViewAt(position: Int): RemoteViews? = rows.getOrNull(position)

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 4

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
