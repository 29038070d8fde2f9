/*
 * Returns the view's root window insets as InsetsCompat, or null when there are none. Before
 * returning, the compat's handler is attached, given the root view, applied to it and finished.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static InsetsCompat getRootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        InsetsCompat compat = InsetsCompat.toCompat(insets, null);
        InsetsHandler handler = compat.handler;
        handler.attach(compat);
        View root = view.getRootView();
        handler.setRoot(root);
        handler.apply(root);
        handler.finish();
        return compat;
    }
}
