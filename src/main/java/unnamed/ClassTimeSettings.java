package unnamed;

/** The class-time setting ("上课时间"): startTime is the first class start in minutes after midnight. */
public final class ClassTimeSettings {
    public final int startTime;

    public ClassTimeSettings(int startTime) {
        this.startTime = startTime;
    }
}
