/*
 * Pairs two values so that equality, hashing and printing all depend on both fields, with null
 * allowed in either.
 */
package unnamed;

import java.util.Objects;

/** A pair of two values: g the first, h the second. */
public final class yf1 {
    public final Object g;
    public final Object h;

    public yf1(Object g, Object h) {
        this.g = g;
        this.h = h;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof yf1 && Objects.equals(g, ((yf1) other).g) && Objects.equals(h, ((yf1) other).h);
    }

    @Override
    public int hashCode() {
        // Null fields hash to 0, so (null, null) hashes to 0 and (1, null) to 31.
        return Objects.hashCode(g) * 31 + Objects.hashCode(h);
    }

    @Override
    public String toString() {
        return "(" + g + ", " + h + ")";
    }
}
