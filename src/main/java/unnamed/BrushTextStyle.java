/*
 * Text span that applies a fixed alpha and a shader to the paint each time its draw state is
 * updated. The shader comes from a lazy value whose initializer receives this span, so it can read
 * the brush and the size state set up in the constructor.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class BrushTextStyle extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final BrushSpec brush;
    /** LazyValue<Shader> */
    public final LazyValue shader;
    public final MutableValue sizeState;

    public BrushTextStyle(BrushSpec brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // Size state starts from a fixed packed default value.
        sizeState = Saver.createState(new SizeValue(9205357640488583168L));
        shader = LazyFactory.lazy(new ShaderInitializer(this, (byte) 9));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is applied before the shader is set on the same paint.
        CollectionUtilsKt.applyAlpha(textPaint, alpha);
        textPaint.setShader((Shader) shader.getValue());
    }
}
