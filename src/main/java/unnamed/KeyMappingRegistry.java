/*
 * Maps single-bit int keys 1 to 128 to mask descriptors, keeps the descriptors in a separate fixed
 * array, and unpacks a packed 64-bit edge value into a KeyIntMap. The map and the array are built
 * once in the static initializer.
 */
package unnamed;

public abstract class KeyMappingRegistry {

    public static final IntKeyMap keyToDescriptor;

    public static final KeyDescriptor[] descriptors;

    static {
        // Each key stored is a power of two matching its MASK_ constant.
        IntKeyMap map = new IntKeyMap(8);
        KeyDescriptor.Companion.getClass();
        MaskedKeyDescriptor mask1 = KeyDescriptors.MASK_1;
        map.put(1, mask1);
        MaskedKeyDescriptor mask2 = KeyDescriptors.MASK_2;
        map.put(2, mask2);
        MaskedKeyDescriptor mask4 = KeyDescriptors.MASK_4;
        map.put(4, mask4);
        MaskedKeyDescriptor mask8 = KeyDescriptors.MASK_8;
        map.put(8, mask8);
        MaskedKeyDescriptor mask16 = KeyDescriptors.MASK_16;
        map.put(16, mask16);
        MaskedKeyDescriptor mask32 = KeyDescriptors.MASK_32;
        map.put(32, mask32);
        MaskedKeyDescriptor mask64 = KeyDescriptors.MASK_64;
        map.put(64, mask64);
        MaskedKeyDescriptor mask128 = KeyDescriptors.MASK_128;
        map.put(128, mask128);
        keyToDescriptor = map;
        // The array order differs from bit order: 64 comes before 16, 8 after 32, and UNMASKED
        // sits before 128, so it cannot be indexed by bit position.
        descriptors = new KeyDescriptor[]{mask1, mask2, mask4, mask64, mask16, mask32, mask8, KeyDescriptors.UNMASKED, mask128};
    }

    // The packed value holds four 16-bit fields, highest first; -1 means unset.
    public static final void applyInsets(KeyIntMap target, EdgeKeys baseInsets, long insets, int screenWidth, int screenHeight) {
        if (FloatInterpolator.sameValue(insets, -1L)) {
            return;
        }
        target.put(baseInsets.left, (int) ((insets >>> 48) & 65535));
        target.put(baseInsets.top, (int) ((insets >>> 32) & 65535));
        // Right and bottom are stored as the screen size minus the packed field. Example: fields
        // 10, 20, 30, 40 store left 10, top 20, right screenWidth-30 and bottom screenHeight-40.
        target.put(baseInsets.right, screenWidth - (int) ((insets >>> 16) & 65535));
        target.put(baseInsets.bottom, screenHeight - (int) (insets & 65535));
    }
}
