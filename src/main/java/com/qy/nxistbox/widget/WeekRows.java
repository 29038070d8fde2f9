/*
 * Supplies rows for a collection widget: every request, whatever its intent, gets a new
 * WeekRowsFactory built on the app's NxistApp instance.
 */
package com.qy.nxistbox.widget;

import android.app.Application;
import android.content.Intent;
import android.widget.RemoteViewsService;

import com.qy.nxistbox.NxistApp;

import unnamed.WeekRowsFactory;

public final class WeekRows extends RemoteViewsService {
    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Application application = getApplication();
        return new WeekRowsFactory((NxistApp) application);
    }
}
