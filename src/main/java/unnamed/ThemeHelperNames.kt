// The names that ThemeHelper.kt's app members (the run-log export, the class times) and ExportFileTask.kt call, on the app's types and the real libraries.
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/** A course slot's name and origin, as buildLogEntries counts them. */
val CourseEntry.courseName: String get() = name
val CourseEntry.isCustom: Boolean get() = custom

/** roundToInt, as the widget code's CollectionHelpers holds it. */
typealias ListOps = CollectionHelpers

object CollectionOps {
    fun toUniqueSet(items: Iterable<*>): Set<Any?> = items.toSet()

    /** zip: pairs by position, as far as the shorter list goes. */
    fun zipWith(first: List<*>, second: List<*>): List<ValuePair> = first.zip(second) { a, b -> ValuePair(a, b) }

    /** zipWithNext: each element with the one after it. */
    fun pairwise(items: Iterable<*>): List<ValuePair> = items.zipWithNext { a, b -> ValuePair(a, b) }
}

object ArrayOps {
    /** listOfNotNull: the elements that are not null, in order. */
    fun nonNullList(items: Array<*>): ArrayList<Any> = items.filterNotNullTo(ArrayList())
}

object FileHelpers {
    fun resolveChild(dir: File, name: String): File = dir.resolve(name)

    fun readAll(file: File): String = file.readText()
}

/**
 * A task for the log thread (kind 1, the only one built): it runs after every line queued before it, so waiting for it
 * waits for them. Each line is written and closed on its own, so it has nothing left to write.
 */
class LogTask(private val kind: Byte) : Runnable {
    override fun run() {}
}

/** ExportFileTask.kt's name of the click callback it runs once the file is shared. */
typealias ClickAction = Function0<*>

/**
 * The body ExportFileTask runs on Dispatchers.IO: ThemeHelper.exportLogFile of the shown state, or null when the file
 * could not be written. [kind] is the merged lambda's kind; 1 is the only one built.
 */
fun ExportWorker(context: Context, state: CalendarState, today: LocalDate, kind: Int): suspend CoroutineScope.() -> File? = {
    try {
        ThemeHelper.exportLogFile(context, state.appState, today)
    } catch (e: IOException) {
        SyncLog.log('W', "export", "运行记录没有导出：${e.javaClass.simpleName} ${e.message ?: ""}", null)
        null
    }
}

/** ExportFileTask.kt's name of ThemeHelper.shareFile. */
fun shareFile(context: Context, src: File) = ThemeHelper.shareFile(context, src)
