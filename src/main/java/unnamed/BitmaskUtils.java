/*
 * Converts between a long bitmask, whose bits 1 to 62 stand for those numbers, and lists of the
 * numbers, and renders a mask as compact text. bitmaskToList walks 1..62 through isBitSet to build
 * an ascending list, which formatRanges then groups into runs; toBitmask goes the other way. Bits
 * 0 and 63 are ignored in both directions.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BitmaskUtils {
    public static final java.util.regex.Pattern DIGITS_PATTERN = java.util.regex.Pattern.compile("\\d+");

    public static String formatRanges(long bitmask) {
        ArrayList<Integer> list = bitmaskToList(bitmask);

        if (list.isEmpty()) {
            return "";
        }

        ArrayList<String> ranges = new ArrayList<>();
        int startIndex = 0;

        while (startIndex < list.size()) {
            // Check for consecutive range (step = 1)
            int endIndex = startIndex;
            while (endIndex + 1 < list.size() && list.get(endIndex + 1) == list.get(endIndex) + 1) {
                endIndex++;
            }

            if (endIndex > startIndex) {
                Object start = list.get(startIndex);
                Object end = list.get(endIndex);
                ranges.add(start + "-" + end);
                startIndex = endIndex + 1;
                continue;
            }

            // Check for step-2 pattern
            endIndex = startIndex;
            // Reached only for an element with no +1 neighbour. A step-2 run counts only with at
            // least three members, so 5,7 alone become two single entries.
            while (endIndex + 1 < list.size() && list.get(endIndex + 1) == list.get(endIndex) + 2) {
                endIndex++;
            }

            if (endIndex - startIndex >= 2) {
                int start = list.get(startIndex);
                int lastElement = list.get(endIndex);
                Object startElement = start;
                Object lastElementObj = lastElement;
                // An odd first number picks the first suffix and an even one the second.
                int startRemainder = list.get(startIndex) % 2;
                String patternType = startRemainder == 1 ? "(\u5355)" : "(\u53cc)";
                ranges.add(startElement + "-" + lastElementObj + "\u5468" + patternType);
                startIndex = endIndex + 1;
            } else {
                // Add single element
                Object current = list.get(startIndex);
                ranges.add(String.valueOf(current));
                startIndex++;
            }
        }

        String result = String.join(", ", ranges);
        // ranges cannot be empty here because list was non-empty.
        String lastElement = (String) kotlin.collections.CollectionsKt.last(ranges);

        // The trailing marker is added only when the final part is not a step-2 run, which already
        // ends with its own suffix.
        boolean endsWithBracket = lastElement.endsWith(")");

        if (!endsWithBracket) {
            result = result.concat("\u5468");
        }

        return result;
    }

    public static boolean isBitSet(int bitIndex, long bitmask) {
        // Bits 0 and 63 always read as unset, which keeps this in step with the 1..62 range used
        // elsewhere.
        if (1 <= bitIndex && bitIndex < 63) {
            // Check if bit at position bitIndex is set
            long mask = 1L << bitIndex;
            long result = bitmask & mask;
            return (result >>> bitIndex) == 1L;
        }
        return false;
    }

    public static long toBitmask(Iterable range) {
        ArrayList list = new ArrayList();

        for (Object element : range) {
            int number = ((Number) element).intValue();
            // Numbers outside 1..62 are dropped. OR-ing makes duplicates harmless, so [1,3,3]
            // gives 2|8 = 10.
            if (1 <= number && number < 63) {
                list.add(element);
            }
        }

        int iterator = 0;
        int size = list.size();
        long mask = 0L;
        while (iterator < size) {
            int number = ((Number) list.get(iterator)).intValue();
            iterator++;
            long bit = 1L << number;
            mask |= bit;
        }

        return mask;
    }

    public static ArrayList bitmaskToList(long bitmask) {
        // The ascending walk over 1..62 keeps the returned list sorted.
        kotlin.ranges.IntProgression range = kotlin.ranges.IntProgression.Companion.fromClosedRange(1, 62, 1);
        ArrayList list = new ArrayList();

        kotlin.collections.IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (isBitSet(((Number) element).intValue(), bitmask)) {
                list.add(element);
            }
        }

        return list;
    }
}
