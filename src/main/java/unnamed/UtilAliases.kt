// xn2 and wt1: the obfuscated names of BitmaskUtils and ChineseDateUtil used by ComposeUtilsKt.kt (out of the build until those two compile); AppLog: SyncLog as NoticeFetcher.kt calls it.
package unnamed

import java.time.LocalDate

/** The run log (SyncLog) under the name NoticeFetcher.kt uses. */
typealias AppLog = SyncLog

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
