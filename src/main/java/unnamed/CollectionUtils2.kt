package unnamed

import kotlin.math.roundToInt as roundToIntImpl

/** Outlined helpers of the stdlib and Compose, merged under one name. */
object CollectionUtils2 {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToIntImpl()
}
