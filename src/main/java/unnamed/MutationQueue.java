/*
 * Holds at most one current p61 in an AtomicReference. acquire installs a new mutation unless the
 * current one compares higher, and sends a gb0 to the mutation it replaces.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationQueue {
    public final AtomicReference current = new AtomicReference(null);
    public final w61 completion = new w61();

    public final void acquire(p61 mutation) {
        while (true) {
            AtomicReference current = this.current;
            p61 previous = (p61) current.get();
            // A new a that compares lower than the current one throws; an equal or higher a
            // replaces it. Example: current 2 and new 1 throws CancellationException.
            if (previous != null && mutation.a.compareTo(previous.a) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            // compareAndSet is retried while the reference still holds previous. If another thread
            // changed it, the outer loop rereads the value and redoes the priority check.
            do {
                if (current.compareAndSet(previous, mutation)) {
                    if (previous != null) {
                        // The replaced mutation's b receives the gb0 only after the swap succeeds.
                        previous.b.c(new gb0("Mutation interrupted", (byte) 0));
                    }
                    return;
                }
            } while (current.get() == previous);
        }
    }
}
