package unnamed

import androidx.compose.ui.graphics.Color

/** Helpers on packed Compose colours. */
object ColorMath {
    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()
}
