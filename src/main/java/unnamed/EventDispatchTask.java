/*
 * Runnable that, when run, passes its stored event type and payload to the target's listener cast
 * to DispatchListener. The constructor narrows the int type to a byte, so 300 would be stored as
 * 44.
 */
package unnamed;

public final class EventDispatchTask implements Runnable {
    public final DispatchTarget target;
    public final byte eventType;
    public final Object payload;

    public EventDispatchTask(DispatchTarget target, int eventType, Object payload) {
        this.target = target;
        this.eventType = (byte) eventType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ((DispatchListener) target.listener).dispatch(eventType, payload);
    }
}
