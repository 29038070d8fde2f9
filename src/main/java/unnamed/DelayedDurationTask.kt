/*
 * Splits a fling velocity between a nested dispatcher and the owner's own fling, and returns how
 * much all of them consumed together.
 */
package unnamed

class DelayedDurationTask(private val owner: OrientationHolder) {
    /** 依次分发惯性前、执行惯性、分发惯性后，返回被消费的速度。 */
    suspend operator fun invoke(available: FlingVelocity): FlingVelocity {
        val preConsumed = owner.dispatcher.dispatchPreFling(available)
        val afterPre = available - preConsumed
        val left = owner.fling(afterPre)
        val postConsumed = owner.dispatcher.dispatchPostFling(afterPre - left, left)
        // Result is the available velocity minus what stays unconsumed after post-fling. For
        // example, 10 available and 2 taken before the fling leave 8. If the fling leaves 3 and
        // post-fling takes 1, the result is 10 - (3 - 1) = 8.
        return available - (left - postConsumed)
    }
}
