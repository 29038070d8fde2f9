/*
 * Pairs a FirstValue with a Content in two final fields.
 */
package unnamed;

public final class ScopedPair {
    public final FirstValue first;
    public final Content second;

    public ScopedPair(FirstValue first, Content second) {
        this.first = first;
        this.second = second;
    }
}
