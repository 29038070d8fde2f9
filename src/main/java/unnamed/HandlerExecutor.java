/*
 * Executor that posts each command to an Android Handler. A null command fails with
 * NullPointerException before posting, and a false return from post becomes a
 * RejectedExecutionException.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        command.getClass();
        Handler handler = this.handler;
        if (handler.post(command)) {
            return;
        }
        throw new RejectedExecutionException(handler + " is shutting down");
    }
}
