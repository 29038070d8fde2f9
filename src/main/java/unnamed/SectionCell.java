package unnamed;

/** One section of a week-grid day column: value is the number of the shown week's courses in it (0: free). */
public final class SectionCell {
    public final int value;

    public SectionCell(int value) {
        this.value = value;
    }
}
