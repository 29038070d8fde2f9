/*
 * Span callback that records the start and end of the emoji span covering one index, and returns
 * itself as the result.
 */
package unnamed;

public final class IndexRangeMatcher implements EmojiSpanCallback {

    public int matchStart;

    public int matchEnd;

    public final int index;

    public IndexRangeMatcher(int index) {

        this.index = index;

        // -1 in both bounds means no span has covered the index yet.
        this.matchStart = -1;

        this.matchEnd = -1;

    }



    @Override
    public final Object getResult() {

        return this;

    }



    @Override
    public final boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiGlyph glyph) {

        int target = this.index;

        // Spans are half-open. With index 5, a span 3..6 matches, stores 3 and 6 and returns
        // false. A span 0..5 ends at or before 5 and returns true. A span starting after 5 returns
        // false.
        if (start <= target && target < end) {

            this.matchStart = start;

            this.matchEnd = end;

            return false;

        }

        return end <= target;

    }

}
