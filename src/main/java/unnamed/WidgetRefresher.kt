/*
 * Redraws every TodayWidget and NextWidget instance from the current AppState and schedules the
 * broadcast that triggers the next redraw. refreshWidgets holds the lock for the whole run, so
 * concurrent calls redraw and reschedule one after another. lastStatus lives in the object so that
 * widget counts are logged only when they change. When no widgets are placed, the pending refresh
 * alarm is cancelled instead.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qy.nxistbox.widget.NextWidget
import com.qy.nxistbox.widget.TodayWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object WidgetRefresher {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val mutex = WidgetUpdater()

    var lastStatus = ""

    suspend fun refreshWidgets(
        context: Context,
        status: AppState
    ) {
        mutex.lock()
        try {
            // 全部在锁内完成
            val app = AppWidgetManager.getInstance(context) ?: return
            val dayIds = app.getAppWidgetIds(ComponentName(context, TodayWidget::class.java))
            val nextIds = app.getAppWidgetIds(ComponentName(context, NextWidget::class.java))
            val alarm = context.getSystemService(AlarmManager::class.java)
            run {
                val msg = "今天的课 ${dayIds.size} 个，下一节课 ${nextIds.size} 个"
                // Logging only on change keeps repeated refreshes with the same widget counts out
                // of the log.
                if (msg != lastStatus) {
                    lastStatus = msg
                    SyncLog.log('I', "widget", "小组件 $msg", null)
                }
            }
            if (dayIds.isEmpty() && nextIds.isEmpty()) {
                // This PendingIntent uses the same request code 0, target class and action as the
                // one set below, so cancel matches and removes that alarm.
                alarm?.cancel(
                    PendingIntent.getBroadcast(
                        context, 0,
                        Intent(context, TodayWidget::class.java)
                            .setAction("com.qy.nxistbox.action.REFRESH_DAY_WIDGETS"),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                return
            }

            val themePack = status.scheduleAt(Clock.now())
            val resolver = ComposeUpdater.resolve(context, status.theme)
            val builder = ScheduleWidgetBuilder(context, resolver)
            // 「今天的课」
            dayIds.forEach { id ->
                try {
                    // A failure in one widget is logged and skipped, so the remaining widgets
                    // still update.
                    val opts: Bundle = app.getAppWidgetOptions(id)
                    app.updateAppWidget(id, builder.buildToday(themePack, opts))
                } catch (t: Throwable) {
                    SyncLog.log('W', "widget", "小组件「今天的课」没有画出来", t)
                }
            }

            // 「下一节课」
            nextIds.forEach { id ->
                try {
                    val opts: Bundle = app.getAppWidgetOptions(id)
                    app.updateAppWidget(id, builder.buildNext(themePack, opts))
                } catch (t: Throwable) {
                    SyncLog.log('W', "widget", "小组件「下一节课」没有画出来", t)
                }
            }

            val data = status.nextRefreshAt(Clock.now())
            // The local refresh time is turned into epoch millis in Clock.zone, as RTC expects.
            val refreshAtMs = data.atZone(Clock.zone).toInstant().toEpochMilli()
            // RTC does not wake the device. setWindow lets delivery fall anywhere in a window of
            // 10 * 60 * 1000 = 600000 ms, ten minutes, that starts at refreshAtMs.
            // FLAG_UPDATE_CURRENT reuses the same PendingIntent, so setting the alarm again
            // replaces the earlier one and only one refresh stays pending.
            alarm?.setWindow(
                AlarmManager.RTC,
                refreshAtMs,
                10 * 60 * 1000L,
                PendingIntent.getBroadcast(
                    context, 0,
                    Intent(context, TodayWidget::class.java)
                        .setAction("com.qy.nxistbox.action.REFRESH_DAY_WIDGETS"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        } finally {
            mutex.unlock(null)
        }
    }
}
