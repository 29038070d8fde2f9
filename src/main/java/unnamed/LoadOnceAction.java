/*
 * Action that launches an ExportFileTask in the given coroutine scope, passing it the callback,
 * context, repository, date and both state holders. Before launching it sets the loaded flag and
 * clears the loading flag. While the loaded flag is true, invoke returns without doing any work.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LoadOnceAction implements Function0<Object> {
    public final CoroutineScope scope;
    public final MutableState loaded;
    public final MutableState loading;
    public final Function0 onFinished;
    public final Context context;
    public final CalendarState repository;
    public final LocalDate date;

    public LoadOnceAction(CoroutineScope scope, MutableState loaded, MutableState loading, Function0 onFinished, Context context, CalendarState repository, LocalDate date) {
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
        MutableState loadedHolder = this.loaded;
        boolean alreadyLoaded = (Boolean) loadedHolder.getValue();
        Unit unit = Unit.INSTANCE;
        // The flag is set before the launch, so a second call made right after the first returns
        // here instead of launching again.
        if (alreadyLoaded) {
            return unit;
        }
        loadedHolder.setValue(Boolean.TRUE);
        MutableState loadingHolder = this.loading;
        loadingHolder.setValue(Boolean.FALSE);
        ExportFileTask task = new ExportFileTask(onFinished, context, repository, date, loadedHolder, loadingHolder);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        return unit;
    }
}
