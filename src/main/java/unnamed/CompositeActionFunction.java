/*
 * When kind is 1, draws an Android Drawable into a Compose DrawScope, first sizing the drawable's
 * bounds to the scope's current size and then painting onto the native canvas behind it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompositeActionFunction implements Function1 {
    public final byte kind;
    public final Object target;

    public CompositeActionFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        byte b2 = this.kind;
        switch (b2) {
            case 1:
                Drawable drawable = (Drawable)this.target;
                DrawScope drawer = (DrawScope)obj;
                Canvas canvas = drawer.getDrawContext().getCanvas();
                // The packed size holds two float bit patterns in one long, width in the high 32
                // bits and height in the low 32; each is decoded with intBitsToFloat and
                // truncated, so a 100.7 by 50.2 size gives bounds 0, 0, 100, 50.
                drawable.setBounds(0, 0, (int)Float.intBitsToFloat((int)(DrawSizes.packed(drawer) >> 0x20)), (int)Float.intBitsToFloat((int)(DrawSizes.packed(drawer) & 0xFFFFFFFFL)));
                // Bounds must be set before draw, because a Drawable paints into its bounds
                // rectangle.
                drawable.draw(AndroidCanvas_androidKt.getNativeCanvas(canvas));
                return Unit.INSTANCE;

            default:
                // The other kinds are copies of library code, and the widget-size text that nothing builds:
                // CompositeActionFunctionLibraryKinds, out of the build.
                throw new IllegalStateException("CompositeActionFunction kind " + b2 + " is not in the build");
        }
    }
}
