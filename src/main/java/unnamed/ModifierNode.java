/*
 * Node whose modifier is applied by handing the receiver to delegate.i. It never reports itself
 * transparent, and isValid returns the mutable needsUpdate flag.
 */
package unnamed;

public final class ModifierNode extends NodeBase implements NodeModifier {
    public boolean needsUpdate;
    public jf0 delegate;

    @Override
    public final void applyModifier(PropertyReceiver receiver) {
        this.delegate.i(receiver);
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final boolean isValid() {
        return this.needsUpdate;
    }
}
