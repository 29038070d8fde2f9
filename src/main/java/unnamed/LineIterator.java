/*
 * Iterates a character sequence line by line and yields each line without its terminator, which
 * may be \n, \r or \r\n. hasNext finds the next break and caches the line end and the terminator
 * length. next then returns the line and moves position past the terminator. state 0 means not yet
 * computed, 1 means a line is ready, and 2 means exhausted. Empty text yields one empty line, and
 * a trailing terminator yields a final empty line.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, KMarker {
    public final CharSequence text;
    public int position;
    public byte state;
    public int lineEnd;
    /**
     * Terminator length of the pending line, or -1 when that line runs to the end of the text; a
     * negative value ends iteration on the next hasNext.
     */
    public int nextStart;

    public LineIterator(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        byte state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int separatorLength = 2;
        // The previous line reached the end of the text, so nothing is left.
        if (this.nextStart < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.text;
        int end = charSequence.length();
        int index = this.position;
        int length = charSequence.length();
        while (true) {
            if (index >= length) {
                // No break was found, so the rest of the text is the last line and end stays at
                // the text length.
                separatorLength = -1;
                break;
            }
            char c = charSequence.charAt(index);
            if (c != '\n' && c != '\r') {
                index++;
                continue;
            }
            // "\r\n" counts as one two-character line break
            if (c != '\r' || index + 1 >= charSequence.length() || charSequence.charAt(index + 1) != '\n') {
                separatorLength = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.nextStart = separatorLength;
        this.lineEnd = end;
        return true;
    }

    @Override
    public final Object next() {
        CharSequence charSequence;
        if (hasNext()) {
            this.state = 0;
            int i = this.lineEnd;
            int i2 = this.position;
            // Example: for "ab\r\ncd" the first call sees lineEnd 2 and nextStart 2, returns "ab"
            // and moves position to 4. The next call returns "cd" with nextStart -1, and after
            // that hasNext is false.
            this.position = this.nextStart + i;
            charSequence = this.text.subSequence(i2, i).toString();
        } else {
            // When exhausted, this calls Logger.logEnd and returns null instead of throwing.
            Logger.logEnd();
            charSequence = null;
        }
        return charSequence;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
