/*
 * Context entry that receives the running context and a throwable, and may throw from onError.
 */
package unnamed;

public interface FailureHandler extends ContextEntry {

    void onError(RunContext context, Throwable throwable) throws Throwable;
}
