/*
 * Callback that exposes a RunContext and accepts a result through resumeWith.
 */
package unnamed;

public interface Resumable {

    RunContext getContext();

    void resumeWith(Object obj);
}
