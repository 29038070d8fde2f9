/*
 * NodeBase subclass whose own code only makes it print as <Head>.
 */
package unnamed;

public final class HeadNode extends NodeBase {
    @Override
    public String toString() {
        return "<Head>";
    }
}
