/*
 * Contract for hit-testing layout elements: which node kind it handles, whether a node intercepts,
 * how children are tested, and how results match. Every node is accepted unless acceptsNode is
 * overridden.
 */
package unnamed;

public interface NodeHitTester {

    boolean intercepts(ModifierNode node);



    int nodeKind();



    default boolean acceptsNode(ModifierNode node) {

        return true;

    }



    void hitTestChild(LayoutElement layoutElement, long position, HitResults results, int pointerType, boolean inLayer);



    boolean matchesResult(HitResults results, LayoutElement layoutElement);



    boolean shouldHitTestChildren(LayoutElement layoutElement);

}
