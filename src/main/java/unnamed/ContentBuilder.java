/*
 * Supplies MainActivity's composable content. When the runtime says the group must execute, it
 * reads the view model through the activity's lazy holder and composes ScheduleApp with it.
 * Otherwise it skips to the group end. Any kind other than 13 throws.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.qy.nxistbox.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 13: MainActivity's content, the app root ScheduleApp with the activity's view model. */
public final class ContentBuilder implements Function2<Composer, Integer, Unit> {
    private final MainActivity activity;
    private final byte kind;

    public ContentBuilder(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (this.kind != 13) {
            throw new IllegalStateException("ContentBuilder kind " + this.kind);
        }
        // Example: changed 2 gives (2 & 3) == 2, so the first argument is false and the runtime
        // may skip this group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ComposeUtilsKt.ScheduleApp((AccountSyncViewModel) this.activity.viewModelLazy.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
