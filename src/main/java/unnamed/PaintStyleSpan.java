/*
 * A CharacterStyle span that copies the stored is2 style onto the TextPaint at draw time. A value
 * matching ra0.t under hq0.r gives FILL. A p52 gives STROKE with its width, miter, join and cap.
 * Any other style goes to c.o().
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final is2 style;

    public PaintStyleSpan(is2 drawStyle) {
        this.style = drawStyle;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is ignored.
        if (textPaint == null) {
            return;
        }
        ra0 fill = ra0.t;
        is2 drawStyle = this.style;
        if (hq0.r(drawStyle, fill)) {
            textPaint.setStyle(Paint.Style.FILL);
        } else if (drawStyle instanceof p52) {
            textPaint.setStyle(Paint.Style.STROKE);
            p52 stroke = (p52) drawStyle;
            textPaint.setStrokeWidth(stroke.t);
            textPaint.setStrokeMiter(stroke.u);
            int joinStyle = stroke.w;
            // Join codes: 0 is MITER, 1 is ROUND, 2 is BEVEL, and any other value falls back to
            // MITER.
            Paint.Join join = joinStyle != 0
                    ? (joinStyle != 1 ? (joinStyle != 2 ? Paint.Join.MITER : Paint.Join.BEVEL) : Paint.Join.ROUND)
                    : Paint.Join.MITER;
            textPaint.setStrokeJoin(join);
            int capStyle = stroke.v;
            // Cap codes: 0 is BUTT, 1 is ROUND, 2 is SQUARE, and any other value falls back to
            // BUTT.
            Paint.Cap cap = capStyle != 0
                    ? (capStyle != 1 ? (capStyle != 2 ? Paint.Cap.BUTT : Paint.Cap.SQUARE) : Paint.Cap.ROUND)
                    : Paint.Cap.BUTT;
            textPaint.setStrokeCap(cap);
            // A path effect left on the paint from earlier use is cleared for strokes.
            textPaint.setPathEffect(null);
        } else {
            c.o();
        }
    }
}
