package unnamed;

/** The week-grid options a cell depends on: the shown week number. */
public final class TimetableSettings {
    public final int week;

    public TimetableSettings(int week) {
        this.week = week;
    }
}
