/*
 * Derives a term-week view from an AppState's calendar style, and provides a composable that
 * paints a Drawable across the full available size. nextTransitionTime finds the earliest upcoming
 * boundary among next Monday, the day after the term ends, and the next seasonal switch.
 * buildForecast returns a per-day result of labels, holiday day numbers, slots and business hours.
 * Both methods parse the term's end date the same way, treating missing or unparsable text as no
 * end. buildForecast first collects one holiday entry per day of the week, then derives the labels
 * and the holiday day numbers from that single list.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * The week widget's forecast (WeekWidgetRenderer calls these statics as KotlinExtensions) and a composable that draws
 * a Drawable. The merged class's library members are in PolicyKindLibraryMembers, out of the build.
 */
public final class PolicyKind {
    /**
     * Picks the earliest of three candidates. The first is the start of next Monday, which is
     * strictly after the date, so on a Monday it is the following week's Monday. The second is the
     * start of the day after the term's end, if that is later than the given time. The third is
     * the first seasonal switch date strictly after the date.
     */
    public static LocalDateTime nextTransitionTime(AppState forecastSource, LocalDateTime localDateTime) {
        LocalDate localDate = localDateTime.toLocalDate();
        LocalDateTime nextMonday = localDate.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay();
        Term calendarStyle = forecastSource.getCalendarStyle();
        LocalDateTime afterEnd;
        if (calendarStyle != null) {
            String endDateText = calendarStyle.endDate;
            LocalDate endDate;
            if (endDateText != null) {
                Object parsed;
                // A malformed end date is caught and turned into a FailureResult, so it yields no
                // end-based candidate instead of an exception.
                try {
                    parsed = LocalDate.parse(endDateText);
                } catch (Throwable e) {
                    parsed = new FailureResult(e);
                }
                endDate = (LocalDate) (parsed instanceof FailureResult ? null : parsed);
            } else {
                endDate = null;
            }
            if (endDate != null) {
                LocalDate dayAfterEnd = endDate.plusDays(1L);
                if (dayAfterEnd != null) {
                    afterEnd = dayAfterEnd.atStartOfDay();
                    // An end boundary at or before the given time is dropped, so a past boundary
                    // never wins.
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
        for (LocalDate switchDate : (List<LocalDate>) CollectionsKt.listOf(new LocalDate[]{LocalDate.of(localDate.getYear(), 5, 1),
                LocalDate.of(localDate.getYear(), 10, 1), LocalDate.of(localDate.getYear() + 1, 5, 1)})) {
            // The list is in ascending order, so the first match is the nearest switch, and next
            // year's May 1 always follows the date, so one of the three always matches.
            if (switchDate.isAfter(localDate)) {
                // nextMonday is never null, so the filtered array always holds at least one
                // candidate to take the minimum of.
                Iterator iterator = ArraysKt.filterNotNull(new LocalDateTime[]{nextMonday, afterEnd, switchDate.atStartOfDay()}).iterator();
                if (iterator.hasNext()) {
                    Comparable earliest = (Comparable) iterator.next();
                    while (iterator.hasNext()) {
                        Comparable candidate = (Comparable) iterator.next();
                        if (earliest.compareTo(candidate) > 0) {
                            earliest = candidate;
                        }
                    }
                    return (LocalDateTime) earliest;
                }
                throw new NoSuchElementException();
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Returns NoForecast without a calendar style, and OutOfRange when the date is after a
     * parseable end date. Otherwise it returns ForecastDetails for the week number the style
     * reports for the date.
     */
    public static ForecastResult buildForecast(AppState forecastSource, LocalDate date) {
        forecastSource.getClass();
        CalendarSettings dateRange = forecastSource.settings;
        Term calendarStyle = forecastSource.getCalendarStyle();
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
                parsed = new FailureResult(e);
            }
            endDate = (LocalDate) (parsed instanceof FailureResult ? null : parsed);
        } else {
            endDate = null;
        }
        int i = 0;
        // A missing or unparsable end date never rules the date out.
        if (endDate != null ? date.isAfter(endDate) : false) {
            return OutOfRange.INSTANCE;
        }
        Integer weekNumber = calendarStyle.getWeekNumber(date);
        // A null week number falls back to 1, and values below 1 are raised to 1; for example 0 or
        // -3 both become week 1.
        int week = Math.max(weekNumber != null ? weekNumber.intValue() : 1, 1);
        List numerals = ChineseDateUtil.WEEKDAY_NUMERALS;
        int dayCount = ChineseDateUtil.getWeekdayCount(calendarStyle, dateRange, week);
        LocalDate weekStart = calendarStyle.getWeekStart(week);
        // Days are numbered 1..dayCount, and a dayCount below 1 gives an empty range, so the
        // labels and holiday set are empty too.
        IntRange days = new IntRange(1, dayCount);
        ArrayList holidays = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
        Iterator iterator = days.iterator();
        while (true) {
            IntIterator dayIterator = (IntIterator) iterator;
            if (!dayIterator.hasNext()) {
                break;
            }
            int day = dayIterator.nextInt();
            LocalDate dayDate;
            NamedDateRange holiday;
            // Day d maps to weekStart plus d-1 days. Without a week start, every day gets a null
            // holiday, which keeps the list aligned with the day numbers.
            if (weekStart != null && (dayDate = weekStart.plusDays(day - 1L)) != null) {
                holiday = calendarStyle.findHoliday(dayDate);
            } else {
                holiday = null;
            }
            holidays.add(holiday);
        }
        ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(holidays, 10));
        int size = holidays.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object element = holidays.get(position);
            position++;
            int nextIndex = index + 1;
            // index only goes negative after int overflow, which the Kotlin helper reports by
            // throwing.
            if (index < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
            NamedDateRange holiday = (NamedDateRange) element;
            String label;
            String shortLabel;
            // A holiday day is labelled with the first two characters of its name, or fewer if the
            // name is shorter. Other days use the weekday numeral at the same 0-based index, so
            // holidays [null, H, null] give [numeral 0, first two chars of H, numeral 2].
            if (holiday != null && (label = holiday.name) != null) {
                shortLabel = StringsKt.take(label, 2);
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
                CollectionsKt.throwCountOverflow();
                throw null;
            }
            // Pairs each entry with its 0-based position, so the non-null holidays keep their day
            // index after filtering.
            IndexedValue item = new IndexedValue(itemIndex, holidayIterator.next());
            if (item.getValue() != null) {
                presentHolidays.add(item);
            }
            itemIndex = nextItemIndex;
        }
        ArrayList holidayDayNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(presentHolidays, 10));
        int presentCount = presentHolidays.size();
        while (i < presentCount) {
            Object element = presentHolidays.get(i);
            i++;
            // Converts to 1-based day numbers, so the example above yields the set {2}.
            holidayDayNumbers.add(Integer.valueOf(((IndexedValue) element).getIndex() + 1));
        }
        Set holidayDays = CollectionsKt.toSet(holidayDayNumbers);
        List weekdayNumerals = ChineseDateUtil.WEEKDAY_NUMERALS;
        // Slots come from ChineseDateUtil for the clamped week and day count, and business hours
        // for the requested date.
        ArrayList slots = ChineseDateUtil.buildSlots(calendarStyle, week, dayCount);
        List businessHours = ChineseDateUtil.getBusinessHours(dateRange, date);
        return new ForecastDetails(calendarStyle, week, labels, holidayDays, slots, businessHours);
    }

    /**
     * n carries the caller's change flags, and bit value 4 is added when drawable differs from the
     * remembered one, otherwise 2. composer.shouldExecute then decides from those low bits whether
     * the body runs or the group is skipped.
     */
    public void drawDrawable(Drawable drawable, Composer composer, int n) {
        composer.startRestartGroup(257732500);
        int n2 = (composer.changed(drawable) ? 4 : 2) | n;
        if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            boolean changed = composer.changed(drawable);
            Object remembered = composer.rememberedValue();
            // The draw function is rebuilt only when drawable changed or nothing is remembered
            // yet, so recompositions with the same drawable reuse it.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new CompositeActionFunction(drawable, (byte)1);
                composer.updateRememberedValue(remembered);
            }
            SpacerKt.Spacer(DrawModifierKt.drawBehind(modifier, (Function1) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A non-null scope receives a LambdaWrapper holding n, this and drawable, which it uses to
        // rerun this call on recomposition.
        if (scope != null) {
            scope.updateScope(new LambdaWrapper((byte)15, n, this, drawable));
        }
    }
}
