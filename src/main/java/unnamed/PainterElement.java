/*
 * Modifier element that creates a PainterNode from a shape supplier, a brush and a clip flag, and
 * pushes new values into an existing node on update. Equality compares the shape by identity, the
 * brush through valuesEqual and clip directly. A new supplier instance therefore counts as a
 * different element even if it behaves the same.
 */
package unnamed;

final class PainterElement extends ModifierNodeElement {
    public final boolean clip;
    public final Brush brush;
    public final Supplier shape;

    public PainterElement(Supplier supplier, Brush brush, boolean clip) {
        this.shape = supplier;
        this.brush = brush;
        this.clip = clip;
    }

    @Override
    public final ModifierNode create() {
        return new PainterNode(this.shape, this.brush, this.clip);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PainterElement) {
            PainterElement painterElement = (PainterElement) obj;
            if (this.shape == painterElement.shape && ProfileAndEmojiUtils.valuesEqual(this.brush, painterElement.brush) && this.clip == painterElement.clip) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Besides shape, brush and clip, the hash mixes in constant Orientation.Horizontal and
        // false terms that do not vary between elements.
        return Boolean.hashCode(false) + HashCombiner.combine((Orientation.Horizontal.hashCode() + ((this.brush.hashCode() + (this.shape.hashCode() * 31)) * 31)) * 31, 31, this.clip);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        PainterNode painterNode = (PainterNode) modifierNode;
        painterNode.shape = this.shape;
        Brush brush = this.brush;
        painterNode.brush = brush;
        boolean z = this.clip;
        // Only a changed clip flag invalidates the node's cache and layout; shape and brush are
        // reassigned with no invalidation.
        if (painterNode.clip != z) {
            painterNode.clip = z;
            painterNode.invalidateCache();
            ComposeUtilsKt.invalidateLayout(painterNode);
        }
    }
}
