/*
 * Adapts one of two owners to LayoutModifier, chosen by the kind byte. Kind 0 reads density, font
 * scale, layout direction and width from an AlignedNode; any other kind reads them from an
 * OwnerView and its root layout node. For kind 0, measureBaseline resolves an alignment line in
 * one of two ways: through the scope's own baseline block, or by walking the AlignedNode and its
 * parents until one of them has a value for the line. During that walk it subscribes to changes
 * through the owner's snapshot observer when a parent computes lines on demand. NaN stands for no
 * value found.
 */
package unnamed;

public final class AlignmentLineHolder extends LayoutModifier {
    /**
     * 0 means target is an AlignedNode and any other value means an OwnerView; a wrong pairing
     * fails with ClassCastException on first use.
     */
    public final byte kind;
    public final Object target;

    public AlignmentLineHolder(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final float getDensityScale() {
        switch (this.kind) {
            case 0:
                return ((AlignedNode) this.target).getDensityScale();
            default:
                return ((OwnerView) this.target).getDensity().getDensityScale();
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                return ((AlignedNode) this.target).getFontScale();
            default:
                return ((OwnerView) this.target).getDensity().getFontScale();
        }
    }

    @Override
    public final LayoutDir getParentLayoutDirection() {
        switch (this.kind) {
            case 0:
                return ((AlignedNode) this.target).getLayoutDirection();
            default:
                return ((OwnerView) this.target).getComposeLayoutDirection();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return ((AlignedNode) this.target).getMeasuredWidth();
            default:
                // Other kinds report the measured width of the owner's root layout node.
                return ((OwnerView) this.target).getRoot().layoutNode.measurePass.width;
        }
    }

    @Override
    public float measureBaseline(MeasureScope measureScope) {
        switch (this.kind) {
            case 0: {
                // A baseline block on the scope takes precedence: when present, it is called with
                // this holder and NaN, and the tree walk is skipped.
                BinaryFunc blockMeasure = measureScope.baseline;
                float nanFloat = Float.NaN;
                if (blockMeasure != null) {
                    nanFloat = ((Number) blockMeasure.call(this, Float.NaN)).floatValue();
                } else {
                    AlignedNode node = (AlignedNode) this.target;
                    // With alignment disabled, the result stays NaN.
                    if (!node.alignmentDisabled) {
                        // walks up the parents until one of them provides the line
                        ObjectRef parentDataModifierNode = new ObjectRef();
                        parentDataModifierNode.element = node;
                        while (true) {
                            AlignmentLineMap lines = ((AlignedNode) parentDataModifierNode.element).alignmentLines;
                            int index;
                            float value;
                            // The line is looked up by the index of measureScope in the node's
                            // keys array; a missing map or key gives NaN, which means the search
                            // goes on.
                            if (lines != null && (index = ArrayKit.indexOf((MeasureScope[]) lines.keys, measureScope)) >= 0) {
                                value = ((float[]) lines.values)[index];
                            } else {
                                value = Float.NaN;
                            }
                            if (!Float.isNaN(value)) {
                                ((AlignedNode) parentDataModifierNode.element).updateLayout(node.getLayoutNode(), measureScope);
                                // A stored value is converted with toPxValue, using the position
                                // of the node that held it and the position of the starting node.
                                return measureScope.toPxValue(value, ((AlignedNode) parentDataModifierNode.element).getPosition(), node.getPosition());
                            }
                            AlignedNode current = (AlignedNode) parentDataModifierNode.element;
                            BinaryFunc blockMeasure2 = current.lineBlock;
                            // A node without a stored value can still produce one when it has a
                            // lineBlock and its lineFilter accepts this scope.
                            if (blockMeasure2 != null) {
                                UnaryFunc alignmentLineCallback = current.lineFilter;
                                if (alignmentLineCallback != null && (Boolean) alignmentLineCallback.call(measureScope)) {
                                    AlignedNode nodeParentLines2 = (AlignedNode) parentDataModifierNode.element;
                                    ScopeCache alignmentObserver = nodeParentLines2.watchers;
                                    // The watcher cache is created lazily and keeps one
                                    // LayoutWatch per scope; the watch's owner is refreshed on
                                    // every pass.
                                    if (alignmentObserver == null) {
                                        long[] emptyLongs = Empties.longs;
                                        alignmentObserver = new ScopeCache();
                                        nodeParentLines2.watchers = alignmentObserver;
                                    }
                                    Object sub = alignmentObserver.get(measureScope);
                                    if (sub == null) {
                                        sub = new LayoutWatch(nodeParentLines2.getCurrent(), nodeParentLines2, measureScope);
                                        alignmentObserver.put(measureScope, sub);
                                    }
                                    LayoutWatch observer = (LayoutWatch) sub;
                                    observer.owner = nodeParentLines2.getCurrent();
                                    NodeOwner owner = node.getLayoutNode().owner;
                                    if (owner != null) {
                                        SnapshotObserverHolder snapshotObserver = ((OwnerView) owner).getSnapshotObserver();
                                        if (snapshotObserver != null) {
                                            // The observation is registered only when the layout
                                            // node has an owner with a snapshot observer; the
                                            // lookup that follows runs either way.
                                            ObserveAction observeAction = new ObserveAction(blockMeasure2, parentDataModifierNode, measureScope, (byte) 7);
                                            snapshotObserver.observer.observe(observer, AlignedNode.onLinesChanged, observeAction);
                                        }
                                    }
                                    ((AlignedNode) parentDataModifierNode.element).updateLayout(node.getLayoutNode(), measureScope);
                                    AlignmentLineMap lines1 = ((AlignedNode) parentDataModifierNode.element).alignmentLines;
                                    int index1;
                                    float value1;
                                    if (lines1 != null && (index1 = ArrayKit.indexOf((MeasureScope[]) lines1.keys, measureScope)) >= 0) {
                                        value1 = ((float[]) lines1.values)[index1];
                                    } else {
                                        value1 = Float.NaN;
                                    }
                                    // If the recomputed map still lacks the line, the walk moves
                                    // on to the parent.
                                    if (!Float.isNaN(value1)) {
                                        return measureScope.toPxValue(value1, ((AlignedNode) parentDataModifierNode.element).getPosition(), node.getPosition());
                                    }
                                }
                            }
                            AlignedNode nodeParentLines = ((AlignedNode) parentDataModifierNode.element).getParentNode();
                            // At the root without a value, the topmost node is still updated
                            // before NaN is returned.
                            if (nodeParentLines == null) {
                                ((AlignedNode) parentDataModifierNode.element).updateLayout(node.getLayoutNode(), measureScope);
                                return nanFloat;
                            }
                            parentDataModifierNode.element = nodeParentLines;
                        }
                    }
                }
                return nanFloat;
            }
            default:
                // Other kinds fall back to the base behaviour.
                return super.measureBaseline(measureScope);
        }
    }
}
