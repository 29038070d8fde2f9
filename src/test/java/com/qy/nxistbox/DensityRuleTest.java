package com.qy.nxistbox;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MainActivity's density rule: phone-sized screens get a density that makes the short side 360 dp wide. */
@RunWith(RobolectricTestRunner.class)
public class DensityRuleTest {
    private static int densityFor(int shortSidePx) {
        Context device = ApplicationProvider.getApplicationContext();
        device.getResources().getDisplayMetrics().widthPixels = shortSidePx;
        MainActivity activity = new MainActivity();
        activity.attachBaseContext(device);
        return activity.getResources().getConfiguration().densityDpi;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-420dpi")
    public void aPhoneBecomes360DpWide() {
        // 1080 px at 420 dpi is 411 dp wide; 480 dpi makes it 1080 * 160 / 480 = 360 dp.
        assertEquals(480, densityFor(1080));
    }

    @Test
    @Config(qualifiers = "w640dp-h1280dp-420dpi")
    public void screensOf600DpAndWiderAreLeftAlone() {
        // 1680 px at 420 dpi is 640 dp wide.
        assertEquals(420, densityFor(1680));
    }
}
