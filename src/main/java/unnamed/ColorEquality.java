package unnamed;

/** Equality of packed Compose colours. */
public final class ColorEquality {
    private ColorEquality() {
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
