/*
 * Registers each activity with ActivityHelper as it is created; a null activity throws at getClass
 * before registration happens.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback extends ActivityCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        int flags = Flags.DEFAULT;
        ActivityHelper.register(activity);
    }
}
