/*
 * Handles a press carrying a position in hb1.a. Depending on state.b(), it first either calls
 * yc0.a on the focus manager or calls b() on the controller in state.c. Then, only when state.b()
 * holds and selection is enabled, it does one of two things. Outside Selection mode it sends a new
 * value with the cursor placed at the pressed position. In Selection mode it forwards the position
 * to the selection controller.
 */
package unnamed;

public final class CursorSelectionHandler implements jf0 {
    public final ow0 textState;
    public final yc0 focusManager;
    public final boolean selectionEnabled;
    public final xa2 selectionController;
    public final kb1 cursorState;

    public CursorSelectionHandler(ow0 textState, yc0 focusManager, boolean selectionEnabled, xa2 selectionController, kb1 cursorState) {
        this.textState = textState;
        this.focusManager = focusManager;
        this.selectionEnabled = selectionEnabled;
        this.selectionController = selectionController;
        this.cursorState = cursorState;
    }

    @Override
    public final Object i(Object obj) {
        hb1 offset = (hb1) obj;
        ow0 state = this.textState;
        if (!state.b()) {
            yc0.a(this.focusManager);
        } else {
            d32 controller = state.c;
            if (controller != null) {
                ((i00) controller).b();
            }
        }
        if (state.b() && this.selectionEnabled) {
            if (state.a() != wh0.Selection) {
                ub2 layout = state.d();
                if (layout != null) {
                    long position = offset.a;
                    bo0 processor = state.d;
                    iu onValueChange = state.v;
                    // The layout maps the position to an offset, cursorState.n adjusts it, and
                    // that same n is passed as both arguments to f50.e for the new value.
                    int n = this.cursorState.n(layout.b(position, true));
                    onValueChange.i(fb2.a((fb2) processor.h, null, f50.e(n, n), 5));
                    // The mode switches to Cursor only when the text is non-empty.
                    if (((sb) state.a.b).h.length() > 0) {
                        state.k.setValue(wh0.Cursor);
                    }
                }
            } else {
                this.selectionController.d(offset);
            }
        }
        return yk2.a;
    }
}
