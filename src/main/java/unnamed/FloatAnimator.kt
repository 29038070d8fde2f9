/*
 * Runs a decay animation that starts from the initial velocity and returns the velocity still
 * unconsumed. FlingStep receives the shared holders, so whatever it writes into velocityLeft
 * becomes the result.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlin.math.abs

class FloatAnimator(
    private val initialVelocity: Float,
    private val owner: HostHolder,
    private val scope: Bounds,
) {
    suspend operator fun invoke(): Float {
        // Speeds of 1 or less skip the animation and are returned unchanged.
        if (abs(initialVelocity) > 1F) {
            val velocityLeft = FloatHolder()
            velocityLeft.value = initialVelocity
            val lastValue = FloatHolder()
            val state = animationState(0F, initialVelocity)
            try {
                state.animateDecay(owner.decaySpec, false, FlingStep(lastValue, scope, velocityLeft, owner))
            } catch (_: CancellationException) {
                // 被取消时取动画当前的速度
                velocityLeft.value = state.velocity
            }

            return velocityLeft.value
        }

        return initialVelocity
    }
}
