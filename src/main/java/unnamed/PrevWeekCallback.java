package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

/**
 * Section stepper actions of the course editor that move one section alone. Kind 0: the start
 * section one earlier ("提前一节", not below 1); kind 1: the end section one later ("推后一节", not
 * above 10).
 */
public final class PrevWeekCallback implements Function0 {
    public final MutableIntState section;
    public final byte kind;

    public PrevWeekCallback(MutableIntState section, byte kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int value = this.section.getIntValue();
        if (this.kind == 0) {
            this.section.setIntValue(Math.max(1, value - 1));
        } else {
            this.section.setIntValue(Math.min(10, value + 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
