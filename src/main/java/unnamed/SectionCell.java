package unnamed;

/** One section of a week-grid day column: value is what the cell shows for it (the section count it spans, 0 when empty). */
public final class SectionCell {
    public final int value;

    public SectionCell(int value) {
        this.value = value;
    }
}
