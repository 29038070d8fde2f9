/*
 * Continuation state for owner.loadSettings: invokeSuspend stores the resume result, sets the sign
 * bit of label and calls loadSettings again with this object.
 */
package unnamed;

public final class RetryableContinuation extends Continuation {
    public SettingsHolder delegate;
    public Object result;
    public int label;
    public final SettingsHolder owner;

    public RetryableContinuation(SettingsHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.loadSettings(this);
    }
}
