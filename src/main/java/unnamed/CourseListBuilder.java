/*
 * Builds the rows for a day view that must fit a given height budget, where a lesson row costs 38,
 * a message row 22 and an event row 24. When a lesson is current or next, it is shown with as many
 * following lessons as fit, then earlier ones are prepended while room remains. When no lesson is
 * current, one message explains why. An upcoming day's events are appended if at least 46 remains,
 * and a fallback message covers having neither. Rows added first claim height first, so the order
 * of these steps decides what survives a small budget.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class CourseListBuilder implements CourseProvider {
    public final Term repository;
    public final LocalDate today;
    public final ArrayList lessons;
    public final ValuePair upcoming;

    public CourseListBuilder(Term repository, LocalDate today, ArrayList lessons, ValuePair upcomingEvent, LocalDateTime currentTime) {
        this.repository = repository;
        this.today = today;
        this.lessons = lessons;
        this.upcoming = upcomingEvent;
    }

    /**
     * Scans in list order and returns the first lesson whose status is NOW or NEXT, or null when
     * none matches or the list is empty.
     */
    public final CalendarEntry findCurrentLesson() {
        ArrayList lessons = this.lessons;
        int size = lessons.size();
        for (int index = 0; index < size; index++) {
            CalendarEntry entry = (CalendarEntry) lessons.get(index);
            LessonStatus status = entry.status;
            if (status == LessonStatus.NOW || status == LessonStatus.NEXT) {
                return entry;
            }
        }
        return null;
    }

    public final ArrayList buildItems(int availableHeight) {
        CalendarEntry currentLesson = this.findCurrentLesson();
        ArrayList visible = new ArrayList<>();
        LocalDate today = this.today;
        ArrayList lessons = this.lessons;
        if (currentLesson != null) {
            int position = lessons.indexOf(currentLesson);
            ArrayList shown = new ArrayList<>();
            // the current lesson and those after it, as long as they fit
            for (CalendarEntry entry : (List<CalendarEntry>) ListUtilsKt.drop(position, lessons)) {
                // Every lesson costs the same 38, so once one fails to fit, all later ones fail
                // too. With a budget of 100, two lessons fit and 24 remains.
                boolean fits = availableHeight >= 38;
                if (fits) {
                    availableHeight -= 38;
                }
                if (fits) {
                    shown.add(entry);
                }
            }
            // earlier lessons, walked backwards, fill the remaining room at the front
            List earlier = ListUtilsKt.take(position, lessons);
            Iterator iterator = new ReversedListView(earlier).iterator();
            while (true) {
                // Steps the ReversedIterator's underlying ListIterator directly with hasPrevious
                // and previous.
                ListIterator delegate = (ListIterator) ((ReversedIterator) iterator).delegate;
                if (!delegate.hasPrevious()) {
                    break;
                }
                CalendarEntry entry = (CalendarEntry) delegate.previous();
                boolean fits = availableHeight >= 38;
                if (fits) {
                    availableHeight -= 38;
                }
                if (fits) {
                    shown.add(0, entry);
                }
            }
            // Wraps each shown lesson in a TodayItem flagged as first and/or last row; the
            // negative-index check guards the counter against int overflow.
            int size = shown.size();
            int index = 0;
            int cursor = 0;
            while (cursor < size) {
                Object element = shown.get(cursor);
                cursor++;
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
                CalendarEntry entry = (CalendarEntry) element;
                boolean isFirst = index == 0;
                boolean isLast = index == shown.size() - 1;
                visible.add(new TodayItem(entry, isFirst, isLast));
                index = nextIndex;
            }
        } else {
            // With no current lesson, one 22-unit message is chosen. An empty day shows a
            // holiday's name first, else a not-started message when the week number is below 1,
            // else a plain no-lessons text. A non-empty list means all of the day's lessons are
            // over.
            boolean fits = availableHeight >= 22;
            if (fits) {
                availableHeight -= 22;
            }
            if (fits) {
                String noTodayMessage;
                if (lessons.isEmpty()) {
                    Term repository = this.repository;
                    NamedDateRange holiday = repository.findHoliday(today);
                    Integer weekNumber = repository.getWeekNumber(today);
                    noTodayMessage = holiday != null ? holiday.name + "，好好休息"
                            : weekNumber != null && weekNumber.intValue() < 1 ? "还没开学"
                            : "今天没有课";
                } else {
                    noTodayMessage = "今天的课都上完了";
                }
                boolean empty = lessons.isEmpty();
                visible.add(new NoteItem(noTodayMessage, empty));
            }
        }
        ValuePair upcoming = this.upcoming;
        if (upcoming != null) {
            Object upcomingDate = upcoming.first;
            // Upcoming events are shown only when nothing is current or the upcoming date is
            // tomorrow, and at least 46 remains: 22 for the header plus one 24-unit event.
            if ((currentLesson == null || ProfileAndEmojiUtils.valuesEqual(upcomingDate, today.plusDays(1L))) && availableHeight >= 46) {
                if (availableHeight >= 22) {
                    availableHeight -= 22;
                }
                LocalDate date = (LocalDate) upcomingDate;
                long between = ChronoUnit.DAYS.between(today, date);
                // A date 1 or 2 days away gets a word label; any other distance falls back to
                // month and day, e.g. March 8 reads 3月8日.
                String dayLabel = between == 1L ? "明天"
                        : between == 2L ? "后天"
                        : date.getMonthValue() + "月" + date.getDayOfMonth() + "日";
                // getDayOfWeek values run from 1 for Monday to 7 for Sunday, so subtracting 1
                // indexes names from 0 for Monday.
                Object weekday = ChineseDateUtil.weekdayNumerals.get(date.getDayOfWeek().getValue() - 1);
                String header = new StringBuilder(dayLabel).append("  星期").append(weekday).toString();
                visible.add(new NoteItem(header, false));
                for (CourseOccurrence event : (Iterable<CourseOccurrence>) upcoming.second) {
                    boolean fits = availableHeight >= 24;
                    if (fits) {
                        availableHeight -= 24;
                    }
                    if (fits) {
                        visible.add(new LaterItem(event));
                    }
                }
                // Returns early, so the two-week fallback message below is skipped once upcoming
                // events are shown.
                return visible;
            }
        }
        // The fallback needs no current lesson, no upcoming data and room for a 22-unit row. It
        // does not reduce the budget because nothing is added after it.
        if (upcoming == null && currentLesson == null && availableHeight >= 22) {
            visible.add(new NoteItem("接下来两周都没有课", false));
        }
        return visible;
    }
}
