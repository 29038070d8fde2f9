package unnamed;

import kotlin.text.Regex;

/** Patterns of the school calendar page (ScheduleParser). */
public final class SchedulePatterns {
    /** An ISO date, as the calendar's cell ids and holiday records give them. */
    public static final Regex DATE_PATTERN = new Regex("\\d{4}-\\d{2}-\\d{2}");
    /** The calendar's title cell: "2024-2025学年第1学期(2024-09-02至2025-01-12)"; groups year, term, start, end. */
    public static final Regex TERM_TITLE_PATTERN =
            new Regex("(\\d{4})\\s*-\\s*\\d{4}\\s*学年\\s*第\\s*(\\d)\\s*学期\\s*[(（]\\s*(\\d{4}-\\d{2}-\\d{2})\\s*至\\s*(\\d{4}-\\d{2}-\\d{2})\\s*[)）]");

    private SchedulePatterns() {
    }
}
