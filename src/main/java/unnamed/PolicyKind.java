package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLSocket;

/**
 * One class whose behaviour depends on the kind byte. areEqual, toString, getMinSize and the two
 * arrange methods switch on it; the static helpers and the other overrides ignore it.
 */
public final class PolicyKind
implements ContextProvider,
ValueProvider,
Strategy,
Nameable,
Describable,
SizeProvider,
LayoutArrangement,
ItemArrangement,
Equalizable {
    public static final PolicyKind DEFAULT = new PolicyKind((byte)0);
    public static final PolicyKind FIRST = new PolicyKind((byte)1);
    public static final PolicyKind SECOND = new PolicyKind((byte)2);
    public static final PolicyKind REFERENTIAL_EQUALITY = new PolicyKind((byte)3);
    public static final PolicyKind FOURTH = new PolicyKind((byte)4);
    public static final PolicyKind FIFTH = new PolicyKind((byte)5);
    public static final PolicyKind SIXTH = new PolicyKind((byte)6);
    /**
     * SizeKind and ValueKind are separate types. Their codes overlap PolicyKind codes but carry no
     * shared meaning.
     */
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
    public final byte kind;

    public PolicyKind(byte b) {
        this.kind = b;
    }

    /**
     * Two characters make one byte, and the first supplies the high four bits. With digit values 4
     * and 15, "4f" gives (4 << 4) + 15 = 79. An empty string gives an empty ByteString.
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
        // An odd length is logged and yields null, so callers must check the result.
        Logger.log("Unexpected hex string: ".concat((String)s));
        return null;
    }

    public static ByteString encodeUtf8(String text) {
        // Throws NullPointerException on null before any encoding happens.
        text.getClass();
        ByteString byteString = new ByteString(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
        // Keeps the source text alongside the bytes.
        byteString.utf8 = text;
        return byteString;
    }

    /**
     * Always builds a new suite and replaces any cache entry under the same name.
     */
    public static CipherSuite createCipherSuite(String javaName) {
        CipherSuite cipherSuite = new CipherSuite(javaName);
        CipherSuite.cache.put((Object)javaName, (Object)cipherSuite);
        return cipherSuite;
    }

    /**
     * Returns the earliest of three times: midnight of the next Monday strictly after the date;
     * midnight after the calendar's end date, when that is later than localDateTime; and the next
     * May 1 or October 1 strictly after the date. For Tuesday 2024-04-30 that is May 1 00:00,
     * ahead of Monday May 6.
     */
    public static LocalDateTime nextTransitionTime(ForecastSource forecastSource, LocalDateTime localDateTime) {
        LocalDate localDate = localDateTime.toLocalDate();
        LocalDateTime nextMonday = localDate.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay();
        CalendarStyle calendarStyle = forecastSource.getCalendarStyle();
        LocalDateTime afterEnd;
        if (calendarStyle != null) {
            String endDateText = calendarStyle.endDate;
            LocalDate endDate;
            if (endDateText != null) {
                Object parsed;
                try {
                    // An unparseable end date is treated as absent instead of being thrown.
                    parsed = LocalDate.parse(endDateText);
                } catch (Throwable e) {
                    parsed = new ResultFailure(e);
                }
                endDate = (LocalDate) (parsed instanceof ResultFailure ? null : parsed);
            } else {
                endDate = null;
            }
            if (endDate != null) {
                LocalDate dayAfterEnd = endDate.plusDays(1L);
                if (dayAfterEnd != null) {
                    afterEnd = dayAfterEnd.atStartOfDay();
                    // An end boundary at or before localDateTime is dropped, so a past time is
                    // never returned for it.
                    if (afterEnd == null || !afterEnd.isAfter(localDateTime)) {
                        afterEnd = null;
                    }
                } else {
                    afterEnd = null;
                }
            } else {
                afterEnd = null;
            }
        } else {
            afterEnd = null;
        }
        // The next seasonal switch dates: May 1st and October 1st
        for (LocalDate switchDate : (List<LocalDate>) CollectionUtilsKt.listOf(new LocalDate[]{LocalDate.of(localDate.getYear(), 5, 1),
                LocalDate.of(localDate.getYear(), 10, 1), LocalDate.of(localDate.getYear() + 1, 5, 1)})) {
            // Next year's May 1 is always after localDate, so some entry always matches.
            if (switchDate.isAfter(localDate)) {
                // Only afterEnd can be null here.
                Iterator iterator = ArrayUtils.filterNotNull(new LocalDateTime[]{nextMonday, afterEnd, switchDate.atStartOfDay()}).iterator();
                if (iterator.hasNext()) {
                    Comparable earliest = (Comparable) iterator.next();
                    while (iterator.hasNext()) {
                        Comparable candidate = (Comparable) iterator.next();
                        // The strict comparison keeps the first of equal times.
                        if (earliest.compareTo(candidate) > 0) {
                            earliest = candidate;
                        }
                    }
                    return (LocalDateTime) earliest;
                }
                Logger.logEmpty();
                return null;
            }
        }
        ValueKind.fail("Collection contains no element matching the predicate.");
        return null;
    }

    /**
     * Returns NoForecast when there is no calendar style, and OutOfRange when the date is strictly
     * after the parsed end date. The end date itself is still forecast, and an unparseable end
     * date sets no limit.
     */
    public static ForecastResult buildForecast(ForecastSource forecastSource, LocalDate date) {
        forecastSource.getClass();
        DateRange dateRange = forecastSource.dateRange;
        CalendarStyle calendarStyle = forecastSource.getCalendarStyle();
        if (calendarStyle == null) {
            return NoForecast.INSTANCE;
        }
        String endDateText = calendarStyle.endDate;
        LocalDate endDate;
        if (endDateText != null) {
            Object parsed;
            try {
                parsed = LocalDate.parse(endDateText);
            } catch (Throwable e) {
                parsed = new ResultFailure(e);
            }
            endDate = (LocalDate) (parsed instanceof ResultFailure ? null : parsed);
        } else {
            endDate = null;
        }
        int i = 0;
        if (endDate != null ? date.isAfter(endDate) : false) {
            return OutOfRange.INSTANCE;
        }
        Integer weekNumber = calendarStyle.getWeekNumber(date);
        // A missing or non-positive week number counts as week 1.
        int week = Math.max(weekNumber != null ? weekNumber.intValue() : 1, 1);
        List numerals = ChineseDateUtil.WEEKDAY_NUMERALS;
        int dayCount = ChineseDateUtil.getWeekdayCount(calendarStyle, dateRange, week);
        LocalDate weekStart = calendarStyle.getWeekStart(week);
        // Day d of the week maps to weekStart plus d - 1, so day 1 is weekStart itself. Without a
        // weekStart, no day has a holiday.
        NumberProgression days = new NumberRange(1, dayCount, 1);
        ArrayList holidays = new ArrayList<>(CollectionUtilsKt.collectionSizeOrDefault(days, 10));
        Iterator iterator = days.iterator();
        while (true) {
            NumberIterator dayIterator = (NumberIterator) iterator;
            if (!dayIterator.hasNextValue) {
                break;
            }
            int day = dayIterator.nextInt();
            LocalDate dayDate;
            Holiday holiday;
            if (weekStart != null && (dayDate = weekStart.plusDays(day - 1L)) != null) {
                holiday = calendarStyle.findHoliday(dayDate);
            } else {
                holiday = null;
            }
            holidays.add(holiday);
        }
        ArrayList labels = new ArrayList<>(CollectionUtilsKt.collectionSizeOrDefault(holidays, 10));
        int size = holidays.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object element = holidays.get(position);
            position++;
            int nextIndex = index + 1;
            // index only goes negative after int overflow.
            if (index < 0) {
                CollectionUtilsKt.throwCountOverflow();
                throw null;
            }
            Holiday holiday = (Holiday) element;
            String label;
            String shortLabel;
            // A holiday contributes the first two characters of its label. Other days use the
            // numeral at their zero-based index, so WEEKDAY_NUMERALS needs at least dayCount
            // entries.
            if (holiday != null && (label = holiday.label) != null) {
                shortLabel = StringUtilsKt.take(label, 2);
            } else {
                shortLabel = (String) ChineseDateUtil.WEEKDAY_NUMERALS.get(index);
            }
            labels.add(shortLabel);
            index = nextIndex;
        }
        ArrayList presentHolidays = new ArrayList<>();
        Iterator holidayIterator = holidays.iterator();
        holidayIterator.getClass();
        int itemIndex = 0;
        while (holidayIterator.hasNext()) {
            int nextItemIndex = itemIndex + 1;
            if (itemIndex < 0) {
                CollectionUtilsKt.throwCountOverflow();
                throw null;
            }
            IndexedItem item = new IndexedItem(itemIndex, holidayIterator.next());
            // Keeps only days with a holiday, each paired with its zero-based position.
            if (item.value != null) {
                presentHolidays.add(item);
            }
            itemIndex = nextItemIndex;
        }
        ArrayList holidayDayNumbers = new ArrayList<>(CollectionUtilsKt.collectionSizeOrDefault(presentHolidays, 10));
        int presentCount = presentHolidays.size();
        while (i < presentCount) {
            Object element = presentHolidays.get(i);
            i++;
            // Stored as 1-based day numbers: holidays at positions 0 and 4 give {1, 5}.
            holidayDayNumbers.add(Integer.valueOf(((IndexedItem) element).index + 1));
        }
        Set holidayDays = ListUtilsKt.toSet(holidayDayNumbers);
        List weekdayNumerals = ChineseDateUtil.WEEKDAY_NUMERALS;
        ArrayList slots = ChineseDateUtil.buildSlots(calendarStyle, week, dayCount);
        List businessHours = ChineseDateUtil.getBusinessHours(dateRange, date);
        return new ForecastDetails(calendarStyle, week, labels, holidayDays, slots, businessHours);
    }

    public static ByteString wrapBytes(byte[] bytes) {
        ByteString byteString = ByteString.EMPTY;
        int n = bytes.length;
        // The bounds check covers the whole array from offset 0.
        ArrayChecks.checkBounds((int)bytes.length, (long)0L, (long)n);
        return new ByteString(ArrayUtils.copyOfRange((byte[])bytes, (int)0, (int)n));
    }

    @Override
    public float getMinSize() {
        // Every kind returns 0, including 22.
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
        return Float.NaN;
    }

    @Override
    public boolean isConscryptSocket(SSLSocket socket) {
        // Matches on the runtime class name prefix only.
        return StringUtils.startsWith((String)socket.getClass().getName(), (String)"com.google.android.gms.org.conscrypt.", (boolean)false);
    }

    @Override
    public long getDefaultTimeout() {
        int mode = ColorMath.MODE;
        return ColorMath.DEFAULT_TIMEOUT;
    }

    @Override
    public boolean areEqual(Object first, Object second) {
        // Only kind 3 compares by identity. Every other kind, listed or not, uses valuesEqual.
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
        // Walks from the socket's class up through its superclasses, matching the simple name
        // only, so the package does not matter. Throws AssertionError if no class matches.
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
        // Kind 22 centres the items and every other kind packs them from the start. A non-Ltr
        // direction passes true to the same helper.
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

    /**
     * Unwrapping stops at an Activity, an InputMethodService or a wrapper whose base is null.
     */
    @Override
    public WindowMetrics computeWindowBounds(Context context, DensityScope densityScope) {
        // Unwrap the context until an Activity, an InputMethodService or the innermost wrapper is reached
        Context uiContext = context;
        while (true) {
            // On reaching a plain non-wrapper Context, this falls back to the original context.
            // That is how an Application passed in still passes the check below.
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
            // API 30 and up, API 29, API 28, and anything older each use their own bounds source.
            Rect rect = (sdk >= 30 ? WindowBoundsProvider.api30 : sdk >= 29 ? WindowBoundsMode.SafeMode : sdk >= 28 ? WindowBoundsMode.BoundsMode : WindowBoundsMode.FillMode).getWindowBounds(activity);
            WindowBoundsRect boundsRect = new WindowBoundsRect(rect);
            float density = densityScope.getDensity(activity);
            return new WindowMetrics(boundsRect, density);
        }
        // Any other context is logged and gives null.
        if (!(uiContext instanceof InputMethodService) && !(uiContext instanceof Application)) {
            Logger.logError("Must provide a UiContext or Application Context");
            return null;
        }
        // Uses the original context's window service and the full real size of the default
        // display, anchored at 0,0.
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
     * Adds 4 to n when drawable differs from the recorded one, otherwise 2. The body runs unless
     * the low two bits equal 2. With n = 0, an unchanged drawable gives 2 and skips, while a
     * changed one gives 4 and runs.
     */
    public void drawDrawable(Drawable drawable, UiComposer composer, int n) {
        composer.startGroup(257732500);
        int n2 = (composer.changed(drawable) ? 4 : 2) | n;
        if (composer.shouldExecute(n2 & 1, (n2 & 3) != 2)) {
            ModifierChain modifier = CollectionUtilsKt.combine(ModifierDefaults.BASE, ColorDefaults.FILL);
            boolean changed = composer.changed(drawable);
            Object remembered = composer.rememberedValue();
            // The consumer is rebuilt only when drawable changed or nothing has been remembered
            // yet.
            if (changed || remembered == SlotMarker.EMPTY) {
                remembered = new CompositeActionFunction(drawable, (byte)1);
                composer.updateRememberedValue(remembered);
            }
            Drawer.draw(ArrayChecks.modifiedWith(modifier, (Consumer)remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives n, this and drawable.
            scope.block = new LambdaWrapper((byte)15, n, this, drawable);
        }
    }

    /**
     * Checks the exact name first, then the same name with TLS_ and SSL_ swapped, so "TLS_X" can
     * reuse an entry stored as "SSL_X". Whatever is found or created is cached under the requested
     * name, so later lookups hit directly. A name with neither prefix just repeats the first
     * lookup.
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

    public Map parsePermissionResult(Intent intent, int n) {
        // Only RESULT_OK (-1) with both extras present yields entries; anything else gives an
        // empty map.
        if (n == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList<Boolean> granted = new ArrayList<>(grantResults.length);
                for (int result : grantResults) {
                    // 0 is PackageManager.PERMISSION_GRANTED; any other code counts as denied.
                    granted.add(Boolean.valueOf(result == 0));
                }
                // Null permission names are dropped before pairing with the results by position.
                return MapUtilsKt.toMap(ListUtilsKt.zip(ArrayUtils.filterNotNull(permissions), granted));
            }
        }
        return EmptyMap.INSTANCE;
    }

    @Override
    public String toString() {
        // Only kinds 3, 8, 9, 22 and 23 get names, and kind 23 alone reaches the final return. All
        // others use Object.toString.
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
