/*
 * Returns TRUE at once when the focus owner's f() differs from expectedOwner. Otherwise it returns
 * the result of c60.L over node, otherNode, flags and callback, except that a false result while
 * scope.a() holds yields null.
 */
package unnamed;

public final class FocusTargetCheck implements jf0 {
    public final ed0 expectedOwner;
    public final byte flags;
    public final ed0 node;
    public final u9 callback;
    public final ed0 otherNode;

    public FocusTargetCheck(ed0 expectedOwner, ed0 node, ed0 otherNode, int flags, u9 callback) {
        this.expectedOwner = expectedOwner;
        this.node = node;
        this.otherNode = otherNode;
        // Narrowed to a byte, so only the low 8 bits are kept; 0x1FF becomes -1.
        this.flags = (byte) flags;
        this.callback = callback;
    }

    @Override
    public final Object i(Object obj) {
        yg scope = (yg) obj;
        if (this.expectedOwner != ((wc0) ((y4) zi2.O(this.node)).getFocusOwner()).f()) {
            return Boolean.TRUE;
        }
        boolean found = c60.L(this.node, this.otherNode, this.flags, this.callback);
        Boolean result = found;
        if (!found && scope.a()) {
            return null;
        }
        return result;
    }
}
