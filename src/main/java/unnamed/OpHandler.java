/*
 * Single-argument function whose behaviour is chosen by a kind byte. Fourteen shared instances
 * exist, one for each kind from 0 to 13. Some kinds convert between packed and unpacked geometry
 * or color values. Others return fixed values such as ModifierFactory.spring's result or
 * EasingCurves.DEFAULT, or draw on a Drawer. Several kinds return their input or Unit unchanged.
 */
package unnamed;

public final class OpHandler extends LambdaBase implements Consumer {

    public static final OpHandler KIND_0 = new OpHandler(1, (byte) 0);

    public static final OpHandler KIND_1 = new OpHandler(1, (byte) 1);

    public static final OpHandler KIND_2 = new OpHandler(1, (byte) 2);

    public static final OpHandler KIND_3 = new OpHandler(1, (byte) 3);

    public static final OpHandler KIND_4 = new OpHandler(1, (byte) 4);

    public static final OpHandler KIND_5 = new OpHandler(1, (byte) 5);

    public static final OpHandler KIND_6 = new OpHandler(1, (byte) 6);

    public static final OpHandler KIND_7 = new OpHandler(1, (byte) 7);

    public static final OpHandler KIND_8 = new OpHandler(1, (byte) 8);

    public static final OpHandler KIND_9 = new OpHandler(1, (byte) 9);

    public static final OpHandler KIND_10 = new OpHandler(1, (byte) 10);

    public static final OpHandler KIND_11 = new OpHandler(1, (byte) 11);

    public static final OpHandler KIND_12 = new OpHandler(1, (byte) 12);

    public static final OpHandler KIND_13 = new OpHandler(1, (byte) 13);

    public final byte kind;



    public OpHandler(int arity, byte b) {

        this.kind = b;

        super(arity);

    }



    @Override
    public final Object invoke(Object obj) {

        UnitValue unit = UnitValue.INSTANCE;

        switch (this.kind) {

            case 0:

                // Kinds 0 and 5 return the argument as it is.
                return obj;

            case 1:

                AnimationInput input = (AnimationInput) obj;

                return null;

            case 2:

                Boolean bool = (Boolean) obj;

                // Kinds 2 and 3 unbox the Boolean, which throws NullPointerException on null, and
                // return the same object.
                bool.booleanValue();

                return bool;

            case 3:

                Boolean bool2 = (Boolean) obj;

                bool2.booleanValue();

                return bool2;

            case 4:

                // The color is first converted into ThemeColors.INTERPOLATION_SPACE. Its channels
                // are then read out, and the vector takes them in the order alpha, red, green,
                // blue.
                long converted = PointerInput.convert(((PointerInput) obj).value, ThemeColors.INTERPOLATION_SPACE);

                float red = PointerInput.red(converted);

                float green = PointerInput.green(converted);

                return new Vector4(PointerInput.alpha(converted), red, green, PointerInput.blue(converted));

            case 5:

                return obj;

            case 6:

                long packedSize = ((PackedSize) obj).packed;

                // The high 32 bits hold the first float's bits and the low 32 bits hold the
                // second's. The mask keeps the low half without sign extension from the shift.
                return new Vector2(Float.intBitsToFloat((int) (packedSize >> 32)), Float.intBitsToFloat((int) (packedSize & 4294967295L)));

            case 7:

                Vector2 vector = (Vector2) obj;

                // The vector's two components are packed into one long by Geometry.packFloats.
                return new PackedSize(Geometry.packFloats(vector.v1, vector.v2));

            case 8:

                SegmentInfo segment = (SegmentInfo) obj;

                return ModifierFactory.spring(0.0f, 0.0f, null, 7);

            case 9:

                long offset = ((Offsetted) obj).packed;

                // The packed value is read, but the result is a zero offset for any input.
                return new IntOffsetValue(0L);

            case 10:

                Offsetted offsetted = (Offsetted) obj;

                long packedOffset = offsetted.packed;

                return offsetted;

            case 11:

                SegmentInfo segment2 = (SegmentInfo) obj;

                // The segment is not used; EasingCurves.DEFAULT is returned for every input.
                return EasingCurves.DEFAULT;

            case 12:

                Drawer drawer = (Drawer) obj;

                return unit;

            case 13:

                // Fills with PointerInput.DEFAULT_COLOR on the given drawer, then returns Unit.
                Drawer.fillRect((Drawer) obj, PointerInput.DEFAULT_COLOR, 0L, 0L, 0.0f, null, 126);

                return unit;

            case 14:

                // keeps the upper 32 bits and clears the lower half
                long upperOnly = (long) (int) (((Offsetted) obj).packed >> 32) << 32 | 0 & 0xffffffffL;

                return new Offsetted(upperOnly);

            default:

                // Same as kind 14. For example, packed 0x00000003_00000007 becomes
                // 0x00000003_00000000.
                long upperOnly2 = (long) (int) (((Offsetted) obj).packed >> 32) << 32 | 0 & 0xffffffffL;

                return new Offsetted(upperOnly2);

        }

    }

}
