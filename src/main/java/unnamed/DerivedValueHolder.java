/*
 * Wraps a ye0 supplier in a LazyValue and answers every read with that value, whatever node is
 * passed.
 */
package unnamed;

public final class DerivedValueHolder implements ValueSource {

    public final LazyValue state;

    public DerivedValueHolder(ye0 supplier) {
        this.state = new LazyValue(supplier);
    }

    @Override
    public final Object read(zh1 node) {
        return this.state.getValue();
    }
}
