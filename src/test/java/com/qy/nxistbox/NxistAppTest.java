/*
 * Checks the start line that NxistApp writes to files/log/log.txt. It also checks that an uncaught
 * exception on another thread is both logged and handed to the handler that was installed before
 * onCreate.
 */
package com.qy.nxistbox;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SyncLog;

@RunWith(RobolectricTestRunner.class)
public class NxistAppTest {
    private static String log(NxistApp app) throws Exception {
        // Waits up to 5 s for an empty task on SyncLog.executor, so that log writes queued before
        // it have run when the file is read. This relies on the executor running tasks in the
        // order they were submitted.
        SyncLog.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        return new String(Files.readAllBytes(new File(app.getFilesDir(), "log/log.txt").toPath()), "UTF-8");
    }

    @Test
    public void startWritesTheStartLine() throws Exception {
        NxistApp app = ApplicationProvider.getApplicationContext();
        Configuration config = Resources.getSystem().getConfiguration();
        // Built from the device's Build fields and the system configuration, so a fontScale of 1.0
        // reads "100%".
        String expected = "I/app 启动 0.6.0（10）release，" + Build.MANUFACTURER + " " + Build.MODEL + "，Android "
                + Build.VERSION.RELEASE + "，系统字体 " + (int) (config.fontScale * 100) + "%，系统显示 "
                + config.densityDpi + " dpi";
        assertTrue(log(app), log(app).contains(expected));
    }

    @Test
    public void uncaughtExceptionIsLoggedAndHandedOn() throws Exception {
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // Set before onCreate, so the app finds this handler already in place and can pass crashes
        // on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.set(e));
        NxistApp app = ApplicationProvider.getApplicationContext();
        // Called again here, after Robolectric has created the app, so that the app's handler
        // wraps the test's handler.
        app.onCreate();
        IllegalStateException crash = new IllegalStateException("课表坏了");
        Thread thread = new Thread(() -> {
            throw crash;
        }, "worker");
        thread.start();
        thread.join();
        assertSame(crash, handedOn.get());
        String log = log(app);
        // The thread name goes in the first line, and the exception's text follows on the next
        // line.
        assertTrue(log, log.contains("E/crash 线程 worker 崩溃\njava.lang.IllegalStateException: 课表坏了"));
    }
}
