// xn2 and wt1: BitmaskUtils and ChineseDateUtil under the names ComposeUtilsKt.kt calls.
package unnamed

import java.time.LocalDate

object xn2 {
    /** Week numbers whose bits are set. */
    @JvmStatic
    fun d(bitmask: Long): List<*> = BitmaskUtils.bitmaskToList(bitmask)
}

object wt1 {
    /** "一" .. "日". */
    @JvmField
    val a: List<*> = ChineseDateUtil.weekdayNumerals

    /** The section times that apply on date. */
    @JvmStatic
    fun m(settings: CalendarSettings, date: LocalDate): List<*> = ChineseDateUtil.getBusinessHours(settings, date)
}
