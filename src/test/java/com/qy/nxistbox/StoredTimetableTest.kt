/*
 * Launches MainActivity under Robolectric on a timetable written straight into
 * files/app_state.json, then drives the screen by the texts it shows. start builds a term whose
 * calendar Monday is this week's, so today falls in week 1. It writes the state to the file and
 * launches the activity, then waits for the first lesson to show. The tests tap through
 * ScreenTexts, and stored and term decode the file again after each action, so the assertions
 * check what the app has saved, not only what it shows.
 */
package com.qy.nxistbox

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppState
import unnamed.AppStateSerializer
import unnamed.CalendarSettings
import unnamed.ColorMode
import unnamed.CourseChange
import unnamed.CourseEntry
import unnamed.Term
import unnamed.TimeTableMode

/** MainActivity started on a timetable stored as the app's store keeps it (files/app_state.json). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DisplayContextShadow::class])
class StoredTimetableTest {
    /**
     * Set by start, which each test calls first; tap, pickWeek and waitForText act on it
     * afterwards.
     */
    private lateinit var activity: MainActivity

    private fun start(
        showOtherWeeks: Boolean, pane: String? = null, intent: Intent? = null, changes: List<CourseChange> = emptyList(),
    ): List<String> {
        // This week's Monday (today itself on a Monday) becomes the calendar Monday, so today is
        // in week 1.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // Week bits are indexed by week number: 1L shl 1 is week 1 only, 1L shl 2 is week 2 only,
        // and 0b1110 is weeks 1 to 3. So in week 1 with showOtherWeeks off, 大学英语 is hidden. 体育,
        // placed on today's weekday in sections 9–10, shows on the Today pane whatever day the
        // test runs.
        val term = Term(
            year = 2024, term = 12, calendarMonday = monday.toString(),
            courses = listOf(
                CourseEntry(name = "高等数学A", teacher = "王老师", location = "A101", weekday = 1, startSection = 1,
                    endSection = 2, weekBitmask = 1L shl 1),
                CourseEntry(name = "读书会", location = "图书馆", weekday = 2, startSection = 5, endSection = 6,
                    weekBitmask = 0b1110L, custom = true),
                CourseEntry(name = "大学英语", teacher = "李老师", location = "B202", weekday = 3, startSection = 3,
                    endSection = 4, weekBitmask = 1L shl 2),
                CourseEntry(name = "体育", location = "操场", weekday = LocalDate.now().dayOfWeek.value, startSection = 9,
                    endSection = 10, weekBitmask = 1L shl 1),
            )
        )
        // The same Term.key is both the map key and activeTerm, so the app opens this term.
        val state = AppState(
            terms = mapOf(Term.key(2024, 12) to term), activeTerm = Term.key(2024, 12),
            settings = CalendarSettings(showOtherWeeks = showOtherWeeks), changes = changes,
        )
        // INSTANCE goes through an unchecked cast to KSerializer<AppState>; stored decodes with
        // the same serializer, so both sides read the same JSON form.
        @Suppress("UNCHECKED_CAST")
        val json = Json.encodeToString(AppStateSerializer.INSTANCE as KSerializer<AppState>, state)
        // Written before buildActivity, so the launching activity finds this state.
        File(ApplicationProvider.getApplicationContext<NxistApp>().filesDir, "app_state.json").writeText(json)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The stored timetable is read off the main thread: wait until its first lesson shows.
        waitForText(activity, "高等数学A")
        // After tapping a pane, start waits for a text that pane shows: 开学日期 on 设置, otherwise 体育.
        if (pane != null) {
            ScreenTexts.click(activity, pane)
            waitForText(activity, if (pane == "设置") "开学日期" else "体育")
        }
        val texts = ScreenTexts.of(activity)
        return texts
    }

    /**
     * Polls the screen texts every 250 ms for up to 10 seconds, then asserts with those texts in
     * the message, so a slow background load fails showing what was on screen.
     */
    private fun waitForText(activity: MainActivity, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (!ScreenTexts.of(activity).contains(text) && System.currentTimeMillis() < end) ScreenTexts.settle(250)
        assertTrue(text + " in " + ScreenTexts.of(activity), ScreenTexts.of(activity).contains(text))
    }

    @Test
    fun thisWeeksLessonsShowInTheirCells() {
        // 大学英语 is set only for week 2, so it is absent from the week 1 grid.
        val texts = start(showOtherWeeks = false).joinToString("\n")
        assertTrue(texts, texts.contains("高等数学A"))
        assertTrue(texts, texts.contains("A101"))
        assertFalse(texts, texts.contains("大学英语"))
    }

    @Test
    fun otherWeeksLessonsShowWhenTheSettingSaysSo() {
        // With showOtherWeeks on, the week 2 course is drawn beside this week's lesson.
        val texts = start(showOtherWeeks = true).joinToString("\n")
        assertTrue(texts, texts.contains("高等数学A"))
        assertTrue(texts, texts.contains("大学英语"))
    }

    private fun stored(): AppState {
        val file = File(ApplicationProvider.getApplicationContext<NxistApp>().filesDir, "app_state.json")
        @Suppress("UNCHECKED_CAST")
        return Json.decodeFromString(AppStateSerializer.INSTANCE as KSerializer<AppState>, file.readText())
    }

    /**
     * The stored state holds one term, so the first of its values is the one start wrote.
     */
    private fun term() = stored().terms.values.first()

    /**
     * Fails if nothing with this text can be clicked, then settles 800 ms so the sheet or pane can
     * update.
     */
    private fun tap(text: String) {
        assertTrue(text, ScreenTexts.click(activity, text))
        ScreenTexts.settle(800)
    }

    /** Pages the grid to the week through the week picker that the title opens. */
    private fun pickWeek(week: Int) {
        // Matches the title as 第 1 周（本周） ▾, so this works from the starting grid, where week 1 is
        // both shown and current.
        tap("第 1 周（本周） ▾")
        tap("第 $week 周")
        // A paged week that is not the current one has no （本周） in its title, which is how the wait
        // recognises week n.
        waitForText(activity, "第 $week 周 ▾")
    }

    @Test
    fun courseSheetShowsTheCourseAndStoresAPickedColour() {
        start(showOtherWeeks = false)
        tap("高等数学A")
        val texts = ScreenTexts.of(activity)
        // Weekday 1 with sections 1–2 reads 周一 第1–2节, and week bit 1 reads 1周.
        for (shown in listOf("周一 第1–2节", "08:20–10:00", "A101", "王老师", "1周", "本学期还有 1 次", "删除这门课")) {
            assertTrue(texts.toString(), texts.contains(shown))
        }
        // A school course can be recoloured and deleted, not edited.
        assertFalse(texts.toString(), texts.contains("修改"))
        // The swatch labelled 颜色 3 is stored as index 2, and the settings switch to
        // ColorMode.CUSTOM with that index as customColors.
        tap("颜色 3")
        assertEquals(2, term().colorMap["高等数学A"])
        assertEquals(ColorMode.CUSTOM to listOf(2), stored().settings.let { it.colorMode to it.customColors })
    }

    @Test
    fun deletingACourseTakesTwoTapsAndRemembersASchoolCourse() {
        start(showOtherWeeks = false)
        tap("高等数学A")
        // The first tap only arms the delete, so the course is still stored.
        tap("删除这门课")
        assertTrue(term().courses.any { it.name == "高等数学A" })
        // The second tap removes it; since custom is false, it is also recorded in removedCourses.
        tap("再点一次删除")
        assertFalse(ScreenTexts.of(activity).contains("高等数学A"))
        assertFalse(term().courses.any { it.name == "高等数学A" })
        assertTrue(term().removedCourses.any { it.name == "高等数学A" })
    }

    @Test
    fun editingAHandAddedCourseReplacesIt() {
        start(showOtherWeeks = false)
        tap("读书会")
        // 修改 is offered because 读书会 is a custom course.
        tap("修改")
        assertTrue(ScreenTexts.of(activity).contains("修改课程"))
        ScreenTexts.typeIntoFields(activity, "读书会（新）")
        tap("保存")
        // The room and the teacher, left as they were, stay in their places.
        assertEquals(listOf(Triple("读书会（新）", "图书馆", "")), term().courses.filter { it.custom }.map { Triple(it.name, it.location, it.teacher) })
        waitForText(activity, "读书会（新）")
    }

    @Test
    fun timetableChangesSheetNamesTheCoursesWeeks() {
        // The changes sheet should render weekday 4 as 周四, sections 5–6, the room, and week bit 3
        // as 第3周.
        val moved = CourseEntry(name = "物理实验", location = "E201", weekday = 4, startSection = 5, endSection = 6, weekBitmask = 1L shl 3)
        start(showOtherWeeks = false, changes = listOf(CourseChange(moved, true)))
        tap("查看")
        waitForText(activity, "周四 第5–6节，E201，第3周")
    }

    @Test
    fun widgetTapsOpenTheSheetOnTheirCourseOrTheTodayPane() {
        val app = ApplicationProvider.getApplicationContext<NxistApp>()
        // The widget action names the course in a pipe-separated extra; the wait for 周一 第1–2节 and
        // the delete button show the sheet opened on 高等数学A.
        start(false, intent = Intent(app, MainActivity::class.java).setAction("com.qy.nxistbox.action.OPEN_FROM_WIDGET")
            .putExtra("course", "1|1|2|2|高等数学A"))
        waitForText(activity, "周一 第1–2节")
        assertTrue(ScreenTexts.of(activity).contains("删除这门课"))
        // The today widget's header: the Today pane, no sheet.
        activity.onNewIntent(Intent(app, MainActivity::class.java).setAction("com.qy.nxistbox.action.OPEN_TODAY_FROM_WIDGET"))
        // The new intent reaches the running activity; the Today pane lists 体育 by sections and
        // room, and the earlier sheet is gone.
        waitForText(activity, "第 9–10 节  操场")
        assertFalse(ScreenTexts.of(activity).contains("删除这门课"))
    }

    @Test
    fun addingACourseThroughTheEditor() {
        start(showOtherWeeks = false)
        tap("＋")
        assertTrue(ScreenTexts.of(activity).contains("添加课程"))
        // No name: the editor refuses to add.
        assertFalse(ScreenTexts.click(activity, "添加"))
        // Name, room and teacher are typed in that order, and the assertions below read them back
        // in that order.
        ScreenTexts.typeIntoFields(activity, "线性代数", "C303", "赵老师")
        // After 推后一节 the stored course runs from section 2 to section 2, on today's weekday.
        tap("推后一节")
        tap("单周")
        tap("添加")
        val added = term().courses.single { it.name == "线性代数" }
        assertEquals(LocalDate.now().dayOfWeek.value, added.weekday)
        assertEquals(listOf("C303", "赵老师", "2", "2"), listOf(added.location, added.teacher, "${added.startSection}", "${added.endSection}"))
        // Weeks 1 and 3 of the term's three.
        assertEquals((1L shl 1) or (1L shl 3), added.weekBitmask)
        waitForText(activity, "线性代数")
        // Week 2 is not in the mask, so the course disappears when the grid is paged there.
        pickWeek(2)
        assertFalse(ScreenTexts.of(activity).contains("线性代数"))
    }

    @Test
    fun weekPickerPagesTheGridAndSetsTheCurrentWeek() {
        start(showOtherWeeks = false)
        pickWeek(2)
        assertTrue(ScreenTexts.of(activity).contains("大学英语"))
        // After this, getWeekNumber gives 2 for today, and the title carries （本周） on week 2.
        tap("把第 2 周设为本周")
        waitForText(activity, "第 2 周（本周） ▾")
        assertEquals(2, term().getWeekNumber(LocalDate.now()))
    }

    @Test
    fun termStartDateIsChosenInSettings() {
        start(showOtherWeeks = false, pane = "设置")
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // A Monday a week away, in the month that the picker shows.
        val pick = monday.minusWeeks(1).takeIf { it.month == monday.month } ?: monday.plusWeeks(1)
        // The first dialog is cancelled, which must leave manualStart unset.
        tap("开学日期")
        tap("取消")
        assertNull(term().manualStart)
        tap("开学日期")
        // The day is found by its full date text in US English: weekday, month, day, year.
        tap(pick.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)))
        tap("确定")
        assertEquals(pick, term().firstMonday())
        val week = term().getWeekNumber(LocalDate.now())!!
        // The summary gives the start date and today's week, or 还没开学 when the week is below 1. A
        // start last Monday puts today in week 2.
        waitForText(activity, "${pick.year}年${pick.monthValue}月${pick.dayOfMonth}日，今天是" + if (week < 1) "还没开学" else "第 $week 周")
    }

    @Test
    fun classTimesAreEditedInSettingsAndRefusedWhenTheyCannotBe() {
        start(showOtherWeeks = false, pane = "设置")
        tap("上课时间")
        // 200 minutes is above the 120-minute limit, so the message shows, 保存 cannot be clicked,
        // and timeMode stays AUTO.
        ScreenTexts.typeIntoFields(activity, "200")
        ScreenTexts.settle(500)
        assertTrue(ScreenTexts.of(activity).contains("每节课要在 10 到 120 分钟之间，各节课也不能重叠"))
        assertFalse(ScreenTexts.click(activity, "保存"))
        assertEquals(TimeTableMode.AUTO, stored().settings.timeMode)
        // 40-minute lessons from 08:25, the breaks kept.
        ScreenTexts.typeIntoFields(activity, "40")
        // The course sheet shows sections 1–2 at 08:20–10:00. With 40-minute lessons, the breaks
        // kept and a five-minute delay, section 1 becomes 08:25-09:05. The 10-minute break then
        // gives 09:15-09:55, and the 20-minute one gives 10:15-10:55.
        tap("推后五分钟")
        tap("保存")
        assertEquals(TimeTableMode.CUSTOM, stored().settings.timeMode)
        assertEquals(listOf("08:25-09:05", "09:15-09:55", "10:15-10:55"), stored().settings.customTimes.take(3))
        tap("本周")
        // The week grid shows the new end of section 2.
        waitForText(activity, "09:55")
        // The 作息 goes back to the school's times.
        tap("设置")
        tap("作息")
        // 按季节 restores AUTO without a save.
        tap("按季节")
        assertEquals(TimeTableMode.AUTO, stored().settings.timeMode)
    }

    @Test
    fun todayPaneShowsTodaysLessonsAndATapOpensTheSheet() {
        val texts = start(showOtherWeeks = false, pane = "今天").joinToString("\n")
        assertTrue(texts, texts.contains("体育"))
        tap("体育")
        // The line starts with today's weekday name, which varies, so only its ending is checked.
        assertTrue(ScreenTexts.of(activity).any { it.endsWith(" 第9–10节") })
    }
}
