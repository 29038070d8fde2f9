/*
 * Maps HandleType ordinals 0, 1 and 2 to case numbers 1, 2 and 3 for switches over that type. The
 * array is sized to the number of enum values, so any further ordinals stay mapped to 0.
 */
package unnamed;

public abstract class UhSwitchMapHolder {

    public static final int[] $SwitchMap$unnamed$HandleType;

    static {

        int[] ordinals = new int[HandleType.values().length];

        try {

            ordinals[0] = 1;

        } catch (NoSuchFieldError e) {}

        try {

            ordinals[1] = 2;

        } catch (NoSuchFieldError e) {}

        try {

            ordinals[2] = 3;

        } catch (NoSuchFieldError e) {}

        $SwitchMap$unnamed$HandleType = ordinals;

    }

}
