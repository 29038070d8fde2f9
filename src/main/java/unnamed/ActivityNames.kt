// kotlin.Result's failure box and the activity transition call, under the names AddWidgetActivity uses.
package unnamed

import android.app.Activity
import android.os.Build

/** kotlin.Result.Failure: a caught exception kept as a value (runCatching). */
class FailureResult(@JvmField val exception: Throwable)

object ResultUnwrapper {
    /** The exception of a FailureResult, else null (Result.exceptionOrNull). */
    @JvmStatic
    fun unwrap(result: Any?): Throwable? = (result as? FailureResult)?.exception
}

object TransitionHelper {
    /** Closes the activity without animation (API 34 overrideActivityTransition). */
    @JvmStatic
    fun disableAnimation(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        }
    }
}
