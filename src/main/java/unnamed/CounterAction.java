package unnamed;

/**
 * Kind 0 adds 1 to the counter field and raises peak to match if it falls below. Any other kind
 * subtracts 1 and lowers peak to match if it lies above. Example: counter 2 and peak 5,
 * incremented, gives 3 and 5, while counter 3 and peak 3, decremented, gives 2 and 2.
 */
public final class CounterAction implements Supplier {
    public final byte kind;
    public final IntState counter;
    public final IntState peak;

    public CounterAction(IntState counter, IntState counter2, byte b) {
        this.kind = b;
        this.counter = counter;
        this.peak = counter2;
    }

    @Override
    public final Object invoke() {
        byte pk = this.kind;
        Unit unit = Unit.INSTANCE;
        IntState count = this.peak;
        IntState peak = this.counter;
        switch (pk) {
            case 0:
                peak.set(peak.get() + 1);
                if (count.get() < peak.get()) {
                    count.set(peak.get());
                }
                return unit;
            default:
                peak.set(peak.get() - 1);
                if (count.get() > peak.get()) {
                    count.set(peak.get());
                }
                return unit;
        }
    }
}
