/*
 * Combines c90 handlers into one w52. g walks from an element upward through v() links, testing
 * the handlers from last to first, e() is forwarded to every handler, and toString joins the
 * handlers with " > ".
 */
package unnamed;

import java.util.ArrayList;

public final class ChainHandler
extends w52 {
    public final ArrayList handlers = new ArrayList();
    /**
     * Starts at 2 and gains the wrapped handler's a() in the constructor. a() returns it
     * unchanged, so handlers added to the list later do not change it.
     */
    public int totalSize = 2;

    public ChainHandler(c90 handler) {
        super(handler);
        this.handlers.add(handler);
        this.totalSize += handler.a();
    }

    @Override
    public final int a() {
        return this.totalSize;
    }

    @Override
    public final void e() {
        // Handlers get e() in list order, and the superclass's e() runs last.
        ArrayList handlers = this.handlers;
        int size = handlers.size();
        int index = 0;
        while (index < size) {
            Object handler = handlers.get(index);
            index++;
            ((c90) handler).e();
        }
        super.e();
    }

    @Override
    public final boolean g(j60 root, t71 element) {
        // An element equal to root fails at once.
        if (element != root) {
            ArrayList handlers = this.handlers;
            int count = handlers.size();
            // Each handler, from the last index down, must accept the current element through d
            // before the check moves to element.v(). Example with two handlers: the second accepts
            // the element and the first accepts its v(). A null element before the handlers run
            // out returns false.
            for (int index = count - 1; -1 < index; --index) {
                if (element != null && ((c90) handlers.get(index)).d(root, element)) {
                    element = element.v();
                    continue;
                }
                return false;
            }
            // With an empty list, any element other than root returns true.
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return g52.j(" > ", this.handlers);
    }
}
