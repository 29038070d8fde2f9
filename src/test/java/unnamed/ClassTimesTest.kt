package unnamed

import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** ThemeHelper's class-time rules (the Settings pane's 上课时间): a new section length, bad times, unchanged sections. */
class ClassTimesTest {
    private fun section(index: Int, start: String, end: String) = SectionTime(index, LocalTime.parse(start), LocalTime.parse(end))

    @Test
    fun aNewLengthKeepsTheGapsOrTheStarts() {
        val times = listOf(section(1, "08:00", "08:45"), section(2, "08:55", "09:40"))
        assertEquals(listOf(section(1, "08:00", "08:40"), section(2, "08:50", "09:30")), ThemeHelper.shiftSchedule(times, 40, true))
        assertEquals(listOf(section(1, "08:00", "08:40"), section(2, "08:55", "09:35")), ThemeHelper.shiftSchedule(times, 40, false))
        // Sections that run into the next one, and lengths outside 10 to 120 minutes, give nothing.
        assertNull(ThemeHelper.shiftSchedule(times, 60, false))
        assertNull(ThemeHelper.shiftSchedule(times, 5, true))
        // Sections are compared by position, as far as the shorter list goes.
        assertEquals(1, ThemeHelper.countUnchanged(listOf(times[0]), times))
    }
}
