// Exporting the run log (J12): the app functions of ThemeHelper.kt (shareFile, buildLogEntries, exportLogFile) on the real types, and ExportWorker.
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/** ExportFileTask.kt's name of the click callback it runs once the file is shared. */
typealias ClickAction = Function0<*>

/**
 * The body ExportFileTask runs on Dispatchers.IO: writes the export file and gives it back, or
 * null when it could not be written. [kind] is the merged lambda's kind; 1 is the only one built.
 */
fun ExportWorker(context: Context, state: CalendarState, today: LocalDate, kind: Int): suspend CoroutineScope.() -> File? = {
    try {
        exportLogFile(context, state, today)
    } catch (e: IOException) {
        SyncLog.log('W', "export", "运行记录没有导出：${e.javaClass.simpleName} ${e.message ?: ""}", null)
        null
    }
}

/**
 * Shares [src] through the app's FileProvider (authority: the package name plus ".files", see
 * res/xml/file_paths.xml) with a chooser for an ACTION_SEND of text/plain.
 */
fun shareFile(context: Context, src: File) {
    // getUriForFile resolves the canonical path and picks the longest configured root that holds
    // it; a file outside every root throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".files", src)
    val intent: Intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        .putExtra(Intent.EXTRA_SUBJECT, "宁理盒运行记录")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The Uri is also set as clipData so the read-permission flag reaches the receiving app
    // through the chooser.
    intent.clipData = ClipData.newRawUri(src.name, uri)
    val chooser = Intent.createChooser(intent, "发送运行记录")
    // Started from the application context as well as from an activity.
    if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

/** The header lines of the export: app, phone, screen, language, timetable, week, sync, settings. */
fun buildLogEntries(state: CalendarState, today: LocalDate, hasOfficial: Boolean): List<Pair<String, String>> {
    val system = Resources.getSystem()
    val dm = system.displayMetrics
    val cfg = state.appState.settings
    val schedule = state.appState.calendarStyle
    // 基本信息
    val whatsnew = "0.6.0（10）release，${if (hasOfficial) "official" else "unofficial"}"
    val phone = Build.MANUFACTURER + " " + Build.MODEL + "，Android " + Build.VERSION.RELEASE + "（API " +
        Build.VERSION.SDK_INT + "），" + Build.DISPLAY
    val screen = dm.widthPixels.toString() + "×" + dm.heightPixels + "，系统字体 " +
        (system.configuration.fontScale * 100.0f).roundToInt() + "%，系统显示 " +
        system.configuration.densityDpi + " dpi"
    val timetable = if (schedule != null) {
        val sessions = schedule.courses
        // The slot count counts every session, while the course count counts distinct names.
        val courseCount = sessions.map { it.name }.toSet().size
        val customCount = sessions.count { it.custom }
        schedule.title() + "，" + sessions.size + " 个时段，" + courseCount + " 门课，自己加的 " + customCount +
            " 个，删掉的 " + schedule.removedCourses.size + " 个"
    } else {
        "还没有同步过"
    }
    val weekEntry = schedule?.let {
        val firstMonday = it.firstMonday()
        val text = if (firstMonday != null) {
            val source = if (it.manualStart != null) "手动校正" else "校历"
            "第一周周一 $firstMonday（$source），今天是第 ${it.weekOf(today)} 周"
        } else {
            "没有校历，周次不准"
        }
        "周次" to text
    }
    // A syncedAt of 0 or less means no sync time was recorded.
    val syncEntry = schedule?.let {
        "同步" to (if (it.syncedAt <= 0L) "没有记录"
        else Instant.ofEpochMilli(it.syncedAt).atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
    }
    fun onOff(on: Boolean) = if (on) "开" else "关"
    val summary =
        "风格 ${cfg.style}，跟随系统 ${onOff(cfg.followSystem)}，作息 ${cfg.timeMode}，周末 ${cfg.weekdayMode}，非本周的课 ${onOff(cfg.showOtherWeeks)}，" +
            "删掉的课不恢复 ${onOff(cfg.keepRemoved)}，上课提醒 ${onOff(cfg.reminder)}"
    // The order is the output order; the week and sync entries are left out without a timetable.
    return listOfNotNull(
        "App" to whatsnew,
        "手机" to phone,
        "屏幕" to screen,
        "语言" to Locale.getDefault().toLanguageTag(),
        "课表" to timetable,
        weekEntry,
        syncEntry,
        "设置" to summary,
    )
}

/**
 * Writes cache/share/nxistbox-log-<time>.txt: the header entries, the run log (log.1.txt then
 * log.txt of files/log) and the last downloaded timetable (files/log/schedule.json).
 */
@Throws(IOException::class)
fun exportLogFile(context: Context, state: CalendarState, today: LocalDate): File {
    try {
        // Lines still queued on the log thread get up to two seconds to reach log.txt. A timeout
        // or any failure is swallowed, and the export goes on with whatever is on disk.
        SyncLog.executor.submit {}.get(2L, TimeUnit.SECONDS)
    } catch (e: Throwable) {
    }
    val shareDir = File(context.cacheDir, "share")
    shareDir.mkdirs()
    // Every earlier file in share is deleted, so only the newest export remains there.
    shareDir.listFiles()?.forEach { it.delete() }
    val now: LocalDateTime = LocalDateTime.now()
    val hasOfficial = TextRangeHelper.isOfficialBuild(context.applicationContext)
    val out = File(shareDir, "nxistbox-log-" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmm")) + ".txt")
    // use closes the writer even if a read below throws, leaving a partial file.
    out.bufferedWriter(Charsets.UTF_8).use { w ->
        w.append("宁理盒运行记录").append('\n')
        w.append(
            "导出于 " + now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) + "（" + ZoneId.systemDefault().id + "）"
        ).append('\n')
        w.append('\n')
        for ((key, value) in buildLogEntries(state, today, hasOfficial)) {
            w.append("$key：$value").append('\n')
        }
        w.append('\n')
        w.append("—— 运行记录 ——").append('\n')
        val dir = SyncLog.logFile
        // log.1.txt (earlier starts) is written before log.txt. Missing files are skipped.
        for (name in listOf("log.1.txt", "log.txt")) {
            val f = dir?.resolve(name)
            if (f != null && f.exists()) w.append(f.readText(Charsets.UTF_8))
        }
        w.append('\n')
        w.append("—— 最近一次下载的课表 ——").append('\n')
        val json = dir?.resolve("schedule.json")?.takeIf { it.exists() }
        w.append(json?.readText(Charsets.UTF_8) ?: "还没有下载过\n")
    }
    return out
}
