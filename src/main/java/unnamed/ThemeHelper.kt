/*
 * Builds and shares a plain-text diagnostics export and recalculates class section times.
 * exportLogFile writes a UTF-8 file into the cache's share directory. The file holds the
 * label/value pairs from buildLogEntries, the run logs and the last downloaded schedule. shareFile
 * can then send that file to another app through a FileProvider chooser. shiftSchedule turns
 * SectionTime entries into minute-of-day spans of a new length, toSectionTimes checks those spans
 * and converts them back, and countUnchanged compares an edited list against the original.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build

import androidx.core.content.FileProvider

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's helpers that the shrinker merged into ThemeHelper's companion: the run-log export and the class
 * times. Its library members are in ThemeHelperLibraryMembers.kt, out of the build.
 */
abstract class ThemeHelper {
    companion object {
        @JvmStatic
        fun shareFile(context: Context, src: File) {
            // The authority is the package name plus ".files" and must match the declared
            // FileProvider; a file outside its roots (res/xml/file_paths.xml) throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".files", src)
            // ACTION_SEND carries the content URI in EXTRA_STREAM, and the read-grant flag lets
            // the receiving app open the file behind that URI.
            val intent: Intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                .putExtra(Intent.EXTRA_SUBJECT, "宁理盒运行记录")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Grant flags apply to the intent's data and ClipData but not to extras. Putting the
            // URI in ClipData is what carries the read permission through the chooser to the app
            // the user picks.
            intent.clipData = ClipData.newRawUri(src.name, uri)
            context.startActivity(Intent.createChooser(intent, "发送运行记录"))
        }

        /**
         * Collects label/value ValuePairs in a fixed order: app, phone, screen, language,
         * timetable, week, sync and settings. The week and sync entries stay null when kc has no
         * current schedule, and they are passed to ArrayOps.nonNullList together with the rest.
         */
        @JvmStatic
        fun buildLogEntries(
            kc: AppState,
            today: LocalDate,
            hasOfficial: Boolean
        ): ArrayList<*> {
            val system = Resources.getSystem()
            val dm = system.displayMetrics
            val cfg = kc.settings
            val schedule = kc.currentSchedule()
            // 基本信息
            val whatsnew = "0.6.0（10）release，${if (hasOfficial) "official" else "unofficial"}"
            val appEntry = ValuePair("App", whatsnew)
            val phone = Build.MANUFACTURER + " " + Build.MODEL + "，Android " + Build.VERSION.RELEASE + "（API " +
                    Build.VERSION.SDK_INT + "），" + Build.DISPLAY
            val phoneEntry = ValuePair("手机", phone)
            // Font scale is shown as a rounded percentage, so a scale of 1.15 is shown as 115%.
            val screen = dm.widthPixels.toString() + "×" + dm.heightPixels + "，系统字体 " +
                    ListOps.roundToInt(system.configuration.fontScale * 100.0f) + "%，系统显示 " +
                    system.configuration.densityDpi + " dpi"
            val screenEntry = ValuePair("屏幕", screen)
            val deviceLang = Locale.getDefault().toLanguageTag()
            val langEntry = ValuePair("语言", deviceLang)

            val timetable: String
            if (schedule != null) {
                val sessions = schedule.sessions
                val title = schedule.title()
                val slotCount = sessions.size
                // The course count is the number of distinct course names, so a course with
                // several time slots counts once. For example, sessions named A, A and B give 3
                // slots and 2 courses.
                val names = ArrayList<Any?>(sessions.size)
                for (session in sessions) {
                    names.add(session.courseName)
                }
                val courseCount = CollectionOps.toUniqueSet(names).size
                val customCount = sessions.count { it.isCustom }
                val deletedCount = schedule.deletedItems.size
                val otherCount = schedule.otherCourses.size
                timetable = title + "，" + slotCount + " 个时段，" + courseCount + " 门课，自己加的 " + customCount +
                        " 个，删掉的 " + deletedCount + " 个，其他课程 " + otherCount + " 门"
            } else {
                timetable = "还没有同步过"
            }
            val timetableEntry = ValuePair("课表", timetable)

            var syncEntry: ValuePair? = null
            val weekEntry: ValuePair?
            if (schedule != null) {
                val firstMonday = schedule.firstMonday()
                val dateStr: String
                if (firstMonday != null) {
                    // The label says whether the first Monday comes from a manual start or from
                    // the school calendar. The week number comes from schedule.weekOf(today).
                    val source = if (schedule.manualStart != null) "手动校正" else "校历"
                    val week = schedule.weekOf(today)
                    dateStr = "第一周周一 $firstMonday（$source），今天是第 $week 周"
                } else {
                    dateStr = "没有校历，周次不准"
                }
                weekEntry = ValuePair("周次", dateStr)
            } else {
                weekEntry = null
            }
            if (schedule != null) {
                val millis = schedule.syncedAt
                // A syncedAt of 0 or less means no sync time was recorded. Otherwise the time is
                // formatted in Clock.zone.
                val syncTime: String = if (millis <= 0L) "没有记录"
                else Instant.ofEpochMilli(millis).atZone(Clock.zone)
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                syncEntry = ValuePair("同步", syncTime)
            }

            val summary =
                "风格 ${cfg.style}，跟随系统 ${if (cfg.followSystem) "开" else "关"}，作息 ${cfg.routine}，周末 ${cfg.weekend}，非本周的课 ${if (cfg.showOtherWeeks) "开" else "关"}，" +
                        "删掉的课不恢复 ${if (cfg.dontRestoreDeleted) "开" else "关"}，上课提醒 ${if (cfg.classReminder) "开" else "关"}"

            val items = arrayOf<ValuePair?>(
                appEntry,
                phoneEntry,
                screenEntry,
                langEntry,
                timetableEntry,
                weekEntry,
                syncEntry,
                ValuePair("设置", summary)
            )
            return ArrayOps.nonNullList(items)
        }

        /**
         * Gives the minute of the day at which the section ends, so 09:40 gives 580. It pairs with
         * getStartMinuteOfDay.
         */
        @JvmStatic
        fun getEndMinuteOfDay(entry: SectionTime): Int {
            return entry.end.hour * 60 + entry.end.minute
        }

        /**
         * Gives every section a length of shiftMinutes. It returns null if that length is outside
         * 10..120 or if the resulting spans fail toSectionTimes. When unconstrained, each section
         * keeps its start and only its end moves, so neighbouring sections can overlap and be
         * rejected. When constrained, each start moves by the total change in length of the
         * sections before it, which keeps the original breaks.
         */
        @JvmStatic
        fun shiftSchedule(
            entries: List<*>,
            shiftMinutes: Int,
            isConstrained: Boolean
        ): ArrayList<SectionTime>? {
            if (shiftMinutes !in 10..120) return null
            if (!isConstrained) {
                val spans = ArrayList<ValuePair>(entries.size)
                for (item in entries) {
                    val e = item as SectionTime
                    spans.add(ValuePair(getStartMinuteOfDay(e), getStartMinuteOfDay(e) + shiftMinutes))
                }
                return toSectionTimes(spans)
            }
            val spans = ArrayList<ValuePair>(entries.size)
            var offset = 0
            entries.forEachIndexed { i, item ->
                val e = item as SectionTime
                if (i > 0) {
                    val previous = entries[i - 1] as SectionTime
                    // offset adds up (old length − new length) over all earlier sections. Take
                    // 480–525 and 535–580 with shiftMinutes 40: the first span becomes 480–520,
                    // offset becomes 5, and the second span becomes 530–570, so the 10-minute
                    // break stays. Lengthening makes offset negative and pushes later sections
                    // later.
                    offset = getEndMinuteOfDay(previous) - getStartMinuteOfDay(previous) - shiftMinutes + offset
                }
                spans.add(ValuePair(getStartMinuteOfDay(e) - offset, getStartMinuteOfDay(e) - offset + shiftMinutes))
            }
            return toSectionTimes(spans)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun exportLogFile(context: Context, kc: AppState, today: LocalDate): File {
            // Waits at most two seconds for a LogTask on SyncLog.executor before the log files are
            // read. A timeout or any thrown error is ignored, and the export continues.
            try {
                SyncLog.executor.submit(LogTask(1.toByte())).get(2L, TimeUnit.SECONDS)
            } catch (e: Throwable) {
            }
            // Every earlier file in the share directory is deleted first, so only the export about
            // to be written stays there. The name has minute resolution, so two exports in the
            // same minute get the same name.
            val shareDir = File(context.cacheDir, "share")
            shareDir.mkdirs()
            val oldFiles = shareDir.listFiles()
            if (oldFiles != null) {
                for (old in oldFiles) {
                    old.delete()
                }
            }
            val now: LocalDateTime = LocalDateTime.now()

            val hasOfficial = TextRangeHelper.isOfficialBuild(context.applicationContext)
            val out = File(
                shareDir,
                "nxistbox-log-" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmm")) + ".txt"
            )
            // The layout is: a title, the export time with the zone id, a blank line, and one
            // "label：value" line per buildLogEntries pair. The run logs and the schedule JSON
            // follow, each under its own heading. use closes the writer even when a read throws.
            BufferedWriter(OutputStreamWriter(FileOutputStream(out), Charsets.UTF_8), 8192).use { w ->
                w.append("宁理盒运行记录").append('\n')
                w.append(
                    "导出于 " + now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) + "（" +
                            ZoneId.systemDefault().id + "）"
                ).append('\n')
                w.append('\n')
                for (item in buildLogEntries(kc, today, hasOfficial)) {
                    val entry = item as ValuePair
                    w.append((entry.first as String) + "：" + (entry.second as String)).append('\n')
                }
                w.append('\n')
                w.append("—— 运行记录 ——").append('\n')
                val olderDir = SyncLog.logFile
                val olderLog = if (olderDir != null) FileHelpers.resolveChild(olderDir, "log.1.txt") else null
                val currentDir = SyncLog.logFile
                // log.1.txt is listed before log.txt, and files that don't exist are dropped, so
                // the older log is written first.
                val candidates = ArrayOps.nonNullList(
                    arrayOf(
                        olderLog,
                        if (currentDir != null) FileHelpers.resolveChild(currentDir, "log.txt") else null
                    )
                )
                val logFiles = ArrayList<Any?>()
                for (candidate in candidates) {
                    if ((candidate as File).exists()) {
                        logFiles.add(candidate)
                    }
                }
                for (f in logFiles) {
                    w.append(FileHelpers.readAll(f as File))
                }
                w.append('\n')
                w.append("—— 最近一次下载的课表 ——").append('\n')
                val dataDir = SyncLog.logFile
                val jsonFile = if (dataDir != null) FileHelpers.resolveChild(dataDir, "schedule.json") else null
                val scheduleText: String
                // A fixed placeholder line is written when there is no directory or no
                // schedule.json inside it.
                if (jsonFile != null) {
                    val existing = if (jsonFile.exists()) jsonFile else null
                    scheduleText = if (existing != null) FileHelpers.readAll(existing) else "还没有下载过\n"
                } else {
                    scheduleText = "还没有下载过\n"
                }
                w.append(scheduleText)
            }
            return out
        }

        @JvmStatic
        fun countUnchanged(updated: List<*>, original: List<*>): Int {
            val pairs = CollectionOps.zipWith(original, updated)
            return pairs.count { pair ->
                val first = pair.first as SectionTime
                val second = pair.second as SectionTime
                first.start == second.start && first.end == second.end
            }
        }

        @JvmStatic
        fun toSectionTimes(spans: ArrayList<*>): ArrayList<SectionTime>? {
            for (item in spans) {
                val span = item as ValuePair
                val start = (span.first as Number).toInt()
                val end = (span.second as Number).toInt()
                if (start < 0 || end > 1439 || end <= start) {
                    return null
                }
            }
            // Each span must start no earlier than the previous one ends
            for (pair in CollectionOps.pairwise(spans)) {
                val previous = pair.first as ValuePair
                if (((pair.second as ValuePair).first as Number).toInt() < (previous.second as Number).toInt()) {
                    return null
                }
            }
            val result = ArrayList<SectionTime>(spans.size)
            spans.forEachIndexed { index, item ->
                val span = item as ValuePair
                val start = (span.first as Number).toInt()
                val end = (span.second as Number).toInt()
                // Minutes are split into hour and minute, so 570 becomes 09:30.
                result.add(
                    SectionTime(
                        index + 1,
                        LocalTime.of(start / 60, start % 60),
                        LocalTime.of(end / 60, end % 60)
                    )
                )
            }
            return result
        }

        /**
         * Gives the minute of the day at which the section starts, so 08:00 gives 480.
         */
        @JvmStatic
        fun getStartMinuteOfDay(entry: SectionTime): Int {
            return entry.start.hour * 60 + entry.start.minute
        }
    }
}
