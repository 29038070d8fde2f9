/*
 * Home-screen widget provider that turns app broadcasts and widget lifecycle callbacks into a
 * background refresh. Refresh broadcasts, clock and time-zone changes, updates, option changes and
 * disabling all go through refreshAll. refreshAll holds the broadcast open with goAsync and
 * launches a RefreshWidgetsTask on the WidgetRefresher scope. The widget-added broadcast instead
 * refreshes the WidgetKind given to the constructor.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qy.nxistbox.NxistApp;
import com.qy.nxistbox.widget.AddWidgetActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class AbstractNxistWidget extends AppWidgetProvider {
    /**
     * Passed to CollectionUtils2.refresh when the widget-added broadcast arrives.
     */
    public final WidgetKind widgetStore;

    public AbstractNxistWidget(WidgetKind widgetStore) {
        this.widgetStore = widgetStore;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Handled actions return without calling super, so AppWidgetProvider's own dispatch runs
        // only for a null or unlisted action, such as the standard update broadcast that leads to
        // onUpdate.
        if (action != null) {
            switch (action) {
                case "com.qy.nxistbox.action.WIDGET_ADDED":
                    WidgetKind widgetStore = this.widgetStore;
                    // touches AddWidgetActivity so that its class is initialized
                    int stability = AddWidgetActivity.ZERO_VALUE;
                    CollectionUtils2.refresh(widgetStore);
                    return;
                case "com.qy.nxistbox.action.REFRESH_DAY_WIDGETS":
                    refreshAll(context);
                    return;
                case "android.intent.action.TIME_SET":
                    refreshAll(context);
                    return;
                case "android.intent.action.TIMEZONE_CHANGED":
                    refreshAll(context);
                    return;
                default:
                    break;
            }
        }
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshAll(context);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        refreshAll(context);
    }

    @Override
    public final void onDisabled(Context context) {
        refreshAll(context);
    }

    public final void refreshAll(Context context) {
        // The application context must be an NxistApp; otherwise the cast throws
        // ClassCastException before goAsync is reached.
        Context applicationContext = context.getApplicationContext();
        NxistApp app = (NxistApp) applicationContext;
        // keeps the broadcast alive while the refresh runs in the background
        BroadcastReceiver.PendingResult result = goAsync();
        // The PendingResult is handed to the task together with the app; this method does not
        // finish it.
        BuildersKt.launch(WidgetRefresher.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshWidgetsTask(app, result, null, (byte) 0));
    }
}
