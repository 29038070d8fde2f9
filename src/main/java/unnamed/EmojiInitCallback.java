/*
 * A kz observer that posts a v60 task to the main looper with a 500 ms delay when e is called. The
 * initializer argument is not kept.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements kz {
    public final fx0 lifecycle;

    public EmojiInitCallback(EmojiCompatInitializer initializer, fx0 lifecycle) {
        this.lifecycle = lifecycle;
    }

    // Posts a delayed task on the main looper, then stops observing.
    @Override
    public final void e(cx0 owner) {
        // From API 28 the main-looper Handler comes from rr.a. Earlier versions build a plain
        // Handler on the same looper.
        Handler handler = Build.VERSION.SDK_INT >= 28
                ? rr.a(Looper.getMainLooper())
                : new Handler(Looper.getMainLooper());
        handler.postDelayed(new v60(), 500L);
        this.lifecycle.f(this);
    }
}
