/*
 * Builds StateRequests and resolves each against a cached StateRecord. The cache is reused when it
 * still fits; otherwise a LiveState, FactoryState or ValueState is created.
 */
package unnamed;

public abstract class StateHolder {

    public final DerivedValueHolder store;

    public StateHolder(Producer producer) {
        store = new DerivedValueHolder(producer);
    }

    public StateRequest createState(Object value) {
        return new StateRequest(this, value, value == null, null, null, true);
    }

    public StateRecord getStore() {
        return store;
    }

    public final StateRequest createSnapshot(FactoryFunction factory) {
        return new StateRequest(this, null, false, null, factory, false);
    }

    /**
     * A LiveState is reused for any writable request and gets the new value written into it. A
     * ValueState is reused only for a non-writable request that forces an update or has an initial
     * value, and whose value equals the cached one. A FactoryState is reused only when the factory
     * is the same reference.
     */
    public final StateRecord resolveState(StateRequest request, StateRecord cached) {
        StateRecord result = null;

        if (cached instanceof LiveState) {
            if (request.writable) {
                LiveState live = (LiveState) cached;
                result = live;
                live.value.setValue(request.getValue());
            }
        } else if (cached instanceof ValueState) {
            if ((request.forceUpdate || request.initial != null) && !request.writable) {
                Object value = request.getValue();
                ValueState typed = (ValueState) cached;
                if (EqualityUtils.valuesEqual(value, typed.value)) {
                    result = cached;
                }
            }
        } else if (cached instanceof FactoryState) {
            if (request.factory == ((FactoryState) cached).factory) {
                result = cached;
            }
        }

        if (result != null) {
            return result;
        }

        if (request.writable) {
            Object initial = request.initial;
            ContextProvider requested = request.provider;
            // A request without a provider falls back to Policies.DEFAULT.
            ContextProvider provider = requested == null ? Policies.DEFAULT : requested;
            MutableValue value = new MutableValue(initial, provider);
            return new LiveState(value);
        } else {
            FactoryFunction factory = request.factory;
            if (factory != null) {
                return new FactoryState(factory);
            }
            return new ValueState(request.getValue());
        }
    }
}
