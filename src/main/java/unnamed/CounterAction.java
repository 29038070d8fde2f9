/*
 * A no-argument action over two int states. Kind 0 increments counter and then raises peak to
 * counter if peak is lower; any other kind decrements counter and then lowers peak to counter if
 * peak is higher. Example: with counter 3 and peak 5, kind 0 gives 4 and 5, while another kind
 * gives 2 and 2.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterAction implements Function0 {
    public final byte kind;
    public final MutableIntState counter;
    public final MutableIntState peak;

    public CounterAction(MutableIntState counter, MutableIntState counter2, byte b) {
        this.kind = b;
        this.counter = counter;
        this.peak = counter2;
    }

    @Override
    public final Object invoke() {
        byte pk = this.kind;
        Unit unit = Unit.INSTANCE;
        // The local names are swapped: count holds the peak field, and peak holds the counter
        // field.
        MutableIntState count = this.peak;
        MutableIntState peak = this.counter;
        switch (pk) {
            case 0:
                peak.setIntValue(peak.getIntValue() + 1);
                if (count.getIntValue() < peak.getIntValue()) {
                    count.setIntValue(peak.getIntValue());
                }
                return unit;
            default:
                peak.setIntValue(peak.getIntValue() - 1);
                if (count.getIntValue() > peak.getIntValue()) {
                    count.setIntValue(peak.getIntValue());
                }
                return unit;
        }
    }
}
