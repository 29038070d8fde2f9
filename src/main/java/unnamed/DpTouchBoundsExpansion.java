/*
 * Value type for a touch-bounds expansion whose sides are fixed constants: start and end 10, top
 * and bottom 40, and layout-direction aware. Its equals, hashCode and toString all work from those
 * constants and not from fields.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DpTouchBoundsExpansion && DpValues.areEqual(10.0f, 10.0f) && DpValues.areEqual(40.0f, 40.0f) && DpValues.areEqual(10.0f, 10.0f) && DpValues.areEqual(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + HashUtils.mixFloat(40.0f, HashUtils.mixFloat(10.0f, HashUtils.mixFloat(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return HashUtils.builderOf("DpTouchBoundsExpansion(start=", DpValues.format(10.0f), ", top=", DpValues.format(40.0f), ", end=") + DpValues.format(10.0f) + ", bottom=" + DpValues.format(40.0f) + ", isLayoutDirectionAware=true)";
    }
}
