/*
 * Maps EntryType ordinals to switch case numbers: ordinal 1 gives case 1, ordinal 2 gives 2,
 * ordinal 0 gives 3, and any other ordinal stays 0.
 */
package unnamed;

public abstract class EntryTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EntryType;

    static {
        // Sized from the enum's current values, so every ordinal has a slot.
        int[] map = new int[EntryType.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EntryType = map;
    }
}
