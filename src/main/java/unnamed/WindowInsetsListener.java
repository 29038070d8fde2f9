/*
 * Callback that receives a view and its window insets and returns the insets to use.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsValue onApplyWindowInsets(View v, WindowInsetsValue insets);
}
