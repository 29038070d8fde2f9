package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Small timetable helpers of the week grid and the sheets: weekday names, week and time texts, cell keys. */
public final class ScheduleUtils {
    /** Weekday names, Monday first ("周一" is "周" + WEEKDAY_NAMES.get(0)). */
    public static final List<String> WEEKDAY_NAMES =
            Collections.unmodifiableList(Arrays.asList("\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u65e5"));

    private ScheduleUtils() {
    }

    /** Weeks of a bitmask (bit n = week n + 1) as runs, e.g. "第1-8, 10周"; "" when no week is set. */
    public static String formatWeeks(long bitmask) {
        StringBuilder text = new StringBuilder();
        int week = 0;
        while (week < 64) {
            if ((bitmask >>> week & 1L) == 0L) {
                week++;
                continue;
            }
            int end = week;
            while (end + 1 < 64 && (bitmask >>> (end + 1) & 1L) != 0L) {
                end++;
            }
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(week + 1);
            if (end > week) {
                text.append('-').append(end + 1);
            }
            week = end + 1;
        }
        return text.length() == 0 ? "" : "\u7b2c" + text + "\u5468";
    }

    /** Minutes after midnight as "HH:mm". */
    public static String formatTime(int minutes) {
        int day = 24 * 60;
        int value = ((minutes % day) + day) % day;
        return String.format(java.util.Locale.ROOT, "%02d:%02d", value / 60, value % 60);
    }

    /** Key of one section cell of the shown week in the cells map. */
    public static String cellKey(Term term, TimetableSettings settings, int section) {
        return term.year + "-" + term.term + "-" + settings.week + "-" + section;
    }
}
