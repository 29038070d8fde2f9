/*
 * Static string and hash helpers: builders that join several strings in one pass, and hash steps
 * that fold a value into an accumulator as (acc + hash) * multiplier.
 */
package unnamed;

/** The app's outlined string helpers. */
public final class HashUtils {
    private HashUtils() {
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static String concat(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static int combine(int acc, int multiplier, long value) {
        // Long.hashCode folds the high and low 32 bits together; for example acc 1, multiplier 31
        // and value 5 give (1 + 5) * 31 = 186.
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int mix(int acc, int multiplier, String value) {
        // A null string adds 0, so it still moves the accumulator on by the multiplier.
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String appendSuffix(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
