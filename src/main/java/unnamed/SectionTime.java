/*
 * Value type for one timetable section: an index plus start and end LocalTime. equals, hashCode
 * and toString all use the three fields.
 */
package unnamed;

import java.time.LocalTime;

public final class SectionTime {

    public final int index;

    public final LocalTime start;

    public final LocalTime end;

    public SectionTime(int index, LocalTime start, LocalTime end) {
        this.index = index;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionTime)) {
            return false;
        }
        SectionTime sectionTime = (SectionTime) obj;
        return this.index == sectionTime.index && this.start.equals(sectionTime.start) && this.end.equals(sectionTime.end);
    }

    @Override
    public final int hashCode() {
        // Combined as ((index * 31) + start) * 31 + end, so sections with the same times but
        // different indices hash differently.
        return this.end.hashCode() + ((this.start.hashCode() + (Integer.hashCode(this.index) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SectionTime(index=" + this.index + ", start=" + this.start + ", end=" + this.end + ')';
    }
}
