/*
 * Evaluates a transfer curve chosen by type. Types 0, 1, 4 and 5 delegate to ThemeColors forward
 * and inverse functions. Types 2 and 3 are piecewise curves that are linear below threshold and a
 * power curve above it. Type 6 and every other value evaluate the inverses of 2 and 3. All
 * parameters come from one TransferParams, read on each call.
 */
package unnamed;

public final class TransferCurve implements TransferFunction {

    public final byte type;
    public final TransferParams params;

    public TransferCurve(TransferParams params, byte type) {
        this.type = type;
        this.params = params;
    }

    @Override
    public final double evaluate(double x) {
        byte type = this.type;
        TransferParams p = this.params;
        switch (type) {
            case 0: {
                float[] table = ThemeColors.table;
                return ThemeColors.extendedForward(p, x);
            }
            case 1: {
                float[] table = ThemeColors.table;
                return ThemeColors.extendedInverse(p, x);
            }
            case 2: {
                double scale = p.scale;
                double offset = p.offset;
                double linearSlope = p.linearSlope;
                double threshold = p.threshold;
                double gamma = p.gamma;
                // Example with scale 1, offset 0, slope 0.5, threshold 0.2, gamma 2: x = 0.1 gives
                // 0.05 and x = 0.5 gives 0.25.
                return x >= threshold ? Math.pow((scale * x) + offset, gamma) : linearSlope * x;
            }
            case 3: {
                double scale = p.scale;
                double offset = p.offset;
                double linearSlope = p.linearSlope;
                double threshold = p.threshold;
                double powerOffset = p.powerOffset;
                double linearOffset = p.linearOffset;
                double gamma = p.gamma;
                // Same as type 2, with powerOffset added above the threshold and linearOffset
                // added below it.
                return x >= threshold ? Math.pow((scale * x) + offset, gamma) + powerOffset : (linearSlope * x) + linearOffset;
            }
            case 4: {
                float[] table = ThemeColors.table;
                return ThemeColors.alternateForward(p, x);
            }
            case 5: {
                float[] table = ThemeColors.table;
                return ThemeColors.alternateInverse(p, x);
            }
            case 6: {
                double scale = p.scale;
                double offset = p.offset;
                double linearSlope = p.linearSlope;
                double threshold = p.threshold;
                double gamma = p.gamma;
                // The threshold is moved into output space as threshold * linearSlope. With the
                // type 2 example, 0.25 returns 0.5 and 0.05 returns 0.1.
                return x >= threshold * linearSlope ? (Math.pow(x, 1.0d / gamma) - offset) / scale : x / linearSlope;
            }
            default: {
                double scale = p.scale;
                double offset = p.offset;
                double linearSlope = p.linearSlope;
                double threshold = p.threshold;
                double powerOffset = p.powerOffset;
                double linearOffset = p.linearOffset;
                double gamma = p.gamma;
                // Inverse of type 3: each branch subtracts its offset first, then undoes the power
                // or the slope.
                return x >= threshold * linearSlope ? (Math.pow(x - powerOffset, 1.0d / gamma) - offset) / scale : (x - linearOffset) / linearSlope;
            }
        }
    }
}
