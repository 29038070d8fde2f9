/*
 * Derives a widget's view of one day from an AppState. resolveSchedule marks each of the day's
 * bookings for the current moment, and nextOccurrenceAfter gives the next instant when those marks
 * can change. Both return early when the state has no term, and both build the day's bookings
 * through ChineseDateUtil.buildBookings.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The widgets' day plan (the Today and Next widgets, WidgetRefresher): the day's lessons by status and the next moment
 * they change. The merged class's library members are in ThemeKeysLibraryMembers, out of the build.
 */
public final class ThemeKeys {
    public static LocalDateTime nextOccurrenceAfter(AppState scheduleResult, LocalDateTime localDateTime) {
        // Each booking start and end later than the moment is a candidate, and the earliest one
        // wins. With bookings 08:00–08:45 and 09:00–09:45 at 08:30, the candidates are 08:45,
        // 09:00 and 09:45, giving 08:45.
        LocalDate date = localDateTime.toLocalDate();
        // The fallback is next-day midnight, used with no term or no later boundary, so at 10:00
        // the example gives the following 00:00.
        LocalDateTime atStartOfDay = date.plusDays(1L).atStartOfDay();
        Term b = scheduleResult.getCalendarStyle();
        if (b == null) {
            return atStartOfDay;
        }
        Iterable k = ChineseDateUtil.buildBookings(scheduleResult.settings, b, localDateTime.toLocalDate());
        List arrayList = new ArrayList();
        Iterator it = k.iterator();
        while (it.hasNext()) {
            CourseOccurrence booking = (CourseOccurrence) it.next();
            CollectionsKt.addAll(arrayList, CollectionsKt.listOf(booking.start, booking.end));
        }
        List arrayList2 = new ArrayList();
        int size = arrayList.size();
        int indexOf = 0;
        while (indexOf < size) {
            Object next = arrayList.get(indexOf);
            indexOf++;
            // The test is strictly after, so a boundary equal to the moment is skipped and the
            // same instant is not returned.
            if (((LocalDateTime) next).isAfter(localDateTime)) {
                arrayList2.add(next);
            }
        }
        LocalDateTime localDateTime2 = (LocalDateTime) CollectionsKt.minOrNull((Iterable<LocalDateTime>) arrayList2);
        if (localDateTime2 == null) {
            return atStartOfDay;
        }
        return localDateTime2;
    }

    public static ScheduleItem resolveSchedule(AppState scheduleResult, LocalDateTime localDateTime) {
        Term b = scheduleResult.getCalendarStyle();
        if (b == null) {
            return EmptyState.INSTANCE;
        }
        LocalDate date = localDateTime.toLocalDate();
        String str = b.endDate;
        LocalDate localDate = null;
        // A missing or unparseable end date leaves localDate null, which turns off the after-term
        // check.
        if (str != null) {
            Object obj;
            try {
                obj = LocalDate.parse(str);
            } catch (Throwable th) {
                obj = new FailureResult(th);
            }
            if (obj instanceof FailureResult) {
                obj = null;
            }
            localDate = (LocalDate) obj;
        }
        // The end date itself still shows its lessons.
        if (localDate != null ? date.isAfter(localDate) : false) {
            return AfterTerm.INSTANCE;
        }
        CalendarSettings calendarSettings = scheduleResult.settings;
        // k is walked up to three times below, so it must be an Iterable that can be iterated
        // again.
        Iterable k = ChineseDateUtil.buildBookings(calendarSettings, b, date);
        Iterator it = k.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((CourseOccurrence) next).contains(localDateTime)) {
                break;
            }
        }
        CourseOccurrence booking = (CourseOccurrence) next;

        // Nothing is running now, so the next booking is the first one that starts later.
        if (booking == null) {
            Iterator it2 = k.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    next = null;
                    break;
                }
                next = it2.next();
                if (localDateTime.isBefore(((CourseOccurrence) next).start)) {
                    break;
                }
            }
            booking = (CourseOccurrence) next;
        }

        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(k, 10));

        Iterator it3 = k.iterator();
        while (it3.hasNext()) {
            CourseOccurrence booking2 = (CourseOccurrence) it3.next();

            // Tests run in order, so end at or before now is PAST (end 08:45 at 08:45 is PAST).
            // The running booking takes NOW before NEXT is tried.
            final LessonStatus slotStatus = !localDateTime.isBefore(booking2.end) ? LessonStatus.PAST : booking2.contains(localDateTime) ? LessonStatus.NOW : booking2.equals(booking) ? LessonStatus.NEXT : LessonStatus.LATER;
            arrayList.add(new CalendarEntry(booking2, slotStatus));
        }

        // When a date is found, its g and h fields travel as a ValuePair; otherwise the builder
        // gets null.
        yf1 yf = ChineseDateUtil.findNextAvailableDate(calendarSettings, b, date);
        return new CourseListBuilder(b, date, (ArrayList) arrayList, yf != null ? new ValuePair(yf.g, yf.h) : null, localDateTime);
    }
}
