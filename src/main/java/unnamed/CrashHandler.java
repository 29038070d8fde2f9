package unnamed;

import java.util.concurrent.TimeUnit;

/** Writes an uncaught exception to the run log, then hands it on to the handler that was there before. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            SyncLog.log('E', "crash", "线程 " + thread.getName() + " 崩溃", e);
            // The line is on disk before the process goes down.
            SyncLog.executor.submit(() -> { }).get(2L, TimeUnit.SECONDS);
        } catch (Throwable ignored) {
        }
        if (this.previous != null) {
            this.previous.uncaughtException(thread, e);
        }
    }
}
