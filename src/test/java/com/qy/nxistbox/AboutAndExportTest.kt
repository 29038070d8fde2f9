/*
 * Robolectric tests that write a stored app state to app_state.json, start MainActivity on it,
 * open the 设置 pane and then drive it by tapping shown texts through ScreenTexts. Each test builds
 * its own activity through startInSettings. ScreenTexts.settle runs between steps so that Compose
 * and background work can apply a change before the next read. Started intents are taken from the
 * application shadow's nextStartedActivity queue, and each read removes the intent it returns.
 */
package com.qy.nxistbox

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppState
import unnamed.AppStateSerializer
import unnamed.CalendarSettings
import unnamed.CourseEntry
import unnamed.ExtraCourse
import unnamed.Notice
import unnamed.QuoteData
import unnamed.Term

/**
 * From the Settings pane: the switches, the about screen, exporting the run log to a share chooser,
 * adding a widget.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DisplayContextShadow::class])
class AboutAndExportTest {
    private val app = ApplicationProvider.getApplicationContext<NxistApp>()

    /** Starts the app on a stored timetable (and a stored notice naming a newer version) and opens Settings. */
    private fun startInSettings(): MainActivity {
        // previousOrSame keeps today when today is a Monday, so the stored calendar Monday is
        // never later than today.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val term = Term(
            year = 2024, term = 12, calendarMonday = monday.toString(),
            courses = listOf(
                CourseEntry(name = "高等数学A", location = "A101", weekday = 1, startSection = 1, endSection = 2, weekBitmask = 1L shl 1)
            ),
            otherCourses = listOf(ExtraCourse("军事技能", "武装部", "1-3周", "2.0")),
        )
        val state = AppState(
            terms = mapOf(Term.key(2024, 12) to term), activeTerm = Term.key(2024, 12),
            notice = Notice("新版本已发布", "0.7.0", "2025-03-01 20:00", QuoteData()),
        )
        // The same serializer writes this file and, in the switch test, reads it back, so the
        // stored format is checked in both directions.
        @Suppress("UNCHECKED_CAST")
        val json = Json.encodeToString(AppStateSerializer.INSTANCE as KSerializer<AppState>, state)
        // The file has to exist before buildActivity, so that the activity starts on this state
        // rather than on an empty one.
        File(app.filesDir, "app_state.json").writeText(json)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenTexts.settle(2000)
        ScreenTexts.click(activity, "设置")
        ScreenTexts.settle(1000)
        return activity
    }

    @Test
    fun eachSwitchIsStoredUnderItsOwnSetting() {
        // Granted before the activity starts; the expected settings below include reminder = true.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        val activity = startInSettings()
        // Each row is tapped once, so each switch flips once. The stored result expected below is
        // followSystem false, showOtherWeeks true, keepRemoved false and reminder true.
        for (row in listOf("跟随系统深色模式", "显示非本周的课程", "同步时不恢复已删除的课程", "上课提醒")) ScreenTexts.click(activity, row)
        ScreenTexts.settle(1000)
        @Suppress("UNCHECKED_CAST")
        val stored = Json.decodeFromString(AppStateSerializer.INSTANCE as KSerializer<AppState>, File(app.filesDir, "app_state.json").readText())
        assertEquals(CalendarSettings(followSystem = false, showOtherWeeks = true, keepRemoved = false, reminder = true), stored.settings)
    }

    @Test
    fun aboutShowsTheVersionTheUpdateAndTheCredits() {
        val activity = startInSettings()
        ScreenTexts.click(activity, "关于")
        ScreenTexts.settle(1000)
        val texts = ScreenTexts.of(activity)
        // Every text must appear. On failure the message prints the whole list of screen texts.
        // "v0.6.0" is the app's own version, and "有新版本 v0.7.0" comes from the stored notice's
        // "0.7.0".
        for (shown in listOf("星河盒", "v0.6.0", "有新版本 v0.7.0", "前往示例工坊", "示例工坊技术部 献给星河学子", "mc.server.example", "Lumen")) {
            assertTrue(texts.toString(), texts.contains(shown))
        }
        // The update button opens the download page.
        ScreenTexts.click(activity, "前往示例工坊")
        // Reading the queue removes the intent, so only an activity started by the tap above is
        // seen here.
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://mc.server.example/nxistbox", view.dataString)
    }

    @Test
    fun exportingTheRunLogSharesAFileWithTheLogLines() {
        val activity = startInSettings()
        ScreenTexts.click(activity, "导出运行记录")
        // The export finishes in the background, so the test polls in rounds of 200 ms for up to
        // 10 s. If no activity starts, chooser stays null and the assertNotNull below fails with
        // "no chooser".
        var chooser: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (chooser == null && System.currentTimeMillis() < end) {
            ScreenTexts.settle(200)
            chooser = shadowOf(app).nextStartedActivity
        }
        assertNotNull("no chooser", chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.qy.nxistbox.files", uri.authority)
        // res/xml/file_paths.xml: the root "share" is the cache folder share/.
        assertEquals("share", uri.pathSegments[0])
        // The file is looked up directly under cacheDir/share by the URI's last segment. This only
        // works while the provider maps the root "share" to that folder and the file sits directly
        // in it.
        val text = File(File(app.cacheDir, "share"), uri.lastPathSegment!!).readText()
        assertTrue(text, text.startsWith("宁理盒运行记录"))
        assertTrue(text, text.contains("—— 运行记录 ——"))
        // The start line NxistApp logged.
        assertTrue(text, text.contains("I/app 启动 0.6.0（10）release"))
        // The log's summary of the stored term: the year 2024, and the single ExtraCourse counted
        // as 1.
        assertTrue(text, text.contains("课表：2024") && text.contains("，其他课程 1 门"))
    }

    @Test
    fun aWidgetRowAsksToPinThatWidget() {
        val activity = startInSettings()
        // Tapping the row for the next widget starts AddWidgetActivity with the extra kind =
        // "NEXT", which is WidgetKind.NEXT's name.
        ScreenTexts.click(activity, "添加「下一节课」")
        val pin = shadowOf(app).nextStartedActivity
        assertEquals("com.qy.nxistbox.widget.AddWidgetActivity", pin.component!!.className)
        assertEquals("NEXT", pin.getStringExtra("kind"))
    }
}
