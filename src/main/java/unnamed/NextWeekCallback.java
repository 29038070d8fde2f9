package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

/**
 * Section stepper actions of the course editor that keep start <= end. Kind 0 (section = start,
 * other = end): the start one later, pushing the end along; kind 1 (section = end, other = start):
 * the end one earlier, pulling the start along.
 */
public final class NextWeekCallback implements Function0 {
    public final MutableIntState section;
    public final MutableIntState other;
    public final byte kind;

    public NextWeekCallback(MutableIntState section, MutableIntState other, byte kind) {
        this.section = section;
        this.other = other;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            int start = Math.min(10, this.section.getIntValue() + 1);
            this.section.setIntValue(start);
            if (this.other.getIntValue() < start) {
                this.other.setIntValue(start);
            }
        } else {
            int end = Math.max(1, this.section.getIntValue() - 1);
            this.section.setIntValue(end);
            if (this.other.getIntValue() > end) {
                this.other.setIntValue(end);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
