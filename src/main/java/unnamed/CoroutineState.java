/*
 * Holds the state of a suspended call to the owner's collect method. Resuming stores the result,
 * sets the top bit of label and calls collect again with this same state object.
 */
package unnamed;

public final class CoroutineState extends Continuation2 {

    public Object result;

    public int label;

    public final ChannelSource owner;

    public ScopeEntry current;

    public PendingReceive pending;

    public int index;



    public CoroutineState(ChannelSource owner, Continuation continuation) {

        super(continuation);

        this.owner = owner;

    }



    @Override
    public final Object resumeWith(Object obj) {

        this.result = obj;

        // The top bit flags the state as resumed for collect, which receives this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;

        return this.owner.collect(null, this);

    }

}
