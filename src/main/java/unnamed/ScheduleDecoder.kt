// Reading the academic system's timetable JSON (ScheduleDecoder) and school calendar (CalendarInfo, by ScheduleParser).
package unnamed

import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/**
 * A timetable as read: the course slots of kbList, the other courses of sjkList (no fixed time), how many
 * kbList rows there were, how many slots split by teacher were merged, what could not be read, and whether the
 * answer had no kbList at all (the school closed the query).
 */
class ParsedSchedule(
    @JvmField val rowCount: Int,
    @JvmField val slots: List<CourseEntry>,
    @JvmField val otherCourses: List<ExtraCourse>,
    @JvmField val mergedCount: Int,
    @JvmField val warnings: List<String>,
    @JvmField val queryClosed: Boolean,
)

/** The course a slot belongs to (slots of one course share it). */
val CourseEntry.course: String get() = name

/**
 * The school calendar of one term: its title ("2024-2025学年第1学期"), academic year, term number (1, 2, 3), first
 * and last day, the Monday of week one and the holidays.
 */
class CalendarInfo(
    @JvmField val title: String,
    @JvmField val year: Int,
    @JvmField val term: Int,
    @JvmField val start: LocalDate,
    @JvmField val end: LocalDate,
    @JvmField val firstMonday: LocalDate,
    @JvmField val holidays: List<NamedDateRange>,
)

/** Reads the timetable JSON of kbList.json. */
object ScheduleDecoder {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    private val weekPart = Regex("""(\d+)(?:\s*-\s*(\d+))?\s*周?\s*(?:\((单|双)\))?""")
    private val sectionPart = Regex("""(\d+)(?:\s*-\s*(\d+))?""")

    /** Throws when the text is not a JSON object. */
    @JvmStatic
    fun decode(text: String): ParsedSchedule {
        val root = json.parseToJsonElement(text.trim()).jsonObject
        val rows = root["kbList"] as? JsonArray
        val warnings = ArrayList<String>()
        val slots = ArrayList<CourseEntry>()
        var merged = 0
        rows?.forEachIndexed { index, element ->
            val row = element as? JsonObject
            val course = row?.let { read(it) }
            if (course == null) {
                warnings.add("第 ${index + 1} 条课表读不懂：" + ResponseUtils.stripLongNumbers(element.toString().take(120)))
                return@forEachIndexed
            }
            // One slot split into rows by teacher: one entry with the teachers joined.
            val same = slots.indexOfFirst {
                it.name == course.name && it.weekday == course.weekday && it.startSection == course.startSection &&
                    it.endSection == course.endSection && it.weekBitmask == course.weekBitmask &&
                    it.location == course.location && it.teacher != course.teacher
            }
            if (same >= 0) {
                val first = slots[same]
                val teachers = (first.teacher.split('、') + course.teacher).filter { it.isNotEmpty() }.distinct()
                slots[same] = first.copy(teacher = teachers.joinToString("、"))
                merged++
            } else if (course !in slots) {
                slots.add(course)
            }
        }
        val others = (root["sjkList"] as? JsonArray).orEmpty().mapNotNull { element ->
            val row = element as? JsonObject ?: return@mapNotNull null
            // A row without a course name is named by its summary text.
            val name = str(row, "kcmc").ifEmpty { str(row, "sjkcgs") }.ifEmpty { str(row, "qtkcgs") }
            if (name.isEmpty()) null else ExtraCourse(name, str(row, "jsxm"), str(row, "qsjsz"), str(row, "xf"))
        }
        return ParsedSchedule(rows?.size ?: 0, slots, others, merged, warnings, rows == null)
    }

    private fun read(row: JsonObject): CourseEntry? {
        val name = str(row, "kcmc")
        val day = str(row, "xqj").toIntOrNull()
        if (name.isEmpty() || day == null || day !in 1..7) return null
        val sections = sectionPart.find(str(row, "jcs").ifEmpty { str(row, "jc") })
        var start = sections?.groupValues?.get(1)?.toIntOrNull()
        var end = sections?.groupValues?.get(2)?.toIntOrNull() ?: start
        if (start == null) {
            val mask = str(row, "oldjc").toLongOrNull() ?: 0L
            if (mask == 0L) return null
            start = java.lang.Long.numberOfTrailingZeros(mask) + 1
            end = 64 - java.lang.Long.numberOfLeadingZeros(mask)
        }
        if (end == null || end < start) return null
        val weeksText = str(row, "zcd")
        var weeks = weekMask(weeksText)
        if (weeks == 0L) weeks = (str(row, "oldzc").toLongOrNull() ?: 0L) shl 1
        if (weeks == 0L) return null
        val size = str(row, "xkrs").toIntOrNull() ?: str(row, "jxbrs").toIntOrNull() ?: 0
        return CourseEntry(
            name = name,
            teacher = str(row, "xm"),
            location = str(row, "cdmc"),
            weekday = day,
            startSection = start,
            endSection = end,
            weekBitmask = weeks,
            weeksText = weeksText,
            className = str(row, "jxbzc"),
            fallbackClassName = str(row, "jxbmc"),
            classSize = size,
            credits = str(row, "xf"),
            assessment = str(row, "khfsmc").ifEmpty { str(row, "khfs") },
            custom = false,
            adjusted = str(row, "jxbsftkbj") == "1",
        )
    }

    /** "1-16周", "1-15周(单)", "2-8周(双),10周": bit n for week n. */
    private fun weekMask(text: String): Long {
        var mask = 0L
        for (part in text.split(',', '，')) {
            val match = weekPart.find(part.trim()) ?: continue
            val from = match.groupValues[1].toIntOrNull() ?: continue
            val to = match.groupValues[2].toIntOrNull() ?: from
            val parity = match.groupValues[3]
            for (week in from..minOf(to, 62)) {
                if (week < 1) continue
                if (parity == "单" && week % 2 == 0 || parity == "双" && week % 2 == 1) continue
                mask = mask or (1L shl week)
            }
        }
        return mask
    }

    private fun str(row: JsonObject, key: String): String =
        ((row[key] as? JsonPrimitive)?.contentOrNull ?: "").trim()
}
