// The app's repository over the stored state (a DataStore<AppState> in app_state.json) and the store updates of the sync.
package unnamed

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** The stored state as SyncManager updates it. */
typealias ScheduleStore = DataStore<AppState>

/** Applies transform to the stored state in one atomic step and gives the new state. */
suspend fun DataStore<AppState>.update(transform: suspend (AppState) -> AppState): AppState = updateData(transform)

/** DataStore's file format of AppState: the JSON of AppStateSerializer. */
object AppStateStoreSerializer : Serializer<AppState> {
    @Suppress("UNCHECKED_CAST")
    private val serializer = AppStateSerializer.INSTANCE as KSerializer<AppState>
    private val json = Json { ignoreUnknownKeys = true }

    override val defaultValue: AppState = AppState()

    override suspend fun readFrom(input: InputStream): AppState = try {
        json.decodeFromString(serializer, input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        throw CorruptionException("app_state.json 读不懂", e)
    } catch (e: IllegalArgumentException) {
        throw CorruptionException("app_state.json 读不懂", e)
    }

    override suspend fun writeTo(t: AppState, output: OutputStream) {
        output.write(json.encodeToString(serializer, t).encodeToByteArray())
    }
}

/**
 * The app's repository: the stored state (terms, settings, changes, notice) in files/app_state.json, and the saved
 * account in the shared preferences "account".
 */
class SyncRepository(context: Context, scope: CoroutineScope) {
    constructor(context: Context) : this(context, CoroutineScope(Dispatchers.IO + SupervisorJob()))

    private val appContext: Context = context.applicationContext ?: context

    @JvmField
    val store: ScheduleStore = DataStoreFactory.create(
        serializer = AppStateStoreSerializer,
        scope = scope,
        produceFile = { File(appContext.filesDir, "app_state.json") },
    )

    val data: Flow<AppState> get() = store.data

    init {
        // Every later change of the stored state (sync, edits, settings) redraws the home-screen widgets.
        scope.launch { store.data.drop(1).collect { WidgetBroadcasts.send(appContext) } }
    }

    suspend fun update(transform: suspend (AppState) -> AppState): AppState = store.updateData(transform)

    private val prefs get() = appContext.getSharedPreferences("account", Context.MODE_PRIVATE)

    /** Saves the account (and the password, when it is to be kept); false when it could not be written. */
    suspend fun saveAccount(entry: AccountEntry): Boolean = withContext(Dispatchers.IO) {
        val editor = prefs.edit().putString("account", entry.account)
        if (entry.password != null) editor.putString("password", entry.password) else editor.remove("password")
        editor.commit()
    }

    /** The saved account, or null before the first login. */
    suspend fun savedAccount(): AccountEntry? = withContext(Dispatchers.IO) {
        prefs.getString("account", null)?.let { AccountEntry(it, prefs.getString("password", null)) }
    }

    /** Deletes the saved password and keeps the account. */
    suspend fun forgetPassword(): Boolean = withContext(Dispatchers.IO) { prefs.edit().remove("password").commit() }
}

/** A change of the stored settings (kind 0, CalendarSettings) or of the term shown (kind 1, Term). */
typealias ProgressCallback = (Any?) -> Any?

/** Store updates without argument: kind 3 acknowledges the timetable changes, kind 4 marks the notice read. */
class RefreshRequest(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (AppState) -> AppState {
    override suspend fun invoke(state: AppState): AppState = when (kind) {
        3 -> state.copy(changes = emptyList())
        4 -> state.copy(noticeRead = state.notice?.version ?: state.noticeRead)
        else -> throw IllegalArgumentException("RefreshRequest kind $kind")
    }
}

/** Applies onUpdate to the settings (kind 0) or to the term shown (kind 1; nothing without one). */
class UpdateRequest(private val onUpdate: ProgressCallback, completion: Continuation<*>?, private val kind: Int) :
    suspend (AppState) -> AppState {
    override suspend fun invoke(state: AppState): AppState = when (kind) {
        0 -> state.copy(settings = onUpdate(state.settings) as CalendarSettings)
        1 -> {
            val key = state.activeTerm
            val term = if (key != null) state.terms[key] else null
            if (key == null || term == null) state else state.copy(terms = state.terms + (key to onUpdate(term) as Term))
        }
        else -> throw IllegalArgumentException("UpdateRequest kind $kind")
    }
}

/**
 * A settings switch (CourseSyncTask variants 0-3, the view model's Boolean setters): variant 0 follow system, 1 other
 * weeks' courses, 2 keep removed courses, 3 class reminder, each set to value.
 */
class SyncAction(private val variant: Byte, private val value: Boolean) : suspend (AppState) -> AppState {
    override suspend fun invoke(state: AppState): AppState = state.copy(
        settings = when (variant.toInt()) {
            0 -> state.settings.copy(followSystem = value)
            1 -> state.settings.copy(showOtherWeeks = value)
            2 -> state.settings.copy(keepRemoved = value)
            3 -> state.settings.copy(reminder = value)
            else -> throw IllegalArgumentException("SyncAction variant $variant")
        }
    )
}

/** CourseSyncTask's name of [SyncRepository.update]. */
suspend fun SyncRepository.awakenForegroundWorkers(transform: suspend (AppState) -> AppState): AppState = update(transform)

/** Stores the notice fetched (kind 3). */
class ApplyCalendar(private val notice: Notice, completion: Continuation<*>?, private val kind: Int) :
    suspend (AppState) -> AppState {
    override suspend fun invoke(state: AppState): AppState = when (kind) {
        3 -> state.copy(notice = notice)
        else -> throw IllegalArgumentException("ApplyCalendar kind $kind")
    }
}

/** What a sync did, for the message shown after it (AccountSyncViewModel.syncTimetable). */
class ResponseData(
    /** The courses the sync added or took away. */
    @JvmField val adjustments: List<CourseChange>,
    /** The school gave no course, and the stored timetable was kept. */
    @JvmField val keptPrevious: Boolean,
    /** ... because the school closed the timetable query to this account. */
    @JvmField val noPermission: Boolean,
    /** The school gave no course and none was stored before. */
    @JvmField val noCourses: Boolean,
    /** The term as stored now. */
    @JvmField val timetable: Term,
)

/** Where a sync is (SyncManager.syncCourses reports each stage). */
enum class SyncStage { TERM, SCHEDULE, CALENDAR }

/** Told each stage of a sync. */
fun interface SyncProgress {
    fun onStage(stage: SyncStage)
}

/**
 * Merges a synced timetable into the stored state: the term (year, term code) becomes the one shown, its synced
 * courses and other courses are replaced (courses added by hand stay; courses removed by hand stay removed while
 * keepRemoved is on), the school calendar of the same term sets the first Monday, end and holidays, and the changes
 * against the last sync are stored. With no course from the school, the stored courses are kept. report receives the result.
 */
class SyncReportRequest(
    private val year: Int,
    private val term: Int,
    private val empty: Boolean,
    private val report: Ref.ObjectRef<ResponseData>,
    private val closed: Boolean,
    private val parsed: ParsedSchedule,
    private val calendar: CalendarInfo?,
    completion: Continuation<*>?,
) : suspend (AppState) -> AppState {
    override suspend fun invoke(state: AppState): AppState {
        val key = Term.key(year, term)
        val previous = state.terms[key]
        var next = previous ?: Term(year = year, term = term)
        val keptPrevious = empty && previous != null && previous.courses.any { !it.custom }
        var changes: List<CourseChange> = emptyList()
        if (!empty) {
            val removed = next.removedCourses
            val synced = parsed.slots.filter { !(state.settings.keepRemoved && it in removed) }
            val oldSynced = next.courses.filter { !it.custom }
            if (previous != null) {
                changes = oldSynced.filter { it !in synced }.map { CourseChange(it, false) } +
                    synced.filter { it !in oldSynced }.map { CourseChange(it, true) }
            }
            val courses = synced + next.courses.filter { it.custom }
            val colors = LinkedHashMap(next.colorMap)
            var color = (colors.values.maxOrNull() ?: -1) + 1
            for (course in courses) {
                if (course.name !in colors) colors[course.name] = color++
            }
            next = next.copy(courses = courses, colorMap = colors, otherCourses = parsed.otherCourses)
        }
        if (calendar != null) {
            next = next.copy(
                calendarMonday = calendar.firstMonday.toString(),
                endDate = calendar.end.toString(),
                holidays = calendar.holidays,
            )
        }
        next = next.copy(syncedAt = Clock.source.millis())
        report.element = ResponseData(changes, keptPrevious, keptPrevious && closed, empty && !keptPrevious, next)
        return state.copy(
            terms = state.terms + (key to next),
            activeTerm = key,
            changes = if (empty) state.changes else changes,
            calendarSignature = calendar?.let { "${it.title} ${it.firstMonday} ${it.end}" } ?: state.calendarSignature,
        )
    }
}

/** Log-folder tasks; kind 0 writes text to file (a copy of the last timetable). */
class FileWriteTask(private val file: File, private val text: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> try {
                file.writeText(text)
            } catch (e: IOException) {
                android.util.Log.w("log", "${file.name} not written", e)
            }
            else -> throw IllegalArgumentException("FileWriteTask kind $kind")
        }
    }
}

/** Formats one member of a JSON answer for the run log; kind 5: key=value, the value cut at 60 characters. */
class EntryFormatter(private val kind: Int) : (Map.Entry<String, JsonElement>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, JsonElement>): CharSequence = when (kind) {
        5 -> entry.key + "=" + ResponseUtils.stripLongNumbers(entry.value.toString().take(60))
        else -> throw IllegalArgumentException("EntryFormatter kind $kind")
    }
}
