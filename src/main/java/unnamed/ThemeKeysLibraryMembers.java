/*
 * Collects shared layout constants and one class whose instances differ only in the byte `type`,
 * which picks the behaviour of getWindowBounds and toString. getWindowBounds measures the
 * activity's window in one of three ways. Type 2 uses the display's usable size and adds the
 * navigation bar back. Type 3 reads the hidden window configuration by reflection, then widens the
 * result over the navigation bar and the display cutout. Every other type reads the
 * configuration's bounds and falls back to the type 3 path through BoundsMode. The remaining
 * interface methods return fixed values or delegate in one line.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
 * The library members of the merged class ThemeKeys, kept verbatim (names, text and order) out of the build: the
 * Alignment bias constants, the ComposeUiNode setters, androidx.window's bounds helpers, the draw cache's defaults and
 * an equality policy, copies of library code that no built file uses, until their names are mapped. Where their text
 * names ThemeKeys, it means this class. ThemeKeys keeps the app's members (the widgets' day plan).
 */
final class ThemeKeysLibraryMembers implements DeviceInfo, EqualityPolicy, DensityScope, Modifiable, Sizeable, ContextProvider, Resettable {
     /**
      * The first value follows the Start/Center/End part of each name and the second the
      * Top/Center/Bottom part, each on a scale of -1, 0 and 1; for example, bottomEnd is (1, 1).
      */
     public static final BiasPoint topStartAlignment = new BiasPoint(-1.0f, -1.0f);
     public static final BiasPoint topCenterAlignment = new BiasPoint(0.0f, -1.0f);
     public static final BiasPoint topEndAlignment = new BiasPoint(1.0f, -1.0f);
     public static final BiasPoint centerStartAlignment = new BiasPoint(-1.0f, 0.0f);
     public static final BiasPoint centerAlignment = new BiasPoint(0.0f, 0.0f);
     public static final BiasPoint centerEndAlignment = new BiasPoint(1.0f, 0.0f);
     public static final BiasPoint bottomStartAlignment = new BiasPoint(-1.0f, 1.0f);
     public static final BiasPoint bottomCenterAlignment = new BiasPoint(0.0f, 1.0f);
     public static final BiasPoint bottomEndAlignment = new BiasPoint(1.0f, 1.0f);
     /**
      * These single-axis biases use the same -1, 0, 1 scale as the two-axis points above.
      */
     public static final VerticalBias startBias = new VerticalBias(-1.0f);
     public static final VerticalBias centerHorizontalBias = new VerticalBias(0.0f);
     public static final VerticalBias endBias = new VerticalBias(1.0f);
     public static final HorizontalBias topBias = new HorizontalBias(-1.0f);
     public static final HorizontalBias centerVerticalBias = new HorizontalBias(0.0f);

    static {
        new HorizontalBias(1.0f);
    }

    /**
     * These instances differ only in their type byte, which getWindowBounds switches on: 2
     * (FillMode) and 3 (BoundsMode) have their own branches, and every other value, ContentMode's
     * 1 included, takes the default branch.
     */
    public static final ThemeKeys ContentMode = new ThemeKeys((byte) 1);
    public static final ThemeKeys FillMode = new ThemeKeys((byte) 2);
    public static final ThemeKeys BoundsMode = new ThemeKeys((byte) 3);
    public static final ThemeKeys SafeMode = new ThemeKeys((byte) 4);
    public static final ModeHolder FullScreenMode = new ModeHolder((byte) 8);
    public static final ThemeKeys FixedMode = new ThemeKeys((byte) 6);
    public static final PolicyHolder NeverEqualPolicy = new PolicyHolder((byte) 5);
    public static final PolicyHolder AlwaysEqualPolicy = new PolicyHolder((byte) 6);
    public static final PolicyHolder StructuralEqualPolicy = new PolicyHolder((byte) 7);
    public static final PolicyHolder ReferentialEqualPolicy = new PolicyHolder((byte) 8);
    public static final Factory SpanStyleMode = new Factory((byte) 23);
    public static final ThemeKeys ScaleMode = new ThemeKeys((byte) 7);
     /**
      * These three are told apart only by the int passed in, 0 to 2.
      */
     public static final Sizing LeftSide = new Sizing(0);
     public static final Sizing RightSide = new Sizing(1);
     public static final Sizing CenterSide = new Sizing(2);
    public static final ThemeKeys WrapMode = new ThemeKeys((byte) 9);
    public static final ThemeKeys NoWrapMode = new ThemeKeys((byte) 10);
    public static final ThemeKeys ClipMode = new ThemeKeys((byte) 12);
    public static final ThemeKeys OverflowMode = new ThemeKeys((byte) 13);
    public static final ThemeKeys EllipsisMode = new ThemeKeys((byte) 14);
    public static final Direction DefaultLayoutDirection = Direction.Ltr;
    public static final Scale DefaultScale = new Scale(1.0f, 1.0f);
    public static final ThemeKeys BracesMode = new ThemeKeys((byte) 15);
    public static final ThemeKeys InsetMode = new ThemeKeys((byte) 16);
    /**
     * All four components are NaN, and NaN compares unequal to every float, so no real rectangle
     * ever equals this one.
     */
    public static final Point2 UnsetRect = new Point2(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final ThemeKeys SolidMode = new ThemeKeys((byte) 18);
    public static final ThemeKeys DashedMode = new ThemeKeys((byte) 19);
    public static final ThemeKeys DottedMode = new ThemeKeys((byte) 20);
    public static final ThemeKeys HiddenMode = new ThemeKeys((byte) 21);
    public static final ThemeKeys CollapsedMode = new ThemeKeys((byte) 22);
    public static final ThemeKeys ExpandedMode = new ThemeKeys((byte) 23);
    public static final ThemeKeys PinnedMode = new ThemeKeys((byte) 24);
    public static final ThemeKeys FloatingMode = new ThemeKeys((byte) 25);
    public static final ThemeKeys StickyMode = new ThemeKeys((byte) 26);
    public static final ThemeKeys FrozenMode = new ThemeKeys((byte) 27);
    public static final ThemeKeys LockedMode = new ThemeKeys((byte) 28);

    // Selects which of the shared behaviours this instance stands for.
    public final byte type;

     /**
      * Any byte is accepted without a check; values other than 2 and 3 behave like the default
      * case in getWindowBounds.
      */
     public ThemeKeys(byte b) {
         this.type = b;
     }

    /**
     * Builds a new Rect on each call. The outer catch routes every Throwable through rethrow, so
     * checked reflective exceptions that the inner handlers rethrow leave this method unchecked.
     */
    @Override
    public Rect getWindowBounds(Activity activity) {
        try {
            // These stay 0 and null unless a lookup below finds a value, so a missing resource or
            // cutout leaves the bounds unchanged.
            int navigationBarHeight = 0;
            DisplayCutout cutout = null;
            switch (this.type) {
                case 2:
                    {
                        Rect rect = new Rect();
                        // getRectSize fills the display's usable area, which leaves out the system
                        // bars, so the rect starts smaller than the real size read below.
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        defaultDisplay.getRectSize(rect);
                        // Add the navigation bar back when it sits on the bottom or right edge.
                        if (!activity.isInMultiWindowMode()) {
                            Point point = new Point();
                            defaultDisplay.getRealSize(point);
                            Resources resources = activity.getResources();
                            // getIdentifier returns 0 when the system dimension is absent, and
                            // then the height stays 0.
                            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                navigationBarHeight = resources.getDimensionPixelSize(identifier);
                            }
                            // Example: usable 1080x2220, real 1080x2340 and a bar of 120 give
                            // bottom 2220 + 120 = 2340, which equals the real height, so the bar
                            // sits at the bottom and bottom becomes 2340. Only one edge is ever
                            // extended, and bottom is tested first.
                            int bottom = rect.bottom + navigationBarHeight;
                            if (bottom == point.y) {
                                rect.bottom = bottom;
                            } else {
                                // Example in landscape: usable 2220x1080, real 2340x1080 and a bar
                                // of 120 give right 2340, which equals the real width, so right is
                                // extended.
                                int right = rect.right + navigationBarHeight;
                                if (right == point.x) {
                                    rect.right = right;
                                }
                            }
                        }
                        return rect;
                    }
                case 3:
                    {
                        Rect rect = new Rect();
                        Configuration configuration = activity.getResources().getConfiguration();
                        // Read the hidden window configuration; fall back to the display size if it is missing.
                        try {
                            // In multi-window mode the configuration's getBounds is used, and
                            // otherwise getAppBounds; both are reached through private members by
                            // reflection.
                            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                            declaredField.setAccessible(true);
                            Object windowConfiguration = declaredField.get(configuration);
                            if (activity.isInMultiWindowMode()) {
                                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", (Class<?>[]) null)
                                        .invoke(windowConfiguration, (Object[]) null);
                                rect.set((Rect) bounds);
                            } else {
                                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds", (Class<?>[]) null)
                                        .invoke(windowConfiguration, (Object[]) null);
                                rect.set((Rect) bounds);
                            }
                        } catch (Exception e) {
                            // Only these four reflective failures fall back to the display's
                            // usable size; any other exception is rethrown unchanged.
                            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                    && !(e instanceof IllegalAccessException)
                                    && !(e instanceof InvocationTargetException)) {
                                throw e;
                            }
                            Log.w(DeviceTags.TAG, e);
                            activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                        }
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        // The same navigation bar check as type 2, with a third case: when left
                        // equals the bar height, for example left 120 with a bar of 120, the bar
                        // is on the left, so left is reset to 0.
                        if (!activity.isInMultiWindowMode()) {
                            Resources resources = activity.getResources();
                            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            int dimensionPixelSize;
                            if (identifier > 0) {
                                dimensionPixelSize = resources.getDimensionPixelSize(identifier);
                            } else {
                                dimensionPixelSize = 0;
                            }
                            int bottom = rect.bottom + dimensionPixelSize;
                            if (bottom == point.y) {
                                rect.bottom = bottom;
                            } else {
                                int right = rect.right + dimensionPixelSize;
                                if (right == point.x) {
                                    rect.right = right;
                                } else if (rect.left == dimensionPixelSize) {
                                    rect.left = 0;
                                }
                            }
                        }
                        // Still smaller than the display: extend the bounds over the display cutout.
                        if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode()) {
                            try {
                                Object[] arguments = new Object[1];
                                Class<?>[] parameterTypes = new Class<?>[1];
                                // Creates a DisplayInfo, has the display fill it through its
                                // private getDisplayInfo, then reads the displayCutout field; a
                                // value that is not a DisplayCutout leaves cutout null.
                                Constructor<?> constructor = Class.forName("android.view.DisplayInfo")
                                        .getConstructor((Class<?>[]) null);
                                constructor.setAccessible(true);
                                Object displayInfo = constructor.newInstance((Object[]) null);
                                Class<?> displayClass = defaultDisplay.getClass();
                                parameterTypes[0] = displayInfo.getClass();
                                arguments[0] = displayInfo;
                                Method declaredMethod = displayClass.getDeclaredMethod("getDisplayInfo", parameterTypes);
                                declaredMethod.setAccessible(true);
                                declaredMethod.invoke(defaultDisplay, arguments);
                                Field declaredField = displayInfo.getClass().getDeclaredField("displayCutout");
                                declaredField.setAccessible(true);
                                Object cutoutValue = declaredField.get(displayInfo);
                                if (cutoutValue instanceof DisplayCutout) {
                                    cutout = (DisplayCutout) cutoutValue;
                                }
                            } catch (Exception e) {
                                // Same narrowing as above, with class lookup and instantiation
                                // failures added, since this path also loads and constructs a
                                // class.
                                if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException)
                                        && !(e instanceof NoSuchFieldException)
                                        && !(e instanceof IllegalAccessException)
                                        && !(e instanceof InvocationTargetException)
                                        && !(e instanceof InstantiationException)) {
                                    throw e;
                                }
                                Log.w(DeviceTags.TAG, e);
                            }
                            // Each edge is widened only when its gap equals that side's safe inset
                            // exactly. Example: real width 1080, right 1000 and a right inset of
                            // 80 make right 1080; top 90 with a top inset of 90 becomes 0.
                            if (cutout != null) {
                                if (rect.left == cutout.getSafeInsetLeft()) {
                                    rect.left = 0;
                                }
                                if (point.x - rect.right == cutout.getSafeInsetRight()) {
                                    int right = rect.right;
                                    rect.right = cutout.getSafeInsetRight() + right;
                                }
                                if (rect.top == cutout.getSafeInsetTop()) {
                                    rect.top = 0;
                                }
                                if (point.y - rect.bottom == cutout.getSafeInsetBottom()) {
                                    int bottom = rect.bottom;
                                    rect.bottom = cutout.getSafeInsetBottom() + bottom;
                                }
                            }
                        }
                        return rect;
                    }
                default:
                    {
                        Configuration configuration = activity.getResources().getConfiguration();
                        Rect rect;
                        // The configuration's rect is copied into a new Rect, so changes by the
                        // caller do not reach the object read by reflection.
                        try {
                            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                            declaredField.setAccessible(true);
                            Object windowConfiguration = declaredField.get(configuration);
                            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", (Class<?>[]) null)
                                    .invoke(windowConfiguration, (Object[]) null);
                            Rect boundsRect = (Rect) bounds;
                            rect = new Rect(boundsRect);
                        } catch (Exception e) {
                            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                    && !(e instanceof IllegalAccessException)
                                    && !(e instanceof InvocationTargetException)) {
                                throw e;
                            }
                            Log.w(DeviceTags.TAG, e);
                            // The fallback goes to the type 3 path, which runs its own reflection
                            // with its own fallbacks, so this catch does not fire twice for the
                            // same cause.
                            rect = BoundsMode.getWindowBounds(activity);
                        }
                        return rect;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public ScaleProvider getDefaultScale() {
        // Returns the same shared instance on every call, with both factors 1.0.
        return DefaultScale;
    }

    @Override
    public void resetState(Clearable clearable) {
        // Delegates to clear on the argument; a null argument throws NullPointerException.
        clearable.clear();
    }

    // Two NaN floats packed into one long, meaning an unspecified size.
    @Override
    public long getUnspecifiedSize() {
        return 9205357640488583168L;
    }

    @Override
    public boolean neverEquivalent(Object obj, Object obj2) {
        // Returns false for any pair, even one object passed twice.
        return false;
    }

    @Override
    public float getDensity(Context context) {
        // Reads the density from the given context's resources, so different contexts can give
        // different values.
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Direction getLayoutDirection() {
        // Returns the fixed left-to-right value whatever the instance's type.
        return DefaultLayoutDirection;
    }

    @Override
    public boolean neverEqual(Object obj, Object obj2) {
        return false;
    }

    @Override
    public String toString() {
        // Only types 15 and 27 have fixed text; every other type gets Object's class-name-and-hash
        // string.
        switch (type) {
            case 15:
                return "{}";
            case 27:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
