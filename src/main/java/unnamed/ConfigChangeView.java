/*
 * A bare View that runs the stored s50 callback on each configuration change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
    public final s50 callback;

    public ConfigChangeView(s50 callback, Context context) {
        super(context);
        this.callback = callback;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // A null configuration throws NullPointerException here, before the callback runs.
        configuration.getClass();
        this.callback.run();
    }
}
