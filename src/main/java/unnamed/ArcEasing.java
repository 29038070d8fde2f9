/*
 * Moves a point between two corners along a quarter ellipse, or a straight line, over an input
 * range, at even speed along the curve. The constructor picks the arc's orientation from mode and
 * the sign of dy, and measures the arc with 90 one-degree samples. It then builds a 101-entry
 * table that turns percent progress into a fraction of the quarter angle. setProgress must run
 * before getTangentX or getTangentY, because it stores the sine and cosine they read.
 */
package unnamed;

import java.util.Arrays;

public final class ArcEasing {
    public final boolean isLinear;
    public float sinValue;
    public float cosValue;
    public final float arcLength;
    public final float[] lookupTable = new float[101];
    public final float rangeInverse;
    public final float rangeStart;
    public final float startX;
    public final float startY;
    public final float scale;
    public final float direction;
    public final float anchorX;
    public final float anchorY;
    public final float scaledDx;
    public final float scaledDy;
    public final float endX;
    public final float endY;
    public final float rangeEnd;

    public ArcEasing(int mode, float rangeStart, float rangeEnd, float startX, float startY, float endX, float endY) {
        boolean flipped;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        float dx = endX - startX;
        float dy = endY - startY;
        // Mode 1 always flips, mode 4 flips only when dy > 0, and mode 5 only when dy < 0; with
        // start (0,0) and end (10,5), mode 4 flips and direction becomes -1.
        if (mode == 1 || (mode == 4 ? dy > 0.0f : mode == 5 && dy < 0.0f)) {
            flipped = true;
        } else {
            flipped = false;
        }
        this.direction = flipped ? -1.0f : 1.0f;
        this.rangeInverse = 1.0f / (rangeEnd - rangeStart);
        boolean linear = mode == 3;
        // Mode 3, or a dx or dy under 0.001 in size, takes the straight-line branch instead of the
        // ellipse.
        if (!linear && !(Math.abs(dx) < 0.001f) && !(Math.abs(dy) < 0.001f)) {
            this.scaledDx = dx * this.direction;
            this.scaledDy = dy * -this.direction;
            this.anchorX = flipped ? endX : startX;
            this.anchorY = flipped ? startY : endY;
            float width = endX - startX;
            float height = startY - endY;
            // Cumulative arc length sampled at each degree of the quarter ellipse
            float[] arr = m5.b;
            float previousY = height;
            float total = 0.0f;
            float previousX = 0.0f;
            int step = 1;
            while (true) {
                // step*90/90 is simply step degrees, converted to radians, so the loop samples 1
                // through 90 degrees.
                double radians = (float) (step * 90.0 / 90.0 * 0.017453292519943295);
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float x = sin * width;
                float y = cos * height;
                total += (float) Math.hypot(x - previousX, y - previousY);
                arr[step] = total;
                if (step == 90) {
                    break;
                }
                step++;
                previousX = x;
                previousY = y;
            }
            this.arcLength = total;
            // Dividing by the total turns the sums into fractions, so index 90 becomes exactly 1.
            for (int index = 1; index < 91; index++) {
                arr[index] = arr[index] / total;
            }
            // Maps uniform progress steps to angle fractions of equal arc length
            int length = this.lookupTable.length;
            for (int entry = 0; entry < length; entry++) {
                float fraction = entry / 100.0f;
                // A miss returns -(k)-1 for insertion point k, so lower is k-1. A fraction of 0.5
                // between arr[44] and arr[45] returns -46 and gives (44 +
                // (0.5-arr[44])/(arr[45]-arr[44]))/90.
                int binarySearch = Arrays.binarySearch(arr, 0, 91, fraction);
                if (binarySearch >= 0) {
                    this.lookupTable[entry] = binarySearch / 90.0f;
                } else if (binarySearch == -1) {
                    this.lookupTable[entry] = 0.0f;
                } else {
                    int insertion = -binarySearch;
                    int lower = insertion - 2;
                    float lowerValue = arr[lower];
                    this.lookupTable[entry] = (((fraction - lowerValue) / (arr[insertion - 1] - lowerValue)) + lower) / 90.0f;
                }
            }
            // Arc length per unit of input range, used to size the tangent vectors.
            this.scale = this.arcLength * this.rangeInverse;
        } else {
            float hypot = (float) Math.hypot(dy, dx);
            this.arcLength = hypot;
            this.scale = hypot * this.rangeInverse;
            // In this branch the anchor fields hold the per-unit velocity dx and dy times
            // rangeInverse, not a corner point.
            this.anchorX = dx * this.rangeInverse;
            this.anchorY = dy * this.rangeInverse;
            this.scaledDx = Float.NaN;
            this.scaledDy = Float.NaN;
            linear = true;
        }
        this.isLinear = linear;
    }

    public final void setProgress(float f) {
        // When flipped, progress runs back from rangeEnd; with range 0..2 and f = 0.5, it is 0.25
        // normally and (2-0.5)/2 = 0.75 flipped.
        float progress = (this.direction == -1.0f ? this.rangeEnd - f : f - this.rangeStart) * this.rangeInverse;
        float angleFraction = 0.0f;
        if (!(progress <= 0.0f)) {
            angleFraction = 1.0f;
            if (!(progress >= 1.0f)) {
                // Progress 0.253 gives scaled 25.3 and i = 25, taking 30% of the step from entry
                // 25 to 26; since progress < 1, i+1 is at most 100.
                float scaled = progress * 100.0f;
                int i = (int) scaled;
                float lower = this.lookupTable[i];
                angleFraction = ((this.lookupTable[i + 1] - lower) * (scaled - i)) + lower;
            }
        }
        // 1.5707964 is pi/2, so angleFraction 1 maps to a quarter turn.
        double d = angleFraction * 1.5707964f;
        this.sinValue = (float) Math.sin(d);
        this.cosValue = (float) Math.cos(d);
    }

    public final float getTangentX() {
        float x = this.scaledDx * this.cosValue;
        float hypot = (float) Math.hypot(x, -this.scaledDy * this.sinValue);
        // The direction from the ellipse derivative is rescaled so that its length equals scale.
        float factor = this.scale / hypot;
        return x * this.direction * factor;
    }

    public final float getTangentY() {
        float x = this.scaledDx * this.cosValue;
        float y = -this.scaledDy * this.sinValue;
        float hypot = (float) Math.hypot(x, y);
        float factor = this.scale / hypot;
        return y * this.direction * factor;
    }
}
