/*
 * Gives kind-tagged singletons their behaviour by switching on one kind byte. Kind 3 compares by
 * identity and every other kind by value, kind 22 centres children where other kinds pack them
 * from the start, and toString names five kinds. Beside these sit static helpers that build byte
 * strings from hex, UTF-8 text or a byte array. There is also a cipher-suite cache that treats
 * TLS_ and SSL_ names as one suite, a window-bounds lookup that unwraps a Context, and a parser
 * that turns a permission-result Intent into a map from permission to granted flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

/*
 * The library members of the merged class PolicyKind, kept verbatim (names, text and order) out of the build: the
 * equality policies and arrangements, OkHttp's cipher suites and socket adapter, okio's ByteString helpers,
 * androidx.window's metrics and the permission result parser, copies of library code that no built file uses, until
 * their names are mapped. Where their text names PolicyKind, it means this class. PolicyKind keeps the app's members
 * (the week widget's forecast, drawDrawable).
 */
final class PolicyKindLibraryMembers
implements ContextProvider,
ValueProvider,
Strategy,
Nameable,
Describable,
SizeProvider,
LayoutArrangement,
ItemArrangement,
Equalizable {
    /**
     * The constants differ only in their kind byte, and each method below branches on that byte,
     * so the byte rather than the constant's name decides how it behaves.
     */
    public static final PolicyKind DEFAULT = new PolicyKind((byte)0);
    public static final PolicyKind FIRST = new PolicyKind((byte)1);
    public static final PolicyKind SECOND = new PolicyKind((byte)2);
    public static final PolicyKind REFERENTIAL_EQUALITY = new PolicyKind((byte)3);
    public static final PolicyKind FOURTH = new PolicyKind((byte)4);
    public static final PolicyKind FIFTH = new PolicyKind((byte)5);
    public static final PolicyKind SIXTH = new PolicyKind((byte)6);
    public static final SizeKind SMALL = new SizeKind((byte)0);
    public static final SizeKind MEDIUM = new SizeKind((byte)1);
    public static final SizeKind LARGE = new SizeKind((byte)2);
    public static final SizeKind EXTRA = new SizeKind((byte)3);
    public static final PolicyKind START = new PolicyKind((byte)8);
    public static final PolicyKind STRUCTURAL_EQUALITY = new PolicyKind((byte)9);
    public static final PolicyKind TENTH = new PolicyKind((byte)10);
    public static final PolicyKind ELEVENTH = new PolicyKind((byte)11);
    public static final ValueKind COUNT_THREE = new ValueKind((byte)3);
    public static final ValueKind COUNT_FOUR = new ValueKind((byte)4);
    public static final PolicyKind THIRTEENTH = new PolicyKind((byte)13);
    public static final PolicyKind FOURTEENTH = new PolicyKind((byte)14);
    public static final ValueKind COUNT_SEVEN = new ValueKind((byte)7);
    public static final PolicyKind SEVENTEENTH = new PolicyKind((byte)17);
    public static final EmptyHolder EMPTY_HOLDER = new EmptyHolder();
    /**
     * Final and set once in the constructor, so a constant's behaviour in getMinSize, areEqual,
     * the arrange methods and toString never changes after creation.
     */
    public final byte kind;

    public PolicyKind(byte b) {
        this.kind = b;
    }

    /**
     * Odd-length input is logged and gives null, so callers must handle a null result. Each output
     * byte is (value of first char << 4) + value of second char: in a 4-character string,
     * characters 0 and 1 form byte 0 and characters 2 and 3 form byte 1.
     */
    public static ByteString decodeHex(String s) {
        if (s.length() % 2 == 0) {
            int n = s.length() / 2;
            byte[] bytes = new byte[n];
            for (int i = 0; i < n; ++i) {
                int n2 = i * 2;
                int high = ProfileAndEmojiUtils.hexDigitValue(s.charAt(n2)) << 4;
                bytes[i] = (byte)(ProfileAndEmojiUtils.hexDigitValue(s.charAt(n2 + 1)) + high);
            }
            return new ByteString(bytes);
        }
        Logger.log("Unexpected hex string: ".concat((String)s));
        return null;
    }

    /**
     * text.getClass() throws NullPointerException on null before any encoding, and the original
     * string is stored on the result's utf8 field next to its UTF-8 bytes.
     */
    public static ByteString encodeUtf8(String text) {
        text.getClass();
        ByteString byteString = new ByteString(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
        byteString.utf8 = text;
        return byteString;
    }

    /**
     * Unlike getCipherSuite, this always builds a new suite, overwrites any cache entry with the
     * same name, tries no alternate prefix and takes no lock.
     */
    public static CipherSuite createCipherSuite(String javaName) {
        CipherSuite cipherSuite = new CipherSuite(javaName);
        CipherSuite.cache.put((Object)javaName, (Object)cipherSuite);
        return cipherSuite;
    }


    /**
     * The bounds check and copyOfRange both cover the whole array, from 0 to bytes.length, so an
     * empty array gives a ByteString of length zero.
     */
    public static ByteString wrapBytes(byte[] bytes) {
        ByteString byteString = ByteString.EMPTY;
        int n = bytes.length;
        ArrayChecks.checkBounds((int)bytes.length, (long)0L, (long)n);
        return new ByteString(ArrayUtils.copyOfRange((byte[])bytes, (int)0, (int)n));
    }

    /**
     * Every kind returns 0; kind 22 reaches the same value by falling out of the switch.
     */
    @Override
    public float getMinSize() {
        switch (this.kind) {
            default: {
                return 0.0f;
            }
            case 22: 
        }
        return 0;
    }

    @Override
    public float getMaxSize() {
        // NaN for every kind, so any numeric comparison against this value is false.
        return Float.NaN;
    }

    @Override
    public boolean isConscryptSocket(SSLSocket socket) {
        // Only the socket's own runtime class name is checked against the prefix, not the names of
        // its superclasses.
        return StringUtils.startsWith((String)socket.getClass().getName(), (String)"com.google.android.gms.org.conscrypt.", (boolean)false);
    }

    @Override
    public long getDefaultTimeout() {
        // The timeout is ColorMath.DEFAULT_TIMEOUT for every kind.
        int mode = ColorMath.MODE;
        return ColorMath.DEFAULT_TIMEOUT;
    }

    /**
     * Only kind 3 compares by reference; every other kind, listed or not (12, 22, 23 and unknown
     * bytes alike), ends in valuesEqual. So two distinct objects are always unequal under kind 3,
     * whatever valuesEqual says of them.
     */
    @Override
    public boolean areEqual(Object first, Object second) {
        switch (this.kind) {
            case 0: 
            case 1: 
            case 2: 
            case 4: 
            case 5: 
            case 6: 
            case 8: 
            case 9: 
            case 10: 
            case 11: 
            case 13: 
            case 14: 
            case 17: {
                return ProfileAndEmojiUtils.valuesEqual(first, second);
            }
            case 23: {
                return ProfileAndEmojiUtils.valuesEqual(first, second);
            }
            case 3: {
                return first == second;
            }
            case 22: {
                return ProfileAndEmojiUtils.valuesEqual(first, second);
            }
            case 12: 
        }
        return ProfileAndEmojiUtils.valuesEqual(first, second);
    }

    @Override
    public TlsSocketAdapter createPlatformAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class socketClass;
        Class clazz = socketClass = socket.getClass();
        do {
            if (clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new OpenSslSocketAdapter(clazz);
            }
            clazz = clazz.getSuperclass();
        } while (clazz != null);
        throw new AssertionError((Object)("No OpenSSLSocketImpl superclass of socket of type " + socketClass));
    }

    @Override
    public AdapterState getAdapter() {
        return null;
    }

    @Override
    public void arrangeHorizontally(ArrangementScope arrangementScope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] positions) {
        switch (this.kind) {
            case 22: {
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementKt.arrangeCentered(totalSize, sizes, positions, false);
                    return;
                }
                ArrangementKt.arrangeCentered(totalSize, sizes, positions, true);
                return;
            }
            default: {
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementKt.arrangeFromStart(totalSize, sizes, positions, false);
                    return;
                }
                ArrangementKt.arrangeFromStart(totalSize, sizes, positions, true);
                return;
            }
        }
    }

    @Override
    public WindowMetrics computeWindowBounds(Context context, DensityScope densityScope) {
        // Unwrap the context until an Activity, an InputMethodService or the innermost wrapper is reached
        Context uiContext = context;
        while (true) {
            if (!(uiContext instanceof ContextWrapper)) {
                uiContext = context;
                break;
            }
            if (uiContext instanceof Activity || uiContext instanceof InputMethodService) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) uiContext;
            if (wrapper.getBaseContext() == null) {
                break;
            }
            uiContext = wrapper.getBaseContext();
            uiContext.getClass();
        }
        if (uiContext instanceof Activity) {
            Activity activity = (Activity) uiContext;
            DeviceInfo.INSTANCE.getClass();
            int sdk = Build.VERSION.SDK_INT;
            // Chooses the bounds source by API level: 30 and up use WindowBoundsProvider.api30, 29
            // SafeMode, 28 BoundsMode and anything lower FillMode. On API 29, for example,
            // SafeMode measures the activity.
            Rect rect = (sdk >= 30 ? WindowBoundsProvider.api30 : sdk >= 29 ? WindowBoundsMode.SafeMode : sdk >= 28 ? WindowBoundsMode.BoundsMode : WindowBoundsMode.FillMode).getWindowBounds(activity);
            WindowBoundsRect boundsRect = new WindowBoundsRect(rect);
            float density = densityScope.getDensity(activity);
            return new WindowMetrics(boundsRect, density);
        }
        // Any context that is neither of the accepted kinds is logged and gives null instead of
        // metrics.
        if (!(uiContext instanceof InputMethodService) && !(uiContext instanceof Application)) {
            Logger.logError("Must provide a UiContext or Application Context");
            return null;
        }
        // This path queries the original context, not the unwrapped one, and returns the default
        // display's real size from origin (0,0), so it covers the whole display rather than one
        // window.
        Object systemService = context.getSystemService("window");
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Rect rect = new Rect(0, 0, point.x, point.y);
        float density = densityScope.getDensity(context);
        return new WindowMetrics(rect, density);
    }

    @Override
    public void arrangeVertically(int totalSize, ArrangementScope arrangementScope, int[] sizes, int[] positions) {
        switch (this.kind) {
            case 22: {
                ArrangementKt.arrangeCentered(totalSize, sizes, positions, false);
                return;
            }
            default: {
                ArrangementKt.arrangeFromStart(totalSize, sizes, positions, false);
                break;
            }
        }
    }


    /**
     * synchronized guards the shared cache across threads. On a miss the name is retried with TLS_
     * and SSL_ swapped, both four characters long so substring(4) fits either. The suite found, or
     * a new one, is then stored under the requested name. Example: asking for SSL_X when only
     * TLS_X is cached returns the TLS_X suite and caches it as SSL_X too.
     */
    public synchronized CipherSuite getCipherSuite(String javaName) {
        javaName.getClass();
        LinkedHashMap cache = CipherSuite.cache;
        CipherSuite cipherSuite = (CipherSuite)cache.get(javaName);
        if (cipherSuite == null) {
            // Look the suite up under its alternate TLS_/SSL_ prefix
            cipherSuite = (CipherSuite)cache.get(StringUtils.startsWith(javaName, "TLS_", false) ? "SSL_".concat(javaName.substring(4))
                    : StringUtils.startsWith(javaName, "SSL_", false) ? "TLS_".concat(javaName.substring(4)) : javaName);
            if (cipherSuite == null) {
                cipherSuite = new CipherSuite(javaName);
            }
            cache.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }

    /**
     * Only result code -1 (Activity.RESULT_OK) with a non-null intent and both extras builds a
     * map; any other case gives EmptyMap.INSTANCE. A grant result of 0
     * (PackageManager.PERMISSION_GRANTED) maps to true and any other value to false. Null
     * permission names are filtered out before the names are zipped with the flags.
     */
    public Map parsePermissionResult(Intent intent, int n) {
        if (n == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList<Boolean> granted = new ArrayList<>(grantResults.length);
                for (int result : grantResults) {
                    granted.add(Boolean.valueOf(result == 0));
                }
                return MapUtilsKt.toMap(ListUtilsKt.zip(ArrayUtils.filterNotNull(permissions), granted));
            }
        }
        return EmptyMap.INSTANCE;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 3: {
                return "ReferentialEqualityPolicy";
            }
            case 8: {
                return "Start";
            }
            case 9: {
                return "StructuralEqualityPolicy";
            }
            case 22: {
                return "Arrangement#Center";
            }
            case 23: 
        }
        return "Arrangement#SpaceAround";
    }
}
