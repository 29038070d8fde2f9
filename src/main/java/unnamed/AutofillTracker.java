/*
 * Connects focus changes inside a host view to the platform autofill manager, reporting which
 * virtual item autofill leaves and which it enters. The constructor marks the view as important
 * for autofill and requires the view to already have an AutofillId, so construction fails
 * otherwise. onFocusChanged handles the previous focus owner first, sending an exit for its item.
 * It then handles the new owner, sending an enter together with that item's bounds, read from the
 * item cache. Each direction acts only when the item's autofill info exists and is enabled.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class AutofillTracker extends TrackerBase implements FocusChangeListener {
    public final LockHolder manager;
    public final LayoutState layoutState;
    public final HostView view;
    public final ItemCache itemCache;
    public final String tag;
    public boolean tracking;
    public final Rect bounds;
    public final AutofillId autofillId;
    public final VisibleItems visibleItems;

    public AutofillTracker(LockHolder container, LayoutState layoutState, HostView view, ItemCache itemCache, String tag) {
        this.manager = container;
        this.layoutState = layoutState;
        this.view = view;
        this.itemCache = itemCache;
        this.tag = tag;
        this.bounds = new Rect();
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, and it is set before the autofill id is read.
        this.view.setImportantForAutofill(1);
        AutofillId viewAutofillId = this.view.getAutofillId();
        if (viewAutofillId == null) {
            // Construction stops here when the view has no autofill id, so autofillId is never
            // null on a built tracker.
            throw HashUtils.nullRequired("Required value was null.");
        } else {
            this.autofillId = viewAutofillId;
            this.visibleItems = new VisibleItems();
        }
    }

    @Override
    public final void onFocusChanged(FocusOwner token, FocusOwner node) {
        if (token != null) {
            FocusItem prevNode = ColorUtil.findFocusItem(token);
            if (prevNode != null) {
                AutofillInfo info = prevNode.getAutofillInfo();
                if (info != null && ColorUtil.isAutofillEnabled(info)) {
                    manager.getAutofillManager().notifyViewExited(view, prevNode.itemId);
                }
            }
        }

        if (node != null) {
            FocusItem nextNode = ColorUtil.findFocusItem(node);
            if (nextNode != null) {
                AutofillInfo nextInfo = nextNode.getAutofillInfo();
                if (nextInfo != null && ColorUtil.isAutofillEnabled(nextInfo)) {
                    int idInMap = nextNode.itemId;
                    FocusItem autofillNode = (FocusItem) itemCache.items.get(idInMap);
                    // Bounds are read only for an item that is present in the cache and whose
                    // index is not -4; otherwise no enter event is sent.
                    if (autofillNode != null && autofillNode.index != -4) {
                        LongStore boundsStore = itemCache.boundsStore;
                        int slot = itemCache.indexOf(autofillNode);
                        // Each node's bounds are packed as two longs: left/top, then right/bottom.
                        long[] packed = (long[]) boundsStore.data;
                        long topLeft = packed[slot];
                        long bottomRight = packed[slot + 1];
                        // Each long holds two ints, with the high half first: a topLeft of (10L <<
                        // 32) | 20 gives left 10 and top 20.
                        Rect rect = new Rect((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
                        manager.getAutofillManager().notifyViewEntered(view, idInMap, rect);
                    }
                }
            }
        }
    }
}
