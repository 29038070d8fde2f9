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

    /** Weeks of a bitmask (bit n = week n) as BitmaskUtils.formatRanges gives them, after "第"; "" when no week is set. */
    public static String formatWeeks(long bitmask) {
        String text = BitmaskUtils.formatRanges(bitmask);
        return text.isEmpty() ? "" : "\u7b2c" + text;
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
