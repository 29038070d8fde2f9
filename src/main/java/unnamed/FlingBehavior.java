/*
 * Scroll contract in which implementations consume scroll deltas, run flings under a mutate
 * priority and report whether a scroll is in progress. Both scroll directions are allowed unless
 * overridden.
 */
package unnamed;

public interface FlingBehavior {
    default boolean canScrollBackward() {
        return true;
    }

    default boolean canScrollForward() {
        return true;
    }

    Object performFling(MutatePriority mutatePriority, CoroutineFunction2 function2, Continuation continuation);

    float consumeScroll(float delta);

    boolean isScrollInProgress();
}
