package unnamed;

/** A course placed in the week grid: its position among the overlapping courses of its group and the group's size (ChineseDateUtil.buildSlots). */
public final class SlotEntry {
    public final CourseEntry course;
    public final int index;
    public final int groupSize;

    public SlotEntry(CourseEntry course, int index, int groupSize) {
        this.course = course;
        this.index = index;
        this.groupSize = groupSize;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SlotEntry)) return false;
        SlotEntry o = (SlotEntry) other;
        return course.equals(o.course) && index == o.index && groupSize == o.groupSize;
    }

    @Override
    public int hashCode() {
        return (course.hashCode() * 31 + index) * 31 + groupSize;
    }

    @Override
    public String toString() {
        return "SlotEntry(course=" + course + ", index=" + index + ", groupSize=" + groupSize + ')';
    }
}
