/*
 * Draws a text field's content, then its cursor on top. On each draw it reads the cursor alpha
 * from toggle. Only when that alpha is non-zero does it map the selection start into the displayed
 * text, look up that offset's rectangle in the current layout, and paint the cursor there with the
 * brush.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 4: the text-field cursor drawing: the content, then the cursor line at the selection while it is visible. */
public final class CursorDrawFunction implements Function1 {
    private final iw toggle;
    private final OffsetMapping offsetMapping;
    private final TextFieldValue value;
    private final LegacyTextFieldState state;
    private final Brush brush;
    private final byte kind;

    public CursorDrawFunction(iw toggle, OffsetMapping offsetMapping, TextFieldValue value, LegacyTextFieldState state, Brush brush, byte kind) {
        this.toggle = toggle;
        this.offsetMapping = offsetMapping;
        this.value = value;
        this.state = state;
        this.brush = brush;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        ContentDrawScope scope = (ContentDrawScope) arg;
        // The content is drawn first so the cursor paints over the text.
        scope.drawContent();
        float alpha = toggle.getCursorAlpha();
        // An alpha of exactly zero skips the offset mapping, the layout lookup and the drawing.
        if (alpha != 0.0F) {
            // The selection start is an offset in the raw text. The mapping converts it to the
            // displayed text, which is the text the layout measured.
            int offset = offsetMapping.originalToTransformed(ComposableLambdaParts.selectionStart(value));
            TextLayoutResultProxy proxy = state.getLayoutResult();
            // With no layout yet, a zero-size rectangle at the origin is passed, so the cursor is
            // drawn with no extent.
            Rect rect = proxy != null ? proxy.getValue().getCursorRect(offset) : new Rect(0.0F, 0.0F, 0.0F, 0.0F);
            ComposableLambdaParts.drawCursor(scope, brush, rect, alpha);
        }
        return Unit.INSTANCE;
    }
}
