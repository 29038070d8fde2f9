/*
 * Holds a first and last time plus a changed flag. mergeWith builds a new summary from
 * MathUtils.min of the first times, the larger last time, and either flag.
 */
package unnamed;

public final class RangeSummary {
    public final long firstTime;
    public final long lastTime;
    public final boolean changed;

    public RangeSummary(long l, long l2, boolean changed) {
        this.firstTime = l;
        this.lastTime = l2;
        this.changed = changed;
    }

    public final RangeSummary mergeWith(RangeSummary other) {
        return new RangeSummary(MathUtils.min(this.firstTime, other.firstTime), Math.max(this.lastTime, other.lastTime), this.changed || other.changed);
    }
}
