/*
 * Tree-traversal callback that finds the drop target matching the dragged item. For each visited
 * node it checks that the node appears in the host's drag-and-drop manager and that it is the same
 * node the drag item resolves to. On a match it records the node in the report and cancels the
 * traversal; any other node lets the traversal continue.
 */
package unnamed;

public final class DropTargetVisitor implements Continuation3 {
    public final SyncReport holder;
    public final DropTargetView view;
    public final DragItem dragItem;

    public DropTargetVisitor(SyncReport report, DropTargetView view, DragItem dragItem) {
        this.holder = report;
        this.view = view;
        this.dragItem = dragItem;
    }

    @Override
    public final Object invoke(Object it) {
        DropNode thisNode = (DropNode) it;
        DropTargetView dropTarget = (DropTargetView) thisNode;
        if (((e6) ((HostView) ColorUtil.findHost(view)).getDragAndDropManager()).b.contains(dropTarget)
                && NodeUtils.isSameNode(dropTarget, NodeResolver.resolve(dragItem))) {
            holder.lastNode = thisNode;
            return TraversalResult.CancelTraversal;
        }

        return TraversalResult.ContinueTraversal;
    }
}
