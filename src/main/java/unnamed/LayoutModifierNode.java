/*
 * Modifier node that keeps a shared holder's attach state in step with its own lifecycle and
 * resolves a point through a resolver function. While attached, each resolvePoint call asks the
 * resolver and caches any non-null answer. While detached, or when the resolver gives null, the
 * last cached point is returned, starting from Point2.ZERO. The node's config is computed lazily
 * from a node lambda.
 */
package unnamed;

public final class LayoutModifierNode extends DelegatingNode implements BoundsProvider, ConfigProvider {

    public NodeHolder holder;

    public final LazyValue lazyState;

    public Consumer onAttached;

    public Consumer onDetached;

    public Consumer resolver;

    public Point2 currentPoint;

    public PendingAction pending;



    public LayoutModifierNode(NodeHolder holder, Consumer onAttached, Consumer onDetached, Consumer resolver) {

        this.holder = holder;

        this.onAttached = onAttached;

        this.onDetached = onDetached;

        this.resolver = resolver;

        // Being lazy, the config is built on the first config() call rather than at construction.
        this.lazyState = LazyFactory.create(new NodeLambda(this, (byte) 17));

        this.currentPoint = Point2.ZERO;

    }



    @Override
    public final void onAttach() {

        NodeHolder nodeHolder = this.holder;

        // The holder points back to this node only while attached; detaching resets it to null, so
        // readers of the holder never see a detached node.
        nodeHolder.state = AttachState.Attached;

        nodeHolder.node = this;

    }

    @Override
    public final void onDetach() {

        NodeHolder nodeHolder = this.holder;

        nodeHolder.state = AttachState.Detached;

        nodeHolder.node = null;

    }



    @Override
    public final long packedBounds(LayoutContext context) {

        // packedBounds goes through resolvePoint, so a detached node reports its last cached point
        // in packed form.
        return resolvePoint(context).packedValue();

    }



    @Override
    public final Point2 resolvePoint(LayoutContext context) {

        // Detached nodes skip the resolver entirely and keep their cached point.
        if (!this.isAttached) {

            return this.currentPoint;

        }

        Point2 point = (Point2) this.resolver.invoke(context);

        if (point == null) {

            return this.currentPoint;

        }

        this.currentPoint = point;

        return point;

    }



    @Override
    public final NodeConfig config() {

        return (NodeConfig) this.lazyState.getValue();

    }

}
