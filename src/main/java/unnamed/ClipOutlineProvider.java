/*
 * Supplies view outlines chosen by a kind byte fixed at construction. Kinds 0 and 1 give a fully
 * transparent rectangle covering the whole view. Kind 2 copies the clip outline held by a
 * ClipOutlineView and shifts it by that view's offsets. Any other kind throws ClassCastException.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final byte kind;

    public ClipOutlineProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Outline v;
        switch (kind) {
            case 0 : {
                v = outline;
                v.setRect(0, 0, view.getWidth(), view.getHeight());
                v.setAlpha(0.0f);
                break;
            } case 1 : {
                v = outline;
                v.setRect(0, 0, view.getWidth(), view.getHeight());
                v.setAlpha(0.0f);
                break;
            } case 2 : {
                // For a view that is not a ClipOutlineView, or that has no clip outline, the
                // outline is left untouched.
                if (view instanceof ClipOutlineView) {
                        Outline clipOutline = ((ClipOutlineView)view).clipOutline;
                        if (clipOutline != null) {
                            outline.set(clipOutline);
                            if ((((ClipOutlineView) view).offsetX != 0.0f) || (((ClipOutlineView) view).offsetY != 0.0f)) {
                                // Offsets are truncated to int, so an offset of 2.7 moves the
                                // outline by 2 pixels.
                                outline.offset((int) (((ClipOutlineView) view).offsetX), (int) (((ClipOutlineView) view).offsetY));
                                break;
                            }
                        }
                    break;
                }
                break;
            } default : {
                throw new ClassCastException();
            }
        }
    }
}
