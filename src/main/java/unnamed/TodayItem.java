/*
 * Display item of kind 38 that wraps a calendar entry together with a show-time flag and a
 * highlight flag.
 */
package unnamed;

import java.time.LocalDateTime;

public final class TodayItem implements DisplayItem {
    public final boolean highlighted;
    public final boolean showTime;
    public final CalendarEntry source;

    public TodayItem(CalendarEntry sourceEntry, boolean showTimeIndicator, boolean isHighlighted) {
        // A null entry throws here via getClass.
        sourceEntry.getClass();
        this.source = sourceEntry;
        this.showTime = showTimeIndicator;
        this.highlighted = isHighlighted;
    }

    @Override
    public final int getKind() {
        return 38;
    }

    @Override
    public final String getKey() {
        LocalDateTime start = this.source.slot.start;
        String summary = this.source.slot.course.name;
        // The key joins the slot start, the course name and both flags, so the same entry with
        // different flags gets a different key.
        return "today " + start + " " + summary + " " + this.showTime + " " + this.highlighted;
    }
}
