/*
 * Modifier element whose nodes are always MinSizeNodes set to DimensionType.Min and enforced.
 * update rewrites an existing node to that same fixed state.
 */
package unnamed;

final class MinSizeModifier extends NodeElement {

    @Override
    public final ModifierNode create() {
        MinSizeNode node = new MinSizeNode((byte) 0);
        node.sizeType = DimensionType.Min;
        node.enforced = true;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        MinSizeNode node = (MinSizeNode) modifierNode;
        node.sizeType = DimensionType.Min;
        node.enforced = true;
    }

    @Override
    public final int hashCode() {
        // The result is the enum hash times 31 plus Boolean.hashCode(true), which is 1231.
        int hash = DimensionType.Min.hashCode() * 31;
        return Boolean.hashCode(true) + hash;
    }

    /**
     * Any two instances are equal, which matches the constant hashCode, since the class holds no
     * state.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            MinSizeModifier modifier = other instanceof MinSizeModifier ? (MinSizeModifier) other : null;
            return modifier != null;
        }
    }

    public MinSizeModifier() {}
}
