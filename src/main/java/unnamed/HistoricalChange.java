/*
 * Immutable sample of one change: an uptime timestamp, a position, a scale factor, a pan offset
 * and a time offset, with a readable toString.
 */
package unnamed;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long timeOffset;

    /**
     * Arguments map in order to uptimeMillis, position, scaleFactor, panOffset and timeOffset.
     */
    public HistoricalChange(long l, long l2, float f, long l3, long l4) {
        this.uptimeMillis = l;
        this.position = l2;
        this.scaleFactor = f;
        this.panOffset = l3;
        this.timeOffset = l4;
    }

    @Override
    public final String toString() {
        // position and panOffset are rendered through MathUtils.formatOffset rather than appended
        // as raw long numbers; timeOffset is not part of the text.
        String positionText = MathUtils.formatOffset(this.position);
        String panOffsetText = MathUtils.formatOffset(this.panOffset);
        StringBuilder stringBuilder = new StringBuilder("HistoricalChange(uptimeMillis=");
        stringBuilder.append(this.uptimeMillis);
        stringBuilder.append(", position=");
        stringBuilder.append(positionText);
        stringBuilder.append(", scaleFactor=");
        stringBuilder.append(this.scaleFactor);
        stringBuilder.append(", panOffset=");
        stringBuilder.append(panOffsetText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
