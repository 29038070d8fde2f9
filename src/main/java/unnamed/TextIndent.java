/*
 * Pairs two long indents, one for the first line and one for the others, with equality, hashing
 * and text built from oc2 helpers.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent None = new TextIndent(c60.u(0), c60.u(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    public final int hashCode() {
        pc2[] types = oc2.b;
        // The hash is 31 times the firstLine hash plus the restLine hash, covering the same two
        // fields that equals compares.
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextIndent)) {
            return false;
        }
        TextIndent other = (TextIndent) obj;
        // Both values go through oc2.a rather than ==, so equality follows whatever that helper
        // treats as equal.
        return oc2.a(this.firstLine, other.firstLine) && oc2.a(this.restLine, other.restLine);
    }

    public final String toString() {
        return "TextIndent(firstLine=" + oc2.d(this.firstLine) + ", restLine=" + oc2.d(this.restLine) + ")";
    }
}
