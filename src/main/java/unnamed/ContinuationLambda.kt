/*
 * Suspending ScopedDensity helpers: one awaits a start mode, the other loops forever, passing each
 * run's failure flag to a consumer.
 */
package unnamed

internal suspend fun ScopedDensity.startBlock(start: CoroutineStart): Any =
    CoroutineCall.await(this, start)

internal suspend fun ScopedDensity.pump(consumer: Consumer<Boolean>) {
    while (true) {
        val result = runWithMode(CoroutineStart.Initial)
        consumer.accept(!ResultChecks.isSuccess(result))
    }
}
