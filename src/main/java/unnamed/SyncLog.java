/*
 * Sends each line to logcat and, when logFile is set, appends it with a timestamp to log.txt in
 * that folder. File writes are queued on one single-thread executor, so lines are appended in call
 * order without the caller waiting on disk.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The run log. Lines go to logcat and, in order on the one log thread, to log.txt in the folder
 * logFile (files/log), which also holds log.1.txt, the log of earlier starts.
 */
public final class SyncLog {
    /**
     * While null, lines reach only logcat.
     */
    public static volatile File logFile;
    /**
     * Daemon thread, so pending writes do not keep the process alive.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "log");
        thread.setDaemon(true);
        return thread;
    });
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    private SyncLog() {
    }

    /**
     * 'E' maps to ERROR, 'W' to WARN, any other char to INFO; a non-null t adds its stack trace.
     */
    public static void log(char level, String tag, String msg, Throwable t) {
        String text = msg;
        if (t != null) {
            StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            text = msg + "\n" + trace;
        }
        Log.println(level == 'E' ? Log.ERROR : level == 'W' ? Log.WARN : Log.INFO, tag, text);
        // Read once, so the queued write uses the folder seen at call time.
        File dir = logFile;
        if (dir == null) {
            return;
        }
        // Stamped on the caller's thread, giving call time rather than write time.
        String line = LocalDateTime.now().format(TIME) + " " + level + "/" + tag + " " + text + "\n";
        executor.execute(() -> {
            // Append mode, closed after each line; on IOException the line is dropped and a
            // warning goes to logcat.
            try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, "log.txt"), true), StandardCharsets.UTF_8)) {
                w.write(line);
            } catch (IOException e) {
                Log.w("log", "log.txt not written", e);
            }
        });
    }
}
