package com.qy.nxistbox;

import android.view.Display;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDisplay;

/**
 * On a device the context that MainActivity.attachBaseContext makes from the activity's context is a UI context,
 * because the activity is its outer context by then; Robolectric attaches the outer context later, so such a
 * context would have no display here. It gets the default display, as on a device.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class DisplayContextShadow extends ShadowContextImpl {
    @Implementation
    protected Display getDisplay() {
        return ShadowDisplay.getDefaultDisplay();
    }
}
