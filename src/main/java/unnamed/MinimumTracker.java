package unnamed;

/**
 * minimum must be set before the first track call, because comparing an enum with null throws.
 */
public final class MinimumTracker {

    public LifecycleState minimum;

    public EventObserver delegate;

    // While the observer runs, the minimum is lowered to the event's target state if that is lower;
    // afterwards it is set to the target state.
    public final void track(Owner owner, LifecycleEvent event) {
        LifecycleState newState = event.targetState();
        LifecycleState currentMin = this.minimum;
        this.minimum = newState.compareTo(currentMin) < 0 ? newState : currentMin;
        this.delegate.onStateChanged(owner, event);
        this.minimum = newState;
    }
}
