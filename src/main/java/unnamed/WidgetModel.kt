// The home-screen widgets' model: the day plan of the stored timetable (ScheduleItem, CourseListBuilder's rows and cards),
// the widget theme (WidgetState, ComposeUpdater.resolve), the widget kinds, the refresh task and the clock.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.qy.nxistbox.NxistApp
import com.qy.nxistbox.widget.NextWidget
import com.qy.nxistbox.widget.TodayWidget
import com.qy.nxistbox.widget.WeekWidget
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

/** The settings that choose the widgets' theme. */
val AppState.theme: CalendarSettings get() = settings

/**
 * The day plan at [now] (ThemeKeys.resolveSchedule): EmptyState without a term, AfterTerm after
 * the term's end date, else the day's lessons tagged PAST, NOW, NEXT or LATER with the next day
 * that has lessons within two weeks.
 */
fun AppState.scheduleAt(now: LocalDateTime): ScheduleItem = ThemeKeys.resolveSchedule(this, now)

/** The next lesson start or end after [now] today (ThemeKeys.nextOccurrenceAfter), else the next midnight. */
fun AppState.nextRefreshAt(now: LocalDateTime): LocalDateTime = ThemeKeys.nextOccurrenceAfter(this, now)

/** The day plan's result: a CourseListBuilder, or EmptyState / AfterTerm for the message. */
interface ScheduleItem

/** A day plan with lessons (CourseListBuilder). */
interface CourseProvider : ScheduleItem

/** Not logged in: no term stored (the message 打开宁理盒登录). */
object EmptyState : ScheduleItem

/** The term has ended (the message 本学期已结束). */
object AfterTerm : ScheduleItem

/** Where a lesson stands against now; the order is read by ordinal (marks, status words). */
enum class LessonStatus { PAST, NOW, NEXT, LATER }

/** One lesson of the day with its status. */
class CalendarEntry(@JvmField val slot: CourseOccurrence, @JvmField val status: LessonStatus)

/** A row of the today widget; kind is the row's height in dp, key tells rows apart. */
interface DisplayItem {
    val kind: Int
    val key: String
}

/** A message row (22 dp); emphasized for the day without lessons. */
class NoteItem(@JvmField val text: String, @JvmField val emphasized: Boolean) : DisplayItem {
    override val kind: Int get() = 22
    override val key: String get() = "note $text $emphasized"
}

/** A lesson of the next day with lessons (24 dp). */
class LaterItem(@JvmField val slot: CourseOccurrence) : DisplayItem {
    override val kind: Int get() = 24
    override val key: String get() = "later ${slot.start} ${slot.course.name}"
}

/** What the next widget shows: the lesson now, the next one with its label, or none. */
interface CardState

class CurrentCard(@JvmField val slot: CourseOccurrence) : CardState

class NextCard(@JvmField val slot: CourseOccurrence, @JvmField val label: String) : CardState

object NoneCard : CardState

/** The today widget's header: its bitmap, spoken text and the flags it was drawn with. */
class DayHeaderData {
    @JvmField var owner: Any? = null
    @JvmField var onImage: Boolean = false
    @JvmField var weekLabel: Any? = null
    @JvmField var bitmap: Any? = null
    @JvmField var description: Any? = null
}

/**
 * The theme a widget is drawn in: the style, whether the widget is clear (no card, white ink)
 * and a custom background image (none here). bind applies a colour chosen from the style to a
 * view, bindText a bitmap drawn for the style.
 */
class WidgetState(@JvmField val style: ThemeStyle, @JvmField val clear: Boolean, @JvmField val customBackground: Any?) {
    fun bind(views: RemoteViews, viewId: Int, method: String, color: Function1<ThemeStyle, Int>) {
        views.setInt(viewId, method, color.invoke(style))
    }

    fun bindText(views: RemoteViews, viewId: Int, image: Function1<ThemeStyle, Bitmap>) {
        views.setImageViewBitmap(viewId, image.invoke(style))
    }

    fun bindAction(views: RemoteViews, viewId: Int, method: String, color: Function1<ThemeStyle, Int>) =
        bind(views, viewId, method, color)

    fun bindNested(views: RemoteViews, viewId: Int, image: Function1<ThemeStyle, Bitmap>) = bindText(views, viewId, image)
}

/** The widget theme from the settings: the widget background setting, else the app's style and the system. */
object ComposeUpdater {
    @JvmStatic
    fun resolve(context: Context, settings: CalendarSettings): WidgetState {
        val systemDark = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        val style = when (settings.widgetBackground) {
            WidgetBackground.LIGHT -> u91.a(settings.style, false, false)
            WidgetBackground.DARK -> u91.a(settings.style, true, true)
            WidgetBackground.FOLLOW -> u91.a(settings.style, settings.followSystem, systemDark)
        }
        return WidgetState(style, false, null)
    }
}

/** Paddings (dp: left, top, right, bottom) of the cards; the bold style's card has a hard shadow at right and bottom. */
object WidgetValues {
    @JvmField val todayPadding = intArrayOf(14, 12, 14, 12)
    @JvmField val todayPaddingDark = intArrayOf(14, 12, 19, 17)
    @JvmField val nextPadding = intArrayOf(14, 12, 14, 12)
    @JvmField val nextPaddingDark = intArrayOf(14, 12, 19, 17)

    /** A packed Compose colour as ARGB. */
    @JvmStatic
    fun resolveColor(color: Long): Int = Color(color.toULong()).toArgb()
}

/** The three widgets, with the name shown when one is added and the provider class. */
enum class WidgetKind(@JvmField val label: String, @JvmField val widgetClass: Class<*>) {
    TODAY("今天的课", TodayWidget::class.java),
    NEXT("下一节课", NextWidget::class.java),
    WEEK("本周课表", WeekWidget::class.java);

    companion object {
        @JvmField val VALUES: List<WidgetKind> = entries
    }
}

/** The lock that lets one widget refresh run at a time. */
class WidgetUpdater : Mutex by Mutex()

/**
 * The widgets' refresh: kind 0 redraws the today and next widgets, kind 8 the week widgets (as RefreshTask), from the
 * stored state; then the broadcast ends.
 */
open class RefreshWidgetsTask(
    private val app: NxistApp,
    private val result: BroadcastReceiver.PendingResult?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val state = app.logger.value.repository.data.first()
            if (kind.toInt() == 8) WeekWidget.renderer.updateWidgets(app, state) else WidgetRefresher.refreshWidgets(app, state)
        } finally {
            result?.finish()
        }
    }
}

/** The refresh broadcasts: REFRESH_DAY_WIDGETS redraws the today and next widgets, REFRESH_WIDGET the week widgets. */
object WidgetBroadcasts {
    @JvmStatic
    fun send(context: Context) {
        context.sendBroadcast(Intent(context, TodayWidget::class.java).setAction("com.qy.nxistbox.action.REFRESH_DAY_WIDGETS"))
        context.sendBroadcast(Intent(context, WeekWidget::class.java).setAction("com.qy.nxistbox.action.REFRESH_WIDGET"))
    }
}

/** ScheduleWidgetBuilder's two widgets under the names WidgetRefresher calls. */
fun ScheduleWidgetBuilder.buildToday(item: ScheduleItem, options: Bundle): RemoteViews = createDayWidget(item, options)

fun ScheduleWidgetBuilder.buildNext(item: ScheduleItem, options: Bundle): RemoteViews = createViews(item, options)
