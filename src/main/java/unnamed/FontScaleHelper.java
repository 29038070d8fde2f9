package unnamed;

import android.content.res.Configuration;

/** API 31: the system's bold-text setting is ignored too, as the system font size is. */
public final class FontScaleHelper {
    private FontScaleHelper() {
    }

    public static void resetFontScale(Configuration config) {
        config.fontWeightAdjustment = 0;
    }
}
