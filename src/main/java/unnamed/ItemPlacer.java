/*
 * Places child items at integer coordinates packed into one long, with x in the high 32 bits and y
 * in the low 32 bits. Before each placement, the clipped flag is handed to items that support it.
 * Subclasses supply layout direction and width, and the relative variants mirror x for
 * non-left-to-right layouts when the width is nonzero. Each static helper ends in placeWithLayer
 * with a 0f second argument.
 */
package unnamed;

public abstract class ItemPlacer
implements PlacementHost {
    /**
     * Copied onto each ClipAwareItem by applyClip just before that item is placed.
     */
    public boolean clipped;

    public static void placeAt(ItemPlacer itemPlacer, PlacedItem placedItem, int n, int n2) {
        itemPlacer.applyClip(placedItem);
        // n is x and n2 is y; masking n2 keeps a negative y from sign-extending into the x half.
        placedItem.placeWithLayer(OffsetMath.toOffset(n2 & 0xFFFFFFFFL | (long)n << 32, placedItem.layoutDirection), 0.0f, null);
    }

    public static void placeAtPacked(ItemPlacer itemPlacer, PlacedItem placedItem, long l) {
        itemPlacer.applyClip(placedItem);
        placedItem.placeWithLayer(OffsetMath.toOffset(l, placedItem.layoutDirection), 0.0f, null);
    }

    public static void placeRelative(ItemPlacer itemPlacer, PlacedItem placedItem, int n, int n2) {
        long l = (long)n << 32 | n2 & 0xFFFFFFFFL;
        // Mirror the x position for right-to-left layouts
        if (itemPlacer.getLayoutDirection2() != LayoutDirection.Ltr && itemPlacer.getWidth() != 0) {
            // Mirrored x is width minus item width minus x, so width 100, item width 20 and x 10
            // give x 70, while y is kept from the low 32 bits.
            l = (long)(itemPlacer.getWidth() - placedItem.width - (int)(l >> 32)) << 32 | (int)(l & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            itemPlacer.applyClip(placedItem);
            placedItem.placeWithLayer(OffsetMath.toOffset(l, placedItem.layoutDirection), 0.0f, null);
            return;
        }
        itemPlacer.applyClip(placedItem);
        placedItem.placeWithLayer(OffsetMath.toOffset(l, placedItem.layoutDirection), 0.0f, null);
    }

    public static void placeRelativeWithLayer(ItemPlacer itemPlacer, PlacedItem placedItem, int n, int n2) {
        // Same as placeRelative, but every placement passes the shared DEFAULT_LAYER parameters.
        LayerParams layerParams = AlignmentDefaults.DEFAULT_LAYER;
        long l = (long)n << 32 | n2 & 0xFFFFFFFFL;
        if (itemPlacer.getLayoutDirection2() != LayoutDirection.Ltr && itemPlacer.getWidth() != 0) {
            l = (long)(itemPlacer.getWidth() - placedItem.width - (int)(l >> 32)) << 32 | (int)(l & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            itemPlacer.applyClip(placedItem);
            placedItem.placeWithLayer(OffsetMath.toOffset(l, placedItem.layoutDirection), 0.0f, layerParams);
            return;
        }
        itemPlacer.applyClip(placedItem);
        placedItem.placeWithLayer(OffsetMath.toOffset(l, placedItem.layoutDirection), 0.0f, layerParams);
    }

    public static void placeWithLayerBlock(ItemPlacer itemPlacer, PlacedItem placedItem, Consumer block) {
        itemPlacer.applyClip(placedItem);
        // Packed offset 0 puts the item at x=0, y=0, and the block goes in as the layer argument.
        placedItem.placeWithLayer(OffsetMath.toOffset(0L, placedItem.layoutDirection), 0.0f, block);
    }

    public float measureBaseline(MeasureInput measureInput) {
        // Returns NaN unless a subclass overrides it.
        return Float.NaN;
    }

    public abstract LayoutDirection getLayoutDirection2();

    public abstract int getWidth();

    public final void applyClip(PlacedItem placedItem) {
        // Only ClipAwareItem instances receive the flag; other items are placed without it.
        if (placedItem instanceof ClipAwareItem) {
            ((ClipAwareItem)placedItem).setClip(this.clipped);
        }
    }
}
