/*
 * Connect plan standing for an attempt that has already failed. Both connect steps return one
 * result, built once from the throwable, and the plan never reports ready.
 */
package unnamed;

public final class FailedCall implements ConnectPlan {

    public final ConnectResult result;



    public FailedCall(Throwable th) {

        this.result = new ConnectResult(this, th, 2);

    }



    @Override
    public final ConnectPlan retry() {

        // Retry, cancel and handleSuccess each throw IllegalStateException for this plan.
        throw new IllegalStateException("unexpected retry");

    }



    @Override
    public final ConnectResult connectTcp() {

        return this.result;

    }



    @Override
    public final void cancel() {

        throw new IllegalStateException("unexpected cancel");

    }



    @Override
    public final PooledConnection handleSuccess() {

        throw new IllegalStateException("unexpected call");

    }



    @Override
    public final boolean isReady() {

        return false;

    }



    @Override
    public final ConnectResult connectTls() {

        return this.result;

    }

}
