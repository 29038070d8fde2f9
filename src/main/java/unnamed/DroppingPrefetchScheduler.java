package unnamed;

import androidx.compose.foundation.lazy.layout.PrefetchRequest;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

/** The prefetch scheduler used under Robolectric: it drops every request. */
public final class DroppingPrefetchScheduler implements PrefetchScheduler {
    @Override
    public void schedulePrefetch(PrefetchRequest request) {
    }
}
