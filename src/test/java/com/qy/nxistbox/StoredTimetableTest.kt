package com.qy.nxistbox

import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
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
import unnamed.CourseEntry
import unnamed.Term

/** MainActivity started on a timetable stored as the app's store keeps it (files/app_state.json). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DisplayContextShadow::class])
class StoredTimetableTest {
    private fun start(showOtherWeeks: Boolean, pane: String? = null): List<String> {
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val term = Term(
            year = 2024, term = 12, calendarMonday = monday.toString(),
            courses = listOf(
                CourseEntry(name = "高等数学A", teacher = "王老师", location = "A101", weekday = 1, startSection = 1,
                    endSection = 2, weekBitmask = 1L shl 1),
                CourseEntry(name = "大学英语", teacher = "李老师", location = "B202", weekday = 3, startSection = 3,
                    endSection = 4, weekBitmask = 1L shl 2),
                CourseEntry(name = "体育", location = "操场", weekday = LocalDate.now().dayOfWeek.value, startSection = 9,
                    endSection = 10, weekBitmask = 1L shl 1),
            )
        )
        val state = AppState(
            terms = mapOf(Term.key(2024, 12) to term), activeTerm = Term.key(2024, 12),
            settings = CalendarSettings(showOtherWeeks = showOtherWeeks)
        )
        @Suppress("UNCHECKED_CAST")
        val json = Json.encodeToString(AppStateSerializer.INSTANCE as KSerializer<AppState>, state)
        File(ApplicationProvider.getApplicationContext<NxistApp>().filesDir, "app_state.json").writeText(json)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The stored timetable is read off the main thread: wait until its first lesson shows.
        waitForText(activity, "高等数学A")
        if (pane != null) {
            ScreenTexts.click(activity, pane)
            waitForText(activity, "体育")
        }
        val texts = ScreenTexts.of(activity)
        return texts
    }

    private fun waitForText(activity: MainActivity, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (!ScreenTexts.of(activity).contains(text) && System.currentTimeMillis() < end) ScreenTexts.settle(250)
    }

    @Test
    fun thisWeeksLessonsShowInTheirCells() {
        val texts = start(showOtherWeeks = false).joinToString("\n")
        assertTrue(texts, texts.contains("高等数学A"))
        assertTrue(texts, texts.contains("A101"))
        assertFalse(texts, texts.contains("大学英语"))
    }

    @Test
    fun otherWeeksLessonsShowWhenTheSettingSaysSo() {
        val texts = start(showOtherWeeks = true).joinToString("\n")
        assertTrue(texts, texts.contains("高等数学A"))
        assertTrue(texts, texts.contains("大学英语"))
    }

    @Test
    fun todayPaneShowsTodaysLessons() {
        val texts = start(showOtherWeeks = false, pane = "今天").joinToString("\n")
        assertTrue(texts, texts.contains("体育"))
    }
}
