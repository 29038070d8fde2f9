/*
 * Hosts the app's Compose screen and adjusts how it is drawn. attachBaseContext rebuilds the base
 * context with font scale 1.0 and, on phone-sized screens, a density that makes the short side 360
 * dp. onCreate installs the splash screen, turns on edge-to-edge bars, asks for a high refresh
 * mode and sets the Compose content. Widget launches reach handleIntent both at first creation and
 * through onNewIntent, and it passes the course extra to the AccountSyncViewModel obtained from
 * viewModelLazy, which the constructor fills before any lifecycle callback runs.
 */
package com.qy.nxistbox;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.activity.ComponentActivity;
import unnamed.AccountSyncViewModel;
import kotlin.jvm.JvmClassMappingKt;
import unnamed.CollectionUtils2;
import kotlin.jvm.functions.Function2;
import unnamed.ContentBuilder;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.compose.ui.platform.ComposeView;
import unnamed.CourseRepository;
import androidx.activity.EdgeToEdge;
import unnamed.ExitCallback;
import unnamed.FontScaleHelper;
import kotlin.reflect.KClass;
import unnamed.LayoutHolder;
import androidx.core.splashscreen.SplashScreen;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import unnamed.StoreProducer;
import androidx.activity.SystemBarStyle;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import unnamed.ViewModelProducer;

public final class MainActivity extends ComponentActivity {
    /**
     * Holds the AccountSyncViewModel class with factory, store and extras producers; handleIntent
     * casts its getValue() result to AccountSyncViewModel.
     */
    public final CourseRepository viewModelLazy;

    public MainActivity() {
        StoreProducer store = new StoreProducer(this, (byte) 5);
        KClass clazz = JvmClassMappingKt.getKotlinClass(AccountSyncViewModel.class);
        ViewModelProducer vmFactoryProducer = new ViewModelProducer(this, (byte) 0);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, (byte) 1);
        // All four fields are set before the holder is stored in viewModelLazy, so later
        // getValue() calls find it fully configured.
        CourseRepository vml = new CourseRepository();
        vml.modelClass = clazz;
        vml.factoryProducer = vmFactoryProducer;
        vml.storeProducer = store;
        vml.extrasProducer = extrasProducer;
        viewModelLazy = vml;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs before onCreate, so every resource lookup in this activity sees the overridden
        // configuration; densityDpi is only set on newConfig when a new value was picked.
        DisplayMetrics metrics = base.getResources().getDisplayMetrics();
        Configuration oldConfig = base.getResources().getConfiguration();
        Configuration newConfig = new Configuration();
        newConfig.fontScale = 1.0F;
        if (Build.VERSION.SDK_INT >= 31) {
            FontScaleHelper.resetFontScale(newConfig);
        }
        // Using the shorter pixel side gives the same result in portrait and landscape.
        int minWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        int currentDpi = oldConfig.densityDpi;
        Integer targetDensity = null;
        // On phone-sized screens, pick a density that makes the shorter side 360dp wide
        if (minWidth > 0 && currentDpi > 0) {
            // Converts pixels to dp at the current density: 1080 px at 420 dpi is about 411 dp.
            // The guard above skips zero width or dpi and avoids dividing by zero.
            float widthDp = minWidth * 160.0F / currentDpi;
            // A short side of 600 dp or more keeps the device density; for example, 1600 px at 320
            // dpi is 800 dp.
            if (!(widthDp >= 600.0F)) {
                // Solves px * 160 / dpi = 360 for dpi: 1080 px gives 480, so a 420 dpi device
                // switches to 480, while one already at 480 leaves targetDensity null.
                int available = CollectionUtils2.roundToInt(minWidth * 160.0F / 360.0F);
                if (available != currentDpi) {
                    targetDensity = available;
                }
            }
        }
        if (targetDensity != null) {
            newConfig.densityDpi = targetDensity;
        }
        Context wrapped = base.createConfigurationContext(newConfig);
        super.attachBaseContext(wrapped);
    }

    /**
     * A null intent or a missing action does nothing. Each hashCode case is confirmed with equals,
     * so an unrelated action with a colliding hash just returns, and the course extra is passed on
     * even when it is null.
     */
    public final void handleIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        switch (action.hashCode()) {
            // The today-widget action passes true as the second openCourse argument; the plain
            // widget action passes false.
            case -1841132716:
                if (action.equals("com.qy.nxistbox.action.OPEN_TODAY_FROM_WIDGET")) {
                    ((AccountSyncViewModel) this.viewModelLazy.getValue()).openCourse(intent.getStringExtra("course"), true);
                    return;
                }
                return;
            case -1654972878:
                if (action.equals("com.qy.nxistbox.action.OPEN_FROM_WIDGET")) {
                    ((AccountSyncViewModel) this.viewModelLazy.getValue()).openCourse(intent.getStringExtra("course"), false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // installSplashScreen must come before super.onCreate, as the splash screen library
        // requires; the exit listener is attached afterwards.
        SplashScreen locker = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        locker.setOnExitAnimationListener(new ExitCallback(this));
        // A saved state means the activity is being recreated and its launch intent was already
        // handled, so that intent is not replayed.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        // The status bar gets transparent scrims in both themes, and the navigation bar gets the
        // library's default light and dark scrims.
        EdgeToEdge.enable(
                this,
                SystemBarStyle.Companion.auto(0, 0),
                SystemBarStyle.Companion.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim())
        );
        Display display;
        // Activity.getDisplay() needs API 30; older releases use the window manager's default
        // display.
        if (Build.VERSION.SDK_INT >= 30) {
            display = getDisplay();
        } else {
            @SuppressWarnings("deprecation")
            Display d = getWindowManager().getDefaultDisplay();
            display = d;
        }
        // Prefer the highest refresh rate (up to 121 Hz) at the current resolution, if it is at least 89 Hz
        if (display != null) {
            Display.Mode currentMode = display.getMode();
            Display.Mode[] modes = display.getSupportedModes();
            ArrayList high = new ArrayList();
            for (Display.Mode mode : modes) {
                // Keeps only modes at the current physical resolution, so the chosen mode never
                // changes resolution, and drops anything above 121 Hz.
                if (mode.getPhysicalWidth() == currentMode.getPhysicalWidth() && mode.getPhysicalHeight() == currentMode.getPhysicalHeight() && mode.getRefreshRate() <= 121.0F) {
                    high.add(mode);
                }
            }
            Display.Mode best = null;
            // Finds the maximum rate by hand, and the strict compare keeps the first of several
            // equal rates. For example, 60, 90, 120 and 144 Hz leave 60, 90 and 120, and 120 is
            // chosen.
            Iterator it = high.iterator();
            if (!it.hasNext()) {
                best = null;
            } else {
                Object besta = it.next();
                if (it.hasNext()) {
                    float maxValue = ((Display.Mode) besta).getRefreshRate();
                    do {
                        Object nexta = it.next();
                        float nextR = ((Display.Mode) nexta).getRefreshRate();
                        if (Float.compare(maxValue, nextR) < 0) {
                            besta = nexta;
                            maxValue = nextR;
                        }
                    } while (it.hasNext());
                }
                best = (Display.Mode) besta;
            }
            // If only 60 Hz is available, the best mode is below 89 Hz and the window keeps its
            // default mode.
            if (best != null && best.getRefreshRate() >= 89.0F) {
                Window window = getWindow();
                // The attributes are written back through setAttributes so the window applies the
                // new preferred mode id.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.preferredDisplayModeId = best.getModeId();
                window.setAttributes(lp);
            }
        }
        // Wraps ContentBuilder as the composable root, which both branches below install.
        Function2 content = ComposableLambdaKt.composableLambdaInstance(
                1216241780,
                true,
                new ContentBuilder(this, (byte) 13)
        );
        ViewGroup.LayoutParams params = LayoutHolder.DEFAULT_LAYOUT_PARAMS;
        // If the content frame already holds a ComposeView, its content is replaced rather than a
        // second view being added.
        View child = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView wrapper = (ComposeView) (child instanceof ComposeView ? child : null);
        if (wrapper != null) {
            wrapper.setParentCompositionContext(null);
            wrapper.setContent(content);
        } else {
            ComposeView content2 = new ComposeView(this);
            content2.setParentCompositionContext(null);
            content2.setContent(content);
            View decor = getWindow().getDecorView();
            // Before setContentView, the decor view gets this activity as lifecycle, view-model
            // store and saved-state owner wherever none is set, so the new ComposeView can find
            // them when it attaches.
            if (ViewTreeLifecycleOwner.get(decor) == null) {
                decor.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decor) == null) {
                decor.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decor) == null) {
                decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(content2, LayoutHolder.DEFAULT_LAYOUT_PARAMS);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
