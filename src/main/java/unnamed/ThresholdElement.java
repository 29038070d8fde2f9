/*
 * Modifier element that carries a float threshold and an enabled flag into a ThresholdNode. create
 * copies both values into a new node, and update overwrites them on an existing one. Equality and
 * hash use exactly these two values.
 */
package unnamed;

public final class ThresholdElement extends ModifierNodeElement {
    public final boolean enabled;
    public final float threshold;

    /**
     * Constructor takes the threshold first and the flag second, the reverse of the field order.
     */
    public ThresholdElement(float f, boolean z) {
        this.threshold = f;
        this.enabled = z;
    }

    @Override
    public final ModifierNode create() {
        ThresholdNode node = new ThresholdNode();
        node.threshold = this.threshold;
        node.enabled = this.enabled;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        ThresholdElement time;
        if (this == other) {
            return true;
        }
        if (other instanceof ThresholdElement) {
            time = (ThresholdElement) other;
        }
        else {
            time = null;
        }

        if (time == null) {
            return false;
        }

        // Float.compare matches Float.hashCode: NaN equals itself, and 0.0f and -0.0f differ.
        return Float.compare(this.threshold, time.threshold) == 0 && this.enabled == time.enabled;
    }

    @Override
    public final int hashCode() {
        int threshold_hash = Float.hashCode(this.threshold);
        int final_hash = 31 * threshold_hash;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the result
        // equals 31 * Float.hashCode(threshold) + Boolean.hashCode(enabled).
        final_hash += (this.enabled ? 1231 : 1237);
        return final_hash;
    }

    @Override
    public final void update(ModifierNode node) {
        ThresholdNode mod = (ThresholdNode) node;
        // Both values are assigned unconditionally, with no invalidation call.
        mod.threshold = this.threshold;
        mod.enabled = this.enabled;
    }
}
