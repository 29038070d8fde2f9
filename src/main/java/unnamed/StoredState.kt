// The app's stored data model (AppState and what it holds), with the other names its callers use for these classes.
package unnamed

import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Everything the app keeps between runs: the synced terms by key, the term shown, the settings,
 * the timetable changes of the last sync not yet acknowledged, the signature of the last school
 * calendar applied, the last notice and the version of the notice already read.
 */
@Serializable(with = AppStateSerializer::class)
data class AppState(
    @JvmField val terms: Map<String, Term> = emptyMap(),
    @JvmField val activeTerm: String? = null,
    @JvmField val settings: CalendarSettings = CalendarSettings(),
    @JvmField val changes: List<CourseChange> = emptyList(),
    @JvmField val calendarSignature: String? = null,
    @JvmField val notice: Notice? = null,
    @JvmField val noticeRead: String? = null,
) {
    /** Used by AppStateSerializer: bit i of seen says field i was read; unread fields get their defaults. */
    constructor(
        seen: Int,
        terms: Map<String, Term>?,
        activeTerm: String?,
        settings: CalendarSettings?,
        changes: List<CourseChange>?,
        calendarSignature: String?,
        notice: Notice?,
        noticeRead: String?,
    ) : this(
        if (seen and 1 != 0 && terms != null) terms else emptyMap(),
        if (seen and 2 != 0) activeTerm else null,
        if (seen and 4 != 0 && settings != null) settings else CalendarSettings(),
        if (seen and 8 != 0 && changes != null) changes else emptyList(),
        if (seen and 16 != 0) calendarSignature else null,
        if (seen and 32 != 0) notice else null,
        if (seen and 64 != 0) noticeRead else null,
    )

    /** The term shown: the one stored under activeTerm, or null before the first sync. */
    val calendarStyle: Term?
        get() = activeTerm?.let { terms[it] }

    companion object {
        /** The serializers of terms (0) and changes (3), the two slots AppStateSerializer reads from here. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), Term.serializer()) },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CourseChange.serializer()) },
            null,
            null,
            null,
        )
    }
}

/** The settings page's choices, plus the class times and course colours. */
@Serializable
@SerialName("com.qy.nxistbox.data.store.CalendarSettings")
data class CalendarSettings(
    @JvmField val style: StyleId = StyleId.LIGHT,
    @JvmField val followSystem: Boolean = true,
    @JvmField val colorMode: ColorMode = ColorMode.AUTO,
    @JvmField val customColors: List<Int> = emptyList(),
    @JvmField val weekdayMode: WeekendMode = WeekendMode.AUTO,
    @JvmField val showOtherWeeks: Boolean = false,
    @JvmField val keepRemoved: Boolean = true,
    @JvmField val widgetBackground: WidgetBackground = WidgetBackground.FOLLOW,
    @JvmField val reminder: Boolean = false,
    @JvmField val timeMode: TimeTableMode = TimeTableMode.AUTO,
    /** Ten "HH:mm-HH:mm" entries, used when timeMode is CUSTOM (PeriodSchedule.parseSections). */
    @JvmField val customTimes: List<String> = emptyList(),
) {
    companion object {
        /**
         * copy for Java callers: bit i of mask set keeps field i (0 style ... 8 reminder) as it is;
         * timeMode and customTimes are always kept.
         */
        @JvmStatic
        fun copy(
            settings: CalendarSettings,
            style: StyleId?,
            followSystem: Boolean,
            colorMode: ColorMode?,
            customColors: List<Int>?,
            weekdayMode: WeekendMode?,
            showOtherWeeks: Boolean,
            keepRemoved: Boolean,
            widgetBackground: WidgetBackground?,
            reminder: Boolean,
            mask: Int,
        ): CalendarSettings = settings.copy(
            style = if (mask and 1 != 0 || style == null) settings.style else style,
            followSystem = if (mask and 2 != 0) settings.followSystem else followSystem,
            colorMode = if (mask and 4 != 0 || colorMode == null) settings.colorMode else colorMode,
            customColors = if (mask and 8 != 0 || customColors == null) settings.customColors else customColors,
            weekdayMode = if (mask and 16 != 0 || weekdayMode == null) settings.weekdayMode else weekdayMode,
            showOtherWeeks = if (mask and 32 != 0) settings.showOtherWeeks else showOtherWeeks,
            keepRemoved = if (mask and 64 != 0) settings.keepRemoved else keepRemoved,
            widgetBackground = if (mask and 128 != 0 || widgetBackground == null) settings.widgetBackground else widgetBackground,
            reminder = if (mask and 256 != 0) settings.reminder else reminder,
        )
    }
}

/** The serializer AppStateSerializer uses for the settings slot. */
object CalendarSettingsSerializer : KSerializer<CalendarSettings> by CalendarSettings.serializer()

/** The notice as stored in AppState.notice: content, version, updatedAt and an optional quote. */
object NoticeSerializer : KSerializer<Notice> {
    private val quoteSerializer = QuoteData.serializer().nullable

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.qy.nxistbox.data.model.Notice") {
        element("content", String.serializer().descriptor, isOptional = true)
        element("version", String.serializer().descriptor, isOptional = true)
        element("updatedAt", String.serializer().descriptor, isOptional = true)
        element("quote", quoteSerializer.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Notice) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.content != "") encodeStringElement(descriptor, 0, value.content)
            if (shouldEncodeElementDefault(descriptor, 1) || value.version != "") encodeStringElement(descriptor, 1, value.version)
            if (shouldEncodeElementDefault(descriptor, 2) || value.updatedAt != "") encodeStringElement(descriptor, 2, value.updatedAt)
            if (shouldEncodeElementDefault(descriptor, 3) || value.quote != null) {
                encodeNullableSerializableElement(descriptor, 3, quoteSerializer, value.quote)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Notice = decoder.decodeStructure(descriptor) {
        var seen = 0
        var content: String? = null
        var version: String? = null
        var updatedAt: String? = null
        var quote: QuoteData? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { content = decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { version = decodeStringElement(descriptor, 1); seen = seen or 2 }
                2 -> { updatedAt = decodeStringElement(descriptor, 2); seen = seen or 4 }
                3 -> { quote = decodeNullableSerializableElement(descriptor, 3, quoteSerializer, quote); seen = seen or 8 }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
        }
        Notice(seen, content, version, updatedAt, quote)
    }
}

/** ExtraCourse.Companion, the companion of the serializable class (its serializer is ExtraCourseSerializer). */
class TermSerializerProvider

/** ExtraCourse as stored in Term.otherCourses: name, then teacher, weeksText and credit, "" when absent. */
object ExtraCourseSerializer : KSerializer<ExtraCourse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.qy.nxistbox.data.model.ExtraCourse") {
        element("name", String.serializer().descriptor)
        element("teacher", String.serializer().descriptor, isOptional = true)
        element("weeksText", String.serializer().descriptor, isOptional = true)
        element("credit", String.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ExtraCourse) {
        encoder.encodeStructure(descriptor) {
            val fields = listOf(value.name, value.teacher, value.weeksText, value.credit)
            fields.forEachIndexed { index, text ->
                if (index == 0 || shouldEncodeElementDefault(descriptor, index) || text != "") encodeStringElement(descriptor, index, text)
            }
        }
    }

    /** Through ExtraCourse's constructor for decoded fields: bit i of seen says field i was read. */
    override fun deserialize(decoder: Decoder): ExtraCourse = decoder.decodeStructure(descriptor) {
        var seen = 0
        val fields = arrayOfNulls<String>(4)
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            if (index !in 0..3) throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            fields[index] = decodeStringElement(descriptor, index)
            seen = seen or (1 shl index)
        }
        ExtraCourse(seen, fields[0], fields[1], fields[2], fields[3])
    }
}

/**
 * One synced term: its timetable (courses, the ones removed by hand, the other courses), course colours, school
 * calendar (first Monday, end date, holidays) and when it was synced. Stored in AppState.terms
 * under key(year, term).
 */
@Serializable
@SerialName("com.qy.nxistbox.data.model.Term")
data class Term(
    @JvmField val year: Int = 0,
    /** The academic system's term code: 3 first term, 12 second, 16 summer. */
    @JvmField val term: Int = 0,
    /** Monday of week 1 from the school calendar, ISO date. */
    @JvmField val calendarMonday: String? = null,
    /** Monday of week 1 set by hand; wins over calendarMonday. */
    @JvmField val manualStart: String? = null,
    /** Last day of the term from the school calendar, ISO date. */
    @JvmField val endDate: String? = null,
    @JvmField val courses: List<CourseEntry> = emptyList(),
    @JvmField val removedCourses: List<CourseEntry> = emptyList(),
    /** The other courses of the timetable (sjkList): no fixed time, kept as the school gave them. */
    @JvmField val otherCourses: List<@Serializable(with = ExtraCourseSerializer::class) ExtraCourse> = emptyList(),
    /** Course name to colour index. */
    @JvmField val colorMap: Map<String, Int> = emptyMap(),
    @JvmField val holidays: List<NamedDateRange> = emptyList(),
    /** Time of the last sync in epoch milliseconds; 0 when none was recorded. */
    @JvmField val syncedAt: Long = 0L,
) {
    /** "2024-2025 学年第一学期" and the like. */
    fun title(): String {
        val part = when (term) {
            3 -> "第一学期"
            12 -> "第二学期"
            16 -> "小学期"
            else -> "学期 $term"
        }
        return "$year-${year + 1} 学年$part"
    }

    fun firstMonday(): LocalDate? = parseDate(manualStart) ?: parseDate(calendarMonday)

    /** Week number of date, counted from firstMonday (0 or less before the term); null without a calendar. */
    fun getWeekNumber(date: LocalDate): Int? {
        val monday = firstMonday() ?: return null
        return Math.floorDiv(ChronoUnit.DAYS.between(monday, date), 7L).toInt() + 1
    }

    fun weekOf(date: LocalDate): Int? = getWeekNumber(date)

    fun getWeekStart(week: Int): LocalDate? = firstMonday()?.plusWeeks(week - 1L)

    /** The last week with a course, or the week of the end date when that is later. */
    fun getWeekCount(): Int {
        var last = 0
        for (course in courses) {
            val high = 63 - java.lang.Long.numberOfLeadingZeros(course.weekBitmask and Long.MAX_VALUE)
            if (high > last) last = high
        }
        val end = parseDate(endDate)
        val endWeek = if (end != null) getWeekNumber(end) ?: 0 else 0
        return Math.max(last, endWeek)
    }

    fun findHoliday(date: LocalDate): NamedDateRange? = holidays.firstOrNull {
        val from = parseDate(it.from)
        val to = parseDate(it.to)
        from != null && to != null && !date.isBefore(from) && !date.isAfter(to)
    }

    /** The last section any course reaches, 0 without courses. */
    fun maxCoursePeriod(): Int = courses.maxOfOrNull { it.endSection } ?: 0

    companion object {
        @JvmStatic
        fun key(year: Int, term: Int): String = "$year-$term"

        /**
         * copy for Java callers: each non-null argument replaces its field, a null one keeps it.
         * The mask the caller passes is not read.
         */
        @JvmStatic
        fun copy(
            term: Term,
            courses: List<CourseEntry>?,
            colorMap: Map<String, Int>?,
            endDate: String?,
            removedCourses: List<CourseEntry>?,
            mask: Int,
        ): Term = term.copy(
            courses = courses ?: term.courses,
            colorMap = colorMap ?: term.colorMap,
            endDate = endDate ?: term.endDate,
            removedCourses = removedCourses ?: term.removedCourses,
        )

        private fun parseDate(text: String?): LocalDate? =
            if (text == null) null else runCatching { LocalDate.parse(text) }.getOrNull()
    }
}

/** One course slot of the timetable: a course on one weekday over a run of sections in some weeks. */
@Serializable
@SerialName("com.qy.nxistbox.data.model.Course")
data class CourseEntry(
    @JvmField val name: String,
    @JvmField val teacher: String = "",
    @JvmField val location: String = "",
    /** 1 Monday ... 7 Sunday. */
    @JvmField val weekday: Int,
    @JvmField val startSection: Int,
    @JvmField val endSection: Int,
    /** Bit n set for week n (1..62). */
    @JvmField val weekBitmask: Long,
    /** The weeks as the academic system wrote them; empty for courses added by hand. */
    @JvmField val weeksText: String = "",
    @JvmField val className: String = "",
    @JvmField val fallbackClassName: String = "",
    @JvmField val classSize: Int = 0,
    @JvmField val credits: String = "",
    @JvmField val assessment: String = "",
    /** Added by hand, so it can be edited, and is dropped outright when removed. */
    @JvmField val custom: Boolean = false,
    /** The academic office marked this class as rescheduled. */
    @JvmField val adjusted: Boolean = false,
) {
    fun classLabel(): String = if (className.isEmpty()) fallbackClassName else className

    fun teacherLabel(): String = teacher

    fun teacherSummary(): String = teacher

    fun teacherDescription(): String = if (teacher.isEmpty()) "" else "教师 $teacher"
}

/** A course that the last sync added (added) or took away. */
@Serializable
@SerialName("com.qy.nxistbox.data.model.CourseChange")
data class CourseChange(
    @JvmField val course: CourseEntry,
    @JvmField val added: Boolean,
)

@Serializable
@SerialName("com.qy.nxistbox.data.store.StyleId")
enum class StyleId { LIGHT, DARK }

/** Which weekdays the week page shows: by the courses, all seven, or Monday to Friday. */
@Serializable
@SerialName("com.qy.nxistbox.data.store.WeekendMode")
enum class WeekendMode { AUTO, SHOW, HIDE }

@Serializable
@SerialName("com.qy.nxistbox.data.store.WidgetBackground")
enum class WidgetBackground { FOLLOW, LIGHT, DARK }

// Other names of these classes in the callers.
typealias Course = CourseEntry
typealias CourseData = CourseEntry
// Obfuscated and other member names the Kotlin callers use.
fun AppState.b(): Term? = calendarStyle
val AppState.c: CalendarSettings get() = settings
val AppState.d: List<CourseChange> get() = changes
fun AppState.currentSchedule(): Term? = calendarStyle

val CalendarSettings.a: StyleId get() = style
val CalendarSettings.b: Boolean get() = followSystem
val CalendarSettings.routine: TimeTableMode get() = timeMode
val CalendarSettings.weekend: WeekendMode get() = weekdayMode
val CalendarSettings.dontRestoreDeleted: Boolean get() = keepRemoved
val CalendarSettings.classReminder: Boolean get() = reminder

val Term.f: List<CourseEntry> get() = courses
fun Term.g(date: LocalDate): Int? = getWeekNumber(date)
val Term.h: Map<String, Int> get() = colorMap
fun Term.c(): Int = getWeekCount()
val Term.colors: Map<String, Int> get() = colorMap
val Term.slots: List<CourseEntry> get() = courses
val Term.sessions: List<CourseEntry> get() = courses
val Term.deletedItems: List<CourseEntry> get() = removedCourses

/** StateTransform kind 1 (the course sheet's removal): the colour map pruned to the names of the courses given. */
object EmptyMarker {
    @JvmStatic
    fun merge(colorMap: Map<String, Int>, courses: List<CourseEntry>): Map<String, Int> {
        val names = courses.mapTo(HashSet()) { it.name }
        return colorMap.filterKeys { it in names }
    }
}

val CourseEntry.a: String get() = name
val CourseEntry.d: Int get() = weekday
val CourseEntry.e: Int get() = startSection
val CourseEntry.f: Int get() = endSection
val CourseEntry.g: Long get() = weekBitmask
val CourseEntry.n: Boolean get() = custom

val SectionTime.b: LocalTime get() = start
val SectionTime.c: LocalTime get() = end

/** The course editor's week choice: every week, odd weeks, even weeks, or weeks picked one by one. */
enum class yn2 { ALL, ODD, EVEN, CUSTOM }
