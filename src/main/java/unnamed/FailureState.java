/*
 * Failed state that keeps its cause and passes Integer.MAX_VALUE to the StateBase constructor.
 */
package unnamed;

public final class FailureState extends StateBase {
    public final Throwable cause;

    public FailureState(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
