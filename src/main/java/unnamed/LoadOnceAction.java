package unnamed;

import android.content.Context;

import java.time.LocalDate;

/**
 * Click action that launches the export task at most once for a given loaded flag.
 */
public final class LoadOnceAction implements ClickAction {
    public final kv scope;
    public final i61 loaded;
    public final i61 loading;
    public final ClickAction onFinished;
    public final Context context;
    public final CalendarState repository;
    public final LocalDate date;

    public LoadOnceAction(kv scope, i61 loaded, i61 loading, ClickAction onFinished, Context context, CalendarState repository, LocalDate date) {
        this.scope = scope;
        this.loaded = loaded;
        this.loading = loading;
        this.onFinished = onFinished;
        this.context = context;
        this.repository = repository;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        i61 loadedHolder = this.loaded;
        boolean alreadyLoaded = (Boolean) loadedHolder.getValue();
        yk2 unit = yk2.a;
        if (alreadyLoaded) {
            return unit;
        }
        // The flag is set before launching, so a second tap before the task finishes returns
        // early.
        loadedHolder.setValue(Boolean.TRUE);
        i61 loadingHolder = this.loading;
        // loading is cleared here, and both holders go to the task.
        loadingHolder.setValue(Boolean.FALSE);
        ExportFileTask task = new ExportFileTask(onFinished, context, repository, date, loadedHolder, loadingHolder, null);
        Launcher.launch(scope, null, task, 3);
        return unit;
    }
}
