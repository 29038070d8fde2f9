/*
 * Runs one of five small actions picked by kind, casting reference to the type that kind needs.
 * Kind 0 turns a view's content capture session into a result object, kind 2 walks focus event
 * nodes and updates their states, and kinds 1, 3 and 4 each make one call on the cast reference.
 * Kinds 0 and 2 share nothing, and any other kind throws.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/**
 * Kinds 0-4 of the merged reference class SwitchTask: Compose UI's own references (content capture, focus
 * invalidation), copies of library code that no file of the project builds. Kept here, out of the build, until their
 * names are mapped; SwitchTask keeps the view model's kinds.
 */
final class SwitchTaskLibraryKinds {
    private SwitchTaskLibraryKinds() {
    }

    /**
     * A reference of the wrong type for its kind throws ClassCastException; kind 0 returns null
     * when no result is built, and kind 2 always returns unitValue.
     */
    static Object run(byte kind, Object reference) {
        bo0 result = null;
        yk2 unitValue = yk2.a;
        switch (kind) {
            case 0: {
                View view = (View) reference;
                int sdkVersion = Build.VERSION.SDK_INT;
                // The content capture classes exist from API level 29, so both calls below are
                // guarded by the running SDK version.
                if (sdkVersion >= 30) {
                    p1.f(view);
                }
                if (sdkVersion >= 29) {
                    ContentCaptureSession session = yb.a(view);
                    // Without a session, result stays null, so kind 0 returns null on SDK 28 and
                    // below as well.
                    if (session != null) {
                        result = new bo0(session, view);
                    }
                }
                return result;
            }
            case 1: {
                return ((k92) reference).x0();
            }
            case 2: {
                rc0 manager = (rc0) reference;
                d61 targetNodes = manager.c;
                d61 eventNodes = manager.d;
                wc0 focusOwner = manager.a;
                ed0 activeTarget = focusOwner.f();
                cd0 inactive = cd0.Inactive;
                if (activeTarget == null) {
                    // Visit every occupied slot of the set and mark its node inactive.
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // A group is skipped only when every one of its eight bytes has the
                            // high bit set and the lowest bit clear, because each such byte marks
                            // an unoccupied slot.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                // 8 for every group before lastGroup. For lastGroup itself, group
                                // - lastGroup is 0, ~0 is -1, -1 >>> 31 is 1, so only 7 slots are
                                // read and the break below ends the walk.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 (high bit clear) marks an occupied
                                    // slot; its element sits at index group * 8 + slot.
                                    if ((slots & 0xFFL) < 128L) {
                                        ((nc0) elements[(group << 3) + slot]).U(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.t) {
                    if (targetNodes.c(activeTarget)) {
                        activeTarget.V0();
                    }
                    cd0 activeState = activeTarget.U0();
                    if (!activeTarget.g.t) {
                        sn0.b("visitAncestors called on an unattached node");
                    }
                    w31 node = activeTarget.g;
                    iu0 layoutNode = zi2.N(activeTarget);
                    // Counts the nodes with kind bit 0x400 met on the way up. Nodes reached while
                    // the count is at most 1 take the target's own state, and those above take
                    // ActiveParent.
                    int targetCount = 0;
                    while (layoutNode != null) {
                        // A layout node whose aggregate kinds lack both bits is passed over
                        // without visiting its nodes.
                        if ((layoutNode.K.f.j & 0x1400) != 0) {
                            for (; node != null; node = node.k) {
                                int kindSet = node.i;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        targetCount++;
                                    }
                                    if (node instanceof nc0 && eventNodes.c(node)) {
                                        if (targetCount <= 1) {
                                            ((nc0) node).U(activeState);
                                        } else {
                                            ((nc0) node).U(cd0.ActiveParent);
                                        }
                                        // Removing the updated node from eventNodes keeps the pass
                                        // below from resetting it to inactive.
                                        eventNodes.l(node);
                                    }
                                }
                            }
                        }
                        // Moves up to the next layout node and restarts from the head of its
                        // chain; a null parent ends the walk.
                        layoutNode = layoutNode.u();
                        x71 chain;
                        if (layoutNode != null && (chain = layoutNode.K) != null) {
                            node = chain.e;
                        } else {
                            node = null;
                        }
                    }
                    // Nodes still left in the set were not reached from the active target.
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xFFL) < 128L) {
                                        ((nc0) elements[(group << 3) + slot]).U(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Runs whether or not a target was found, so focusOwner.c() follows any pass that
                // leaves no active target or leaves c_2 inactive.
                if (focusOwner.f() == null || focusOwner.c_2.U0() == inactive) {
                    focusOwner.c();
                }
                // Both sets are handled with b() and manager.e is reset on every run of kind 2.
                targetNodes.b();
                eventNodes.b();
                manager.e = false;
                return unitValue;
            }
            case 3: {
                return ed0.X0(((id0) reference).B);
            }
            case 4: {
                Context context = ((gc) reference).a;
                // The call does nothing but throw NullPointerException early when the reference
                // holds no context.
                context.getClass();
                return f50.N(context);
            }
            // Kinds above 4 are handled elsewhere; passing one here fails at once.
            default:
                throw new IllegalStateException("SwitchTask kind " + kind);
        }
    }
}
