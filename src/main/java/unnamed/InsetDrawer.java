/*
 * Key with a fixed measured size, packed from a width and a height, and a kind byte. Every
 * alignment query returns Integer.MIN_VALUE, whatever the kind or marker.
 */
package unnamed;

public final class InsetDrawer extends PropertyKey {

    public final byte kind;



    public InsetDrawer(int width, int height, byte kind) {
		super();
        this.kind = kind;

        // Width goes in the high 32 bits and height in the low 32. The mask stops a negative
        // height from spilling into the width half: width 10 and height 20 give (10L << 32) | 20.
        setMeasuredSize(height & 0xffffffffL | (long) width << 32);
    }



    private final void placeStart(long position, float zIndex, Consumer layerBlock) {

    }

    @Override
    public final int alignmentPosition(AlignmentMarker marker) {

        // All three branches return the same Integer.MIN_VALUE, so kind has no effect on
        // alignment.
        switch (this.kind) {

            case 0:

                return Integer.MIN_VALUE;

            case 1:

                return Integer.MIN_VALUE;

            default:

                return Integer.MIN_VALUE;

        }

    }

    @Override
    public final void placeAt(long position, float zIndex, Consumer layerBlock) {

        byte kind = this.kind;

    }

    private final void placeMiddle(long position, float zIndex, Consumer layerBlock) {
	}

    private final void placeEnd(long position, float zIndex, Consumer layerBlock) {
	}

}
