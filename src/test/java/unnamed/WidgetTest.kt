package unnamed

import android.app.AlarmManager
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
import com.qy.nxistbox.widget.AddWidgetActivity
import com.qy.nxistbox.widget.TodayWidget
import com.qy.nxistbox.widget.WeekWidget
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The widgets, added to the home screen, draw the stored timetable as the app's providers run; AddWidgetActivity pins one. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val SHANGHAI = ZoneId.of("Asia/Shanghai")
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
        unnamed.Clock.source = java.time.Clock.fixed(LocalDateTime.of(2024, 9, 9, 10, 30).atZone(SHANGHAI).toInstant(), SHANGHAI)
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

    private fun views(view: View, out: MutableList<View> = ArrayList()): List<View> {
        out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out
    }

    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * The tallest of the layouts a widget was last given: a launcher picks the one that fits the widget's size
     * (RemoteViews by size, API 31), where the test host applies the smallest.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tallest(id: Int): View {
        val infos = ShadowAppWidgetManager::class.java.getDeclaredField("widgetInfos").apply { isAccessible = true }.get(widgets) as Map<Int, Any>
        val info = infos.getValue(id)
        val views = info.javaClass.getDeclaredField("lastRemoteViews").apply { isAccessible = true }.get(info) as RemoteViews
        val sized = RemoteViews::class.java.getDeclaredField("mSizedRemoteViews").apply { isAccessible = true }.get(views) as List<RemoteViews>?
        return (sized ?: listOf(views)).map { it.apply(app, FrameLayout(app)) }.maxBy { texts(it).size }
    }

    /**
     * Adds a widget: the test host runs its provider's onUpdate, which starts the refresh in the background (the
     * providers' scopes); returns once that refresh has drawn the widget.
     */
    private fun add(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int): Int {
        val id = widgets.createWidget(provider, layout)
        refreshed()
        return id
    }

    /** Waits for the refreshes the providers started. */
    private fun refreshed() {
        runBlocking {
            for (scope in listOf(WidgetRefresher.scope, WeekWidget.widgetScope)) scope.coroutineContext.job.children.toList().forEach { it.join() }
        }
        ShadowLooper.idleMainLooper()
    }

    private fun description(id: Int, viewId: Int): CharSequence? = widgets.getViewFor(id).findViewById<View>(viewId)!!.contentDescription

    @Test
    fun todayWidgetListsTheDaysLessons() {
        storeTimetable()
        val id = add(TodayWidget::class.java, R.layout.widget_today)
        assertEquals("九月九日，星期一，第二周", description(id, R.id.day_header))
        val shown = texts(tallest(id))
        assertTrue(shown.toString(), shown.containsAll(listOf("08:20", "高等数学", "10:20", "大学英语", "14:00", "线性代数", "A101  张老师")))
        assertTrue(shown.toString(), shown.indexOf("高等数学") < shown.indexOf("大学英语"))
    }

    @Test
    fun nextWidgetShowsTheLessonOn() {
        storeTimetable()
        val id = add(NextWidget::class.java, R.layout.widget_next)
        assertEquals(listOf("正在上", "大学英语", "10:20–12:00", "A101"), texts(widgets.getViewFor(id)).take(4))
        // The refresh alarm is set for the lesson's end; when it fires (a minute late), the next lesson shows.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == "com.qy.nxistbox.action.REFRESH_DAY_WIDGETS" }
        assertEquals(LocalDateTime.of(2024, 9, 9, 12, 0).atZone(SHANGHAI).toInstant().toEpochMilli(), alarm.triggerAtTime)
        unnamed.Clock.source = java.time.Clock.fixed(LocalDateTime.of(2024, 9, 9, 12, 1).atZone(SHANGHAI).toInstant(), SHANGHAI)
        alarms.fireAlarm(alarm)
        ShadowLooper.idleMainLooper()
        refreshed()
        assertEquals(listOf("下一节", "线性代数", "14:00–15:40", "A101"), texts(widgets.getViewFor(id)).take(4))
    }

    @Test
    fun withoutATermTheNextWidgetAsksToLogIn() {
        val id = add(NextWidget::class.java, R.layout.widget_next)
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById<View>(R.id.next_message)!!.visibility)
        assertEquals("打开宁理盒登录", description(id, R.id.next_message))
    }

    /** After the term's end date, the widgets say so; the week widget is redrawn on May 1 (the class times change), before Monday. */
    @Test
    fun afterTheTermTheWidgetsSaySo() {
        storeTimetable()
        unnamed.Clock.source = java.time.Clock.fixed(LocalDateTime.of(2025, 4, 30, 10, 0).atZone(SHANGHAI).toInstant(), SHANGHAI)
        val next = add(NextWidget::class.java, R.layout.widget_next)
        val week = add(WeekWidget::class.java, R.layout.widget_week)
        assertEquals("本学期已结束", description(next, R.id.next_message))
        assertEquals("本学期已结束", description(week, R.id.widget_message))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.action == "com.qy.nxistbox.action.REFRESH_WIDGET" }
        assertEquals(LocalDateTime.of(2025, 5, 1, 0, 0).atZone(SHANGHAI).toInstant().toEpochMilli(), alarm.triggerAtTime)
    }

    /** The week widget draws the week's grid; a tap on a course opens the app on that course. */
    @Test
    fun weekWidgetShowsTheWeekAndOpensACourse() {
        storeTimetable()
        val id = add(WeekWidget::class.java, R.layout.widget_week)
        assertEquals("第二周，9月9日至15日", description(id, R.id.widget_week))
        // The week widget is redrawn next Monday.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.action == "com.qy.nxistbox.action.REFRESH_WIDGET" }
        assertEquals(LocalDateTime.of(2024, 9, 16, 0, 0).atZone(SHANGHAI).toInstant().toEpochMilli(), alarm.triggerAtTime)
        val grid = tallest(id)
        // Course names carry word joiners (ChineseDateUtil.normalizeParentheses) so a line never breaks before the last character.
        val shown = texts(grid).map { it.replace("\u2060", "") }
        assertTrue(shown.toString(), shown.containsAll(listOf("一", "二", "三", "四", "五", "高等数学", "大学英语", "线性代数", "程序设计", "8:20")))
        // The list layout's rows come from WeekRows.
        val rows = org.robolectric.Robolectric.setupService(com.qy.nxistbox.widget.WeekRows::class.java)
            .onGetViewFactory(android.content.Intent()).apply { onDataSetChanged() }
        assertEquals(5, rows.count)
        assertTrue(texts(rows.getViewAt(0)!!.apply(app, FrameLayout(app))).map { it.replace("\u2060", "") }.containsAll(listOf("1", "8:20", "高等数学", "程序设计")))
        val cell = views(grid).first { it.contentDescription == "星期一，高等数学，A101" }
        cell.performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.qy.nxistbox.action.OPEN_FROM_WIDGET", opened.action)
        assertEquals("1|1|2|" + (1..16).sumOf { 1L shl it } + "|高等数学", opened.getStringExtra("course"))
    }

    /** AddWidgetActivity asks the launcher to pin the kind, then closes; the launcher's WIDGET_ADDED is handled. */
    @Test
    fun addWidgetAsksTheLauncherToPin() {
        widgets.setRequestPinAppWidgetSupported(true)
        val intent = android.content.Intent(app, AddWidgetActivity::class.java).putExtra("kind", "NEXT")
        val activity = org.robolectric.Robolectric.buildActivity(AddWidgetActivity::class.java, intent).setup().get()
        assertTrue(ShadowLog.getLogsForTag("widget").map { it.msg }.contains("请桌面添加小组件「下一节课」"))
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
        app.sendBroadcast(android.content.Intent(app, NextWidget::class.java).setAction("com.qy.nxistbox.action.WIDGET_ADDED"))
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowLog.getLogsForTag("widget").map { it.msg }.contains("桌面已添加小组件「下一节课」"))
    }

    /** A change of the stored timetable redraws the widgets already on the home screen (refresh broadcasts). */
    @Test
    fun aStoredChangeRedrawsTheWidgets() {
        val next = add(NextWidget::class.java, R.layout.widget_next)
        val week = add(WeekWidget::class.java, R.layout.widget_week)
        assertEquals("打开宁理盒登录", description(next, R.id.next_message))
        storeTimetable()
        val end = System.currentTimeMillis() + 20_000
        while (description(week, R.id.widget_week) == null || "大学英语" !in texts(widgets.getViewFor(next))) {
            check(System.currentTimeMillis() < end) { "not redrawn" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("第二周，9月9日至15日", description(week, R.id.widget_week))
    }
}
