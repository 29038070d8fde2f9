package unnamed

import android.appwidget.AppWidgetManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.qy.nxistbox.NxistApp
import com.qy.nxistbox.R
import com.qy.nxistbox.widget.NextWidget
import com.qy.nxistbox.widget.TodayWidget
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowLooper

/** J13, J14: the Today and Next widgets, added to the home screen, draw the stored timetable as the app's providers run. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = ApplicationProvider.getApplicationContext<NxistApp>()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @After
    fun resetClock() {
        unnamed.Clock.source = java.time.Clock.systemDefaultZone()
    }

    private fun course(name: String, weekday: Int, start: Int, end: Int) =
        CourseEntry(name, "张老师", "A101", weekday, start, end, (1..16).sumOf { 1L shl it })

    /** Monday of week 2 at 10:30: 高等数学 is over, 大学英语 is on, 线性代数 comes later, 程序设计 is on Tuesday. */
    private fun storeTimetable() {
        unnamed.Clock.source = java.time.Clock.fixed(LocalDateTime.of(2024, 9, 9, 10, 30).atZone(ZoneId.of("Asia/Shanghai")).toInstant(), ZoneId.of("Asia/Shanghai"))
        val term = Term(
            year = 2024, term = 3, calendarMonday = "2024-09-02", endDate = "2025-01-12",
            courses = listOf(course("高等数学", 1, 1, 2), course("大学英语", 1, 3, 4), course("线性代数", 1, 5, 6), course("程序设计", 2, 1, 2)),
        )
        val container = app.logger.getValue() as AppContainer
        runBlocking {
            container.repository.update {
                AppState(terms = mapOf(Term.key(2024, 3) to term), activeTerm = Term.key(2024, 3), settings = CalendarSettings(timeMode = TimeTableMode.WINTER))
            }
        }
    }

    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * The texts of the tallest of the layouts a widget was last given: a launcher picks the one that fits the
     * widget's size (RemoteViews by size, API 31), where the test host applies the smallest.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tallestTexts(id: Int): List<String> {
        val infos = ShadowAppWidgetManager::class.java.getDeclaredField("widgetInfos").apply { isAccessible = true }.get(widgets) as Map<Int, Any>
        val info = infos.getValue(id)
        val views = info.javaClass.getDeclaredField("lastRemoteViews").apply { isAccessible = true }.get(info) as RemoteViews
        val sized = RemoteViews::class.java.getDeclaredField("mSizedRemoteViews").apply { isAccessible = true }.get(views) as List<RemoteViews>?
        return (sized ?: listOf(views)).map { texts(it.apply(app, FrameLayout(app))) }.maxBy { it.size }
    }

    /** Adds a widget (its provider's onUpdate runs) and waits until the refresh in the background has drawn it. */
    private fun addAndRead(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int, until: String): List<String> {
        val id = widgets.createWidget(provider, layout)
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val shown = texts(widgets.getViewFor(id))
            if (until in shown) return shown
            check(System.currentTimeMillis() < end) { "the widget shows only $shown; " + org.robolectric.shadows.ShadowLog.getLogsForTag("widget").joinToString { it.msg } }
            Thread.sleep(50)
        }
    }

    @Test
    fun todayWidgetListsTheDaysLessons() {
        storeTimetable()
        val id = widgets.createWidget(TodayWidget::class.java, R.layout.widget_today)
        val end = System.currentTimeMillis() + 20_000
        while (widgets.getViewFor(id).findViewById<View>(R.id.day_header)!!.contentDescription == null) {
            check(System.currentTimeMillis() < end) { "no header" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("九月九日，星期一，第二周", widgets.getViewFor(id).findViewById<View>(R.id.day_header)!!.contentDescription)
        val shown = tallestTexts(id)
        assertTrue(shown.toString(), shown.containsAll(listOf("08:20", "高等数学", "10:20", "大学英语", "14:00", "线性代数", "A101  张老师")))
        assertTrue(shown.toString(), shown.indexOf("高等数学") < shown.indexOf("大学英语"))
    }

    @Test
    fun nextWidgetShowsTheLessonOn() {
        storeTimetable()
        val shown = addAndRead(NextWidget::class.java, R.layout.widget_next, "大学英语")
        assertEquals(listOf("正在上", "大学英语", "10:20–12:00", "A101"), shown.take(4))
    }

    @Test
    fun withoutATermTheNextWidgetAsksToLogIn() {
        val id = widgets.createWidget(NextWidget::class.java, R.layout.widget_next)
        val end = System.currentTimeMillis() + 20_000
        while (widgets.getViewFor(id).findViewById<View>(R.id.next_message)!!.visibility != View.VISIBLE) {
            check(System.currentTimeMillis() < end) { "no message" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("打开宁理盒登录", widgets.getViewFor(id).findViewById<View>(R.id.next_message)!!.contentDescription)
    }
}
