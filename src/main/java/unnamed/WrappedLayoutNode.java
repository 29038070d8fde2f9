/*
 * Passes a parent and a child to the fr0 superclass and adds nothing else.
 */
package unnamed;

public final class WrappedLayoutNode extends fr0 {
   public WrappedLayoutNode(mr0 parent, xj1 child) {
      super(parent, child);
   }
}
