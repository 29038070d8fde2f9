package unnamed;

import java.io.File;

/** The app's small runnables, one per kind. */
public final class TaskRunnable implements Runnable {
    /** log.txt larger than this becomes log.1.txt when the log folder is prepared. */
    static final long LOG_LIMIT = 256 * 1024;
    private final Object target;
    private final byte kind;

    public TaskRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                // AddWidgetActivity's hide runnable: the launcher showed no pin dialog in time, so the activity closes.
                ((com.qy.nxistbox.widget.AddWidgetActivity) this.target).finishSilently();
                return;
            case 10: {
                // Prepares the log folder: a large log.txt is kept as log.1.txt and a new one begins.
                File dir = (File) this.target;
                dir.mkdirs();
                File current = new File(dir, "log.txt");
                if (current.length() > LOG_LIMIT) {
                    File older = new File(dir, "log.1.txt");
                    older.delete();
                    current.renameTo(older);
                }
                return;
            }
            default:
                throw new IllegalStateException("TaskRunnable kind " + this.kind);
        }
    }
}
