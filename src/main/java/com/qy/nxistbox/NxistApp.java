/*
 * Sets up logging and crash capture for the app. onCreate points SyncLog at a "log" file in app
 * storage, gives that file to a task on SyncLog's executor, and installs a CrashHandler wrapped
 * around the previous default handler, which may be null. It then writes one startup line.
 */
package com.qy.nxistbox;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.io.File;

import unnamed.CrashHandler;
import unnamed.HashUtils;
import unnamed.LoggerHolder;
import unnamed.LoggerProvider;
import unnamed.SyncLog;
import unnamed.TaskRunnable;

public final class NxistApp extends Application {
    public final LoggerHolder logger;

    public NxistApp() {
        this.logger = new LoggerHolder(new LoggerProvider(this, (byte) 26));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The file is assigned to SyncLog before the task is queued, so both refer to the same
        // file.
        File logFile = SyncLog.logFile = new File(getFilesDir(), "log");
        SyncLog.executor.execute(new TaskRunnable(logFile, (byte) 10));
        Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(prev));
        // Reads the system configuration rather than this app's overridden one, so the device
        // settings are logged; a font scale of 1.5 logs as 150%.
        Configuration config = Resources.getSystem().getConfiguration();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String osVer = Build.VERSION.RELEASE;
        int fontScale = (int) (config.fontScale * 100.0f);
        int dpi = config.densityDpi;
        SyncLog.log('I', "app",
                HashUtils.builderOf("启动 0.6.0（10）release，", manufacturer, " ", model, "，Android ").append(osVer)
                .append("，系统字体 ").append(fontScale).append("%，系统显示 ")
                .append(dpi).append(" dpi").toString(), null);
    }
}
