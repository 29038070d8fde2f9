/*
 * Holds an item with an int start, an int end and a string tag. Construction rejects a start
 * greater than end. copy builds a variant whose new or old item and end are chosen by mask bits.
 * Equality, hashing and toString cover all four fields.
 */
package unnamed;

/**
 * An item tagged over the range from start to end.
 */
public final class Range {
    public final Object item;

    public final int start;

    public final int end;

    public final String tag;

    public Range(int start, int end, Object item) {
        // The tag defaults to the empty string.
        this(start, end, item, "");
    }

    public Range(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // A start equal to end is accepted, so zero-length ranges are allowed. The check runs
        // after the fields are assigned.
        if (start > end) {
            ArgumentChecks.fail("Reversed range is not supported");
        }
    }

    /**
     * Mask bit 1 keeps the original item instead of newItem, and bit 4 keeps the original end
     * instead of newEnd. Start and tag always come from the source. For example, mask 5 copies
     * every field, and mask 0 uses newItem and newEnd.
     */
    public static Range copy(Range range, RangeItem newItem, int newEnd, int mask) {
        Object obj = newItem;
        if ((mask & 1) != 0) {
            obj = range.item;
        }

        int end = newEnd;
        if ((mask & 4) != 0) {
            end = range.end;
        }

        return new Range(range.start, end, obj, range.tag);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Range)) {
            return false;
        }

        Range range = (Range) other;
        // Fields are compared in the order item, start, end, tag, and the first difference returns
        // false.
        return !ProfileAndEmojiUtils.valuesEqual(this.item, range.item) ? false : (this.start != range.start ? false : (this.end != range.end ? false : ProfileAndEmojiUtils.valuesEqual(this.tag, range.tag)));
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        // A null item contributes 0. The result is multiplied by 31, start and end are folded in
        // by HashCodes.combine, and the tag's hash is added last.
        int hash = (obj == null ? 0 : obj.hashCode()) * 31;
        hash = HashCodes.combine(this.start, hash, 31);
        hash = HashCodes.combine(this.end, hash, 31);
        return this.tag.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ')';
    }
}
