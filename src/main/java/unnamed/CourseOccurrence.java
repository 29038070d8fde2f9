package unnamed;

import java.time.LocalDateTime;

/** A course on one date, from the start of its first section to the end of its last (ChineseDateUtil.buildBookings). */
public final class CourseOccurrence {
    public final CourseEntry course;
    public final LocalDateTime start;
    public final LocalDateTime end;

    public CourseOccurrence(CourseEntry course, LocalDateTime start, LocalDateTime end) {
        this.course = course;
        this.start = start;
        this.end = end;
    }

    /** True from start to end, both inclusive (ThemeKeys tests PAST first, so an end equal to now is PAST). */
    public boolean contains(LocalDateTime time) {
        return !time.isBefore(start) && !time.isAfter(end);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CourseOccurrence)) return false;
        CourseOccurrence o = (CourseOccurrence) other;
        return course.equals(o.course) && start.equals(o.start) && end.equals(o.end);
    }

    @Override
    public int hashCode() {
        return (course.hashCode() * 31 + start.hashCode()) * 31 + end.hashCode();
    }

    @Override
    public String toString() {
        return "CourseOccurrence(course=" + course + ", start=" + start + ", end=" + end + ')';
    }
}
