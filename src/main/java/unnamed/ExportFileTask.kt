/*
 * Exports the calendar for one date to a file off the main thread, then shares that file and
 * updates two Compose states that the UI reads.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.time.LocalDate

class ExportFileTask(
    private val onDone: ClickAction,
    private val context: Context,
    private val calendar: CalendarState,
    private val date: LocalDate,
    private val exporting: MutableState<Boolean>,
    private val failed: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine body LoadOnceAction launches (the scope is not used). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The ExportWorker runs on the IO dispatcher, and a null result means no file was
        // produced.
        val file: File? = withContext(Dispatchers.IO, ExportWorker(context, calendar, date, 1))
        // Cleared before the share attempt, so the exporting flag ends whether or not a file
        // exists.
        exporting.value = false
        // 没有生成文件或打开文件出错都算失败
        failed.value = file?.let {
            runCatching { shareFile(context, it) }.isFailure
        } ?: true
        // onDone runs only when a file exists and sharing it threw nothing.
        if (!failed.value) onDone.invoke()
    }
}
