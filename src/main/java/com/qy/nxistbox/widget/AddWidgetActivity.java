/*
 * Asks the launcher to pin one home-screen widget, then closes without a visible transition. The
 * kind comes from the "kind" extra matched against WidgetKind names. The pin callback is a
 * WIDGET_ADDED broadcast to that kind's widget class. After the request, hideRunnable is posted
 * for 1.5 seconds, and any later resume finishes at once.
 */
package com.qy.nxistbox.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import unnamed.FailureResult;
import unnamed.HashUtils;
import unnamed.ResultUnwrapper;
import unnamed.SyncLog;
import unnamed.TaskRunnable;
import unnamed.TransitionHelper;
import unnamed.WidgetKind;

public final class AddWidgetActivity extends Activity {
    public static final int ZERO_VALUE;
    /**
     * Set on the first onResume, so later resumes close the activity instead of asking again.
     */
    public boolean resumed;
    public final TaskRunnable hideRunnable = new TaskRunnable(this, (byte) 1);

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Finishes with the transition animation suppressed: TransitionHelper on API 34 and up, a zero
     * override on older releases.
     */
    public final void finishSilently() {
        finish();
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionHelper.disableAnimation(this);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending hideRunnable so it cannot run while the activity is paused.
        getWindow().getDecorView().removeCallbacks(this.hideRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the launcher's pin dialog closes this activity
        if (this.resumed) {
            finishSilently();
            return;
        }
        this.resumed = true;
        String kindName = getIntent().getStringExtra("kind");
        java.util.List values = WidgetKind.VALUES;
        java.util.Iterator it = values.iterator();
        Object result = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            if (java.util.Objects.equals(((WidgetKind) element).name(), kindName)) {
                result = element;
                break;
            }
        }
        WidgetKind kind = (WidgetKind) result;
        // A missing or unknown kind closes the activity before any pin request.
        if (kind == null) {
            finishSilently();
            return;
        }
        String label = kind.label;
        int ordinal = kind.ordinal();
        Class widgetClass = kind.widgetClass;
        // The kind's ordinal is the request code, so each kind gets its own PendingIntent. It is
        // mutable so the system can add details to the callback intent.
        PendingIntent callback = PendingIntent.getBroadcast(
                this,
                ordinal,
                new Intent(this, widgetClass).setAction("com.qy.nxistbox.action.WIDGET_ADDED"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );
        // requestPinAppWidget returns false when the launcher does not accept the request. Any
        // exception becomes a FailureResult and is logged as a warning with its unwrapped cause.
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            boolean requestPinAppWidget = appWidgetManager.requestPinAppWidget(new ComponentName(this, widgetClass), null, callback);
            result = Boolean.valueOf(requestPinAppWidget);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        Object result2 = result;
        if (result2 instanceof FailureResult) {
            SyncLog.log('W', "widget", HashUtils.concat("请桌面添加小组件「", label, "」时出错"), ResultUnwrapper.unwrap(result2));
        } else {
            Boolean bool = (Boolean) (result2 instanceof FailureResult ? Boolean.FALSE : result2);
            if (bool) {
                SyncLog.log('I', "widget", HashUtils.concat("请桌面添加小组件「", label, "」"), null);
            } else {
                SyncLog.log('I', "widget", HashUtils.concat("桌面没有接受添加小组件「", label, "」"), null);
            }
        }
        getWindow().getDecorView().postDelayed(this.hideRunnable, 1500L);
    }
}
