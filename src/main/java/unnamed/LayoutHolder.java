package unnamed;

import android.view.ViewGroup;

/** Layout parameters of the activity's Compose content. */
public final class LayoutHolder {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LayoutHolder() {
    }
}
