/*
 * Holds an x/y offset. f builds an lb1 node carrying both values and a true flag, while g copies
 * them onto an existing node and calls V(false) on it when anything differed.
 */
package unnamed;

final class OffsetModifierElement extends c41 {
    public final float x;
    public final float y;

    public OffsetModifierElement(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final w31 f() {
        lb1 node = new lb1();
        node.u = this.x;
        node.v = this.y;
        node.w = true;
        return node;
    }

    @Override
    public final void g(w31 previous) {
        lb1 node = (lb1) previous;
        float oldX = node.u;
        float x = this.x;
        boolean sameX = u20.b(oldX, x);
        float y = this.y;
        // The comparison has to read the node's old values before they are overwritten below;
        // unchanged x, y and flag skip the V(false) call.
        if (!sameX || !u20.b(node.v, y) || !node.w) {
            zi2.N(node).V(false);
        }
        node.u = x;
        node.v = y;
        node.w = true;
    }

    @Override
    public final int hashCode() {
        // The constant true term matches the rtlAware flag, which both f and g set to true, so it
        // never separates two elements; equals compares x and y only.
        return Boolean.hashCode(true) + ia0.a(this.y, Float.hashCode(this.x) * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        OffsetModifierElement other;
        if (this == obj) {
            return true;
        }
        if (obj instanceof OffsetModifierElement) {
            other = (OffsetModifierElement) obj;
        } else {
            other = null;
        }
        return other != null && u20.b(this.x, other.x) && u20.b(this.y, other.y);
    }

    public final String toString() {
        return "OffsetModifierElement(x=" + u20.c(this.x) + ", y=" + u20.c(this.y) + ", rtlAware=true)";
    }
}
