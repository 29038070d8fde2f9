/*
 * Suspend lambda that resets a ResetHolder. It cancels the timeline's job, marks the holder not
 * running, recomputes a value from the stored input, and publishes that value to both the
 * timeline's value state and the display state. invoke builds a fresh instance bound to the given
 * completion and runs its body directly.
 */
package unnamed;

public final class ResetStateSuspend extends SuspendLambdaBase implements Consumer {
    public final ResetHolder state;
    public final Object input;

    public ResetStateSuspend(ResetHolder state, Object input, Resumable completion) {
        super(1, completion);
        this.state = state;
        this.input = input;
    }

    @Override
    public Object invoke(Object obj) {
        Resumable completion = (Resumable)obj;
        ResetStateSuspend resetStateSuspend = new ResetStateSuspend(this.state, this.input, completion);
        UnitValue unitValue = UnitValue.INSTANCE;
        resetStateSuspend.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any state is touched.
        ResultUtilsKt.throwOnFailure(obj);
        ResetHolder resetHolder = this.state;
        Timeline timeline = resetHolder.timeline;
        timeline.job.cancel();
        timeline.lastFrame = Long.MIN_VALUE;
        resetHolder.running.setValue(Boolean.FALSE);
        // The same computed object goes to both states below, so the timeline and the display show
        // one value.
        Object obj2 = resetHolder.compute(this.input);
        timeline.valueState.setValue(obj2);
        resetHolder.display.setValue(obj2);
        return UnitValue.INSTANCE;
    }
}
