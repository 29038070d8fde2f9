/*
 * Slot-table operation whose effect depends on a kind byte, with four shared instances for kinds 0
 * to 3. Kinds 0 and 1 insert a node. Kind 0 creates it, stores it in an anchored group, inserts it
 * top-down and moves down into it. Kind 1 moves back up and inserts the anchored node bottom-up.
 * Kinds 2 and 3 write a value into a slot, moving a remembered holder from leaving to remembering.
 * They then release or dispose of whatever the slot held before.
 */
package unnamed;

public final class SlotOp extends SlotOperation {

    public static final SlotOp OP_0 = new SlotOp(1, 2, (byte) 0);

    public static final SlotOp OP_1 = new SlotOp(1, 1, (byte) 1);

    public static final SlotOp OP_2 = new SlotOp(1, 2, (byte) 2);

    public static final SlotOp OP_3 = new SlotOp(1, 1, (byte) 3);

    public final byte kind;



    /**
     * The counts must cover the highest intAt and objectAt index that execute reads for this kind:
     * kinds 0 and 2 read two objects, kinds 1 and 3 read one.
     */
    public SlotOp(int intCount, int objectCount, byte kind) {
		super(intCount, objectCount);
        this.kind = kind;
    }



    @Override
    public final void execute(OpArgs args, NodeApplier applier, SlotWriter writer, RememberManager manager, OpContext context) {

        switch (this.kind) {

            case 0:

                Object created = ((ClickAction) args.objectAt(0)).invoke();

                SlotAnchor anchor = (SlotAnchor) args.objectAt(1);

                int insertIndex = args.intAt(0);

                // getClass throws on a null anchor before the anchor is resolved to an index.
                anchor.getClass();

                // The new node is stored in the group's slot before the applier inserts it, so the
                // slot table and the node tree hold the same object.
                writer.updateNode(writer.anchorIndex(anchor), created);

                applier.insertTopDown(insertIndex, created);

                // down moves the applier into the new node; kind 1 begins with up, which moves it
                // back to the parent.
                applier.down(created);

                return;

            case 1:

                SlotAnchor anchor2 = (SlotAnchor) args.objectAt(0);

                int insertIndex2 = args.intAt(0);

                applier.up();

                anchor2.getClass();

                applier.insertBottomUp(insertIndex2, writer.node(writer.anchorIndex(anchor2)));

                return;

            case 2:

                Object value = args.objectAt(0);

                SlotAnchor anchor3 = (SlotAnchor) args.objectAt(1);

                int slotIndex = args.intAt(0);

                // A holder being stored is taken out of leaving and added to remembering, whatever
                // state it was in before.
                if (value instanceof RememberedHolder) {

                    manager.leaving.remove((RememberedHolder) value);

                    manager.remembering.add((RememberedHolder) value);

                }

                // set returns the slot's old value. An old remembered holder is released and an
                // old Recomposer is disposed; any other old value is just dropped.
                Object previous = writer.set(writer.anchorIndex(anchor3), slotIndex, value);

                if (previous instanceof RememberedHolder) {

                    manager.release((RememberedHolder) previous);

                    return;

                } else {

                    if (previous instanceof Recomposer) {

                        ((Recomposer) previous).dispose();

                        return;

                    }

                    return;

                }

            default:

                Object value2 = args.objectAt(0);

                int slotIndex2 = args.intAt(0);

                if (value2 instanceof RememberedHolder) {

                    manager.leaving.remove((RememberedHolder) value2);

                    manager.remembering.add((RememberedHolder) value2);

                }

                // Same as kind 2, except that it writes into writer.currentGroup instead of a
                // group found through an anchor.
                Object previous2 = writer.set(writer.currentGroup, slotIndex2, value2);

                if (previous2 instanceof RememberedHolder) {

                    manager.release((RememberedHolder) previous2);

                    return;

                } else {

                    if (previous2 instanceof Recomposer) {

                        ((Recomposer) previous2).dispose();

                        return;

                    }

                    return;

                }

        }

    }



    @Override
    public SlotAnchor anchorOf(OpArgs args) {

        // Kinds 0 and 1 report the anchor at the object index each one reads in execute; every
        // other kind uses the base class's answer.
        switch (this.kind) {

            case 0:

                return (SlotAnchor) args.objectAt(1);

            case 1:

                return (SlotAnchor) args.objectAt(0);

            default:

                return super.anchorOf(args);

        }

    }

}
