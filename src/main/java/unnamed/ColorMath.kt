/*
 * Unwraps a packed Long colour into a Compose Color and reads or converts it; results that are
 * colours go back out as packed Longs. toULong keeps the bit pattern, so the unpacking loses
 * nothing.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Helpers on packed Compose colours. */
object ColorMath {
    /**
     * Text is Color's own toString form.
     */
    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()

    /** The colour converted into space, packed. */
    @JvmStatic
    fun convert(color: Long, space: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
        Color(color.toULong()).convert(space).value.toLong()

    /**
     * Channels are read in the colour's own colour space; nothing is converted to sRGB first.
     */
    @JvmStatic
    fun red(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun green(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun blue(color: Long): Float = Color(color.toULong()).blue

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    /**
     * Returns the same value as alpha.
     */
    @JvmStatic
    fun alphaOf(color: Long): Float = Color(color.toULong()).alpha

    /** The colour (converted to sRGB) with another alpha. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long =
        Color(color.toULong()).convert(androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb).copy(alpha = alpha).value.toLong()
}
