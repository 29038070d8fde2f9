/*
 * Provides the week widget. Updates, option changes, time or time-zone changes and the explicit
 * refresh action all go to refreshWidgets, which holds the broadcast open with goAsync and
 * launches a RefreshTask on a shared coroutine scope. onDisabled cancels the refresh alarm, and
 * WIDGET_ADDED refreshes the WEEK kind. The fields are static because they must outlast each
 * receiver instance.
 */
package com.qy.nxistbox.widget;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qy.nxistbox.NxistApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.CollectionUtils2;
import unnamed.RefreshTask;
import unnamed.WeekWidgetRenderer;
import unnamed.WidgetKind;
import unnamed.WidgetUpdater;

public final class WeekWidget extends AppWidgetProvider {
    public static final WeekWidgetRenderer renderer = new WeekWidgetRenderer();
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope for later ones; work runs
     * on the Default dispatcher.
     */
    public static final CoroutineScope widgetScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    public static final WidgetUpdater widgetLock = new WidgetUpdater();
    public static String cachedText = "";

    public final void refreshWidgets(Context context) {
        Context applicationContext = context.getApplicationContext();
        NxistApp newTask = (NxistApp) applicationContext;
        // goAsync must be called while a broadcast is being handled; every caller here runs inside
        // onReceive. The PendingResult goes to RefreshTask with the app.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        BuildersKt.launch(widgetScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTask(newTask, pendingResult, null, (byte) 8));
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        refreshWidgets(context);
    }

    @Override
    public void onDisabled(Context context) {
        // Cancels the alarm that WeekWidgetRenderer's refresh PendingIntent stands for, so no
        // refresh fires once the last week widget is removed.
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (alarmManager != null) {
            alarmManager.cancel(WeekWidgetRenderer.Companion.refreshPendingIntent(context));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // Handled actions return before super.onReceive, so the base provider's dispatch skips
            // them; other actions, and a null action, reach super, which calls onUpdate and the
            // other callbacks.
            switch (action) {
                case "android.intent.action.TIME_SET":
                case "android.intent.action.TIMEZONE_CHANGED":
                case "com.qy.nxistbox.action.REFRESH_WIDGET":
                    refreshWidgets(context);
                    return;
                case "com.qy.nxistbox.action.WIDGET_ADDED": {
                    int stable = AddWidgetActivity.ZERO_VALUE;
                    CollectionUtils2.refresh(WidgetKind.WEEK);
                    return;
                }
                default:
                    break;
            }
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshWidgets(context);
    }
}
