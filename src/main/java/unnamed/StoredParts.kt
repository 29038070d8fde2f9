// Types held inside AppState that no helper's name list covers: the two setting modes, the notice quote and a calendar holiday.
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Course colours: the app's palette, or CalendarSettings.customColors. */
@Serializable
@SerialName("com.qy.nxistbox.data.store.ColorMode")
enum class ColorMode { AUTO, CUSTOM }

/**
 * Class times (ChineseDateUtil.getBusinessHours): by season, summer table always, standard table
 * always, or CalendarSettings.customTimes.
 */
@Serializable
@SerialName("com.qy.nxistbox.data.store.TimeTableMode")
enum class TimeTableMode { AUTO, SUMMER, WINTER, CUSTOM }

/** The quote a notice may carry. */
@Serializable
@SerialName("com.qy.nxistbox.data.model.QuoteData")
data class QuoteData(
    @JvmField val text: String = "",
    @JvmField val source: String = "",
)

/** A named run of days of the school calendar (a holiday), ISO dates from and to inclusive. */
@Serializable
@SerialName("com.qy.nxistbox.data.model.NamedDateRange")
data class NamedDateRange(
    @JvmField val name: String,
    @JvmField val from: String,
    @JvmField val to: String,
)
