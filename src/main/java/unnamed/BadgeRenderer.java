/*
 * Draws a text badge into a new ARGB_8888 bitmap, and in one mode also a stroked icon outline with
 * a dot above the text. The constructor fixes the scale and the dark flag and resolves every
 * typeface once, so each later call reuses them. renderLabel picks the text and face, sizes the
 * bitmap from the measured text, draws the icon through mapX and mapY, then draws the text centred
 * in a 20-unit slot at the bottom. With dark set, padding grows to 3 units per side, paints get a
 * shadow layer, and text and outline take a fixed colour instead of the theme colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;

import com.qy.nxistbox.R;

public final class BadgeRenderer {

    /**
     * Multiplier from design units to pixels, applied to text size, padding, icon size, stroke
     * width and shadow geometry.
     */
    public final float scale;

    /**
     * Turns on the shadow layer, the 3-unit padding and the fixed text colour.
     */
    public final boolean dark;

    public final Typeface serifTypeface;

    public final Typeface defaultTypeface;

    public final Typeface mediumTypeface;

    public final Typeface boldTypeface;

    public final Typeface blackTypeface;

    public BadgeRenderer(Context context, float scale, boolean dark) {
        this.scale = scale;
        this.dark = dark;
        // getClass() on a null reference throws NullPointerException, so a missing font fails here
        // rather than at draw time.
        Typeface font = context.getResources().getFont(R.font.nx_serif);
        font.getClass();
        this.serifTypeface = font;
        Typeface typeface = Typeface.DEFAULT;
        typeface.getClass();
        this.defaultTypeface = typeface;
        // Below API 28 weights 700 and 900 both resolve to DEFAULT_BOLD, and 500 to
        // sans-serif-medium.
        this.mediumTypeface = weightedTypeface(500);
        this.boldTypeface = weightedTypeface(700);
        this.blackTypeface = weightedTypeface(900);
        // These copies read fields assigned above, so they must stay after those assignments.
        this.density = scale;
        this.clear = dark;
        this.titleTypeface = this.serifTypeface;
        this.titleBoldTypeface = this.blackTypeface;
        this.labelTypeface = this.defaultTypeface;
        this.labelBoldTypeface = this.boldTypeface;
    }

    // The same members under the names ScheduleWidgetBuilder reads: the date in the serif face (black in the
    // bold style), the labels in the default face (bold in the bold style).
    public final float density;
    public final boolean clear;
    public final Typeface titleTypeface;
    public final Typeface titleBoldTypeface;
    public final Typeface labelTypeface;
    public final Typeface labelBoldTypeface;

    /**
     * Same sizing rules as createCanvasBitmap; the bitmap and canvas are rewrapped as a ValuePair
     * in that order.
     */
    public static ValuePair createCanvas(float widthF, float heightF) {
        yf1 pair = createCanvasBitmap(widthF, heightF);
        return new ValuePair(pair.g, pair.h);
    }

    public static float baseline(float top, float height, TextPaint textPaint) {
        return centerBaseline(top, height, textPaint);
    }

    public final float inset() {
        return padding();
    }

    public final TextPaint newTextPaint(float size, int color, Typeface typeface) {
        return createTextPaint(size, color, typeface);
    }

    public final void applyStyle(Paint paint) {
        applyShadow(paint);
    }

    /**
     * ascent is negative, so the glyph box is (descent - ascent) tall; the box is centred in the
     * slot and the baseline sits -ascent below its top. Example: top 0, height 20, ascent -10,
     * descent 4 gives box 14, margin 3, baseline 13.
     */
    public static float centerBaseline(float top, float height, TextPaint textPaint) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float descent = fontMetrics.descent;
        float ascent = fontMetrics.ascent;
        return ((height - (descent - ascent)) / 2.0f) + top - ascent;
    }

    /**
     * Sizes are rounded up and clamped to at least 1, because Bitmap.createBitmap rejects a zero
     * width or height. Example: 0.2 becomes 1 and 12.1 becomes 13.
     */
    public static yf1 createCanvasBitmap(float widthF, float heightF) {
        int width = (int) ((float) Math.ceil(widthF));
        if (width < 1) {
            width = 1;
        }
        int height = (int) ((float) Math.ceil(heightF));
        if (height < 1) {
            height = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        return new yf1(bitmap, new Canvas(bitmap));
    }

    // Maps a coordinate of the icon grid (whose origin lies at 26 units) onto the canvas.
    public static final float mapX(float origin, float scale, float x) {
        return origin + ((x - 26.0f) * scale);
    }

    /**
     * With s = iconSize / 56 the grid runs from 26 to 82: x = 26 maps to the origin and x = 82 to
     * origin + iconSize.
     */
    public static final float mapY(float origin, float scale, float y) {
        return origin + ((y - 26.0f) * scale);
    }

    /**
     * From API 28 the exact weight comes from WeightTypefaces.forWeight; older versions can only
     * choose between bold and medium.
     */
    public static Typeface weightedTypeface(int weight) {
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface typeface = Typeface.DEFAULT;
            Typeface weighted = WeightTypefaces.forWeight(weight);
            weighted.getClass();
            return weighted;
        }
        if (weight >= 700) {
            Typeface typeface2 = Typeface.DEFAULT_BOLD;
            typeface2.getClass();
            return typeface2;
        }
        Typeface create = Typeface.create("sans-serif-medium", 0);
        create.getClass();
        return create;
    }

    /**
     * Example: scale 2 in dark mode gives 6 px on each side; light mode adds no padding.
     */
    public final float padding() {
        return this.dark ? this.scale * 3.0f : 0.0f;
    }

    /**
     * hasLoginButton selects both the text and whether the 40-unit icon is drawn above it.
     */
    public final Bitmap renderLabel(boolean hasLoginButton, ThemeStyle theme) {
        long colorStyleFlags = theme.color;
        String text = hasLoginButton ? "\u6253\u5f00\u5b81\u7406\u76d2\u767b\u5f55" : "\u672c\u5b66\u671f\u5df2\u7ed3\u675f";
        Typeface typeface = theme.isBold() ? this.boldTypeface : this.defaultTypeface;
        // Colour 0 is only a placeholder; applyTextStyle sets the real colour on the next line.
        TextPaint paint = createTextPaint(13.0f, 0, typeface);
        applyTextStyle(paint, ArrayChecks.toArgb(colorStyleFlags));
        paint.setTextAlign(Paint.Align.CENTER);
        float textWidth = paint.measureText(text);
        float f = this.scale;
        // Measured text plus 8 units of slack plus padding on both sides. Example: scale 2, text
        // 100 px, dark gives 16 + 100 + 12 = 128 px.
        float width = (8.0f * f) + textWidth + (padding() * 2.0f);
        // With the icon, 72 units hold the 40-unit icon at the top, the 20-unit text slot at the
        // bottom and 12 units between them.
        float height = (hasLoginButton ? f * 72.0f : 20.0f * f) + (padding() * 2.0f);
        yf1 canvasBuffer = createCanvasBitmap(width, height);
        Bitmap bitmap = (Bitmap) canvasBuffer.g;
        Canvas canvas = (Canvas) canvasBuffer.h;
        if (hasLoginButton) {
            float iconSize = 40.0f * f;
            float iconLeft = (width - iconSize) / 2.0f;
            float iconTop = padding();
            // s shrinks the 56-unit icon grid to the 40-unit icon box.
            float s = iconSize / 56.0f;
            Path mobilePath = new Path();
            // The outline runs from (68,31) right to 77, down, across to 31, up, and back right to
            // 56, leaving the top edge open between x 56 and 68.
            mobilePath.moveTo(mapX(iconLeft, s, 68.0f), mapY(iconTop, s, 31.0f));
            mobilePath.lineTo(mapX(iconLeft, s, 77.0f), mapY(iconTop, s, 31.0f));
            mobilePath.lineTo(mapX(iconLeft, s, 77.0f), mapY(iconTop, s, 77.0f));
            mobilePath.lineTo(mapX(iconLeft, s, 31.0f), mapY(iconTop, s, 77.0f));
            mobilePath.lineTo(mapX(iconLeft, s, 31.0f), mapY(iconTop, s, 31.0f));
            mobilePath.lineTo(mapX(iconLeft, s, 56.0f), mapY(iconTop, s, 31.0f));
            Paint strokePaint = new Paint(1);
            strokePaint.setStyle(Paint.Style.STROKE);
            // The stroke scales with s, so it stays 5.5 grid units wide at any size.
            strokePaint.setStrokeWidth(5.5f * s);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            applyTextStyle(strokePaint, ArrayChecks.toArgb(colorStyleFlags));
            canvas.drawPath(mobilePath, strokePaint);
            // The dot colour depends only on theme.highlight; applyShadow never changes colour, so
            // dark mode keeps it.
            int dotColor = theme.highlight ? -670720 : -145662;
            float dotX = mapX(iconLeft, s, 62.0f);
            float dotY = mapY(iconTop, s, 61.0f);
            Paint dotPaint = new Paint(1);
            dotPaint.setColor(dotColor);
            applyShadow(dotPaint);
            canvas.drawCircle(dotX, dotY, s * 5.2f, dotPaint);
        }
        // The text slot is the last 20 units above the bottom padding, whether or not the icon is
        // drawn.
        float textY = centerBaseline((height - padding()) - (20.0f * f), 20.0f * f, paint);
        // x is the bitmap's midpoint because the paint is CENTER-aligned.
        canvas.drawText(text, width / 2.0f, textY, paint);
        return bitmap;
    }

    /**
     * lightColor applies only in light mode; dark mode always uses the fixed colour.
     */
    public final void applyTextStyle(Paint paint, int lightColor) {
        applyShadow(paint);
        paint.setColor(this.dark ? -1 : lightColor);
    }

    public final void applyShadow(Paint paint) {
        if (this.dark) {
            float f = this.scale;
            // Shadow blur is 2 units and it is offset 0.5 units downward; light mode leaves the
            // paint without a shadow.
            paint.setShadowLayer(f * 2.0f, 0.0f, f * 0.5f, 1929379840);
        }
    }

    public final TextPaint createTextPaint(float size, int color, Typeface typeface) {
        TextPaint paint = new TextPaint(129);
        // Size is given in units and multiplied by scale here, so callers pass design sizes such
        // as 13.
        paint.setTextSize(size * this.scale);
        paint.setColor(color);
        paint.setTypeface(typeface);
        return paint;
    }
}
