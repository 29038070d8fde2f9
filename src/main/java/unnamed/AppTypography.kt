// Helpers of the app's typography (TextStyleSet): TextStyle building and copying (Style), font weights (Tone), families (FontFamilies).
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.qy.nxistbox.R

/**
 * Builds and copies TextStyles from Java. `mask` has a bit per parameter of TextStyle's full
 * constructor (0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 6 fontFeatureSettings,
 * 7 letterSpacing, 12 textDecoration, 17 lineHeight, 20 lineHeightStyle ...); a set bit keeps the
 * default, a clear bit takes the value given.
 */
object Style {
    private fun given(mask: Int, bit: Int) = (mask and (1 shl bit)) == 0

    /** A packed TextUnit (type in bits 32..39, float in the low 32 bits) back as a TextUnit. */
    private fun unit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** Line height style of every app style: text centred in its line, no trimming. */
    @JvmStatic
    fun lineHeightStyle(): LineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

    @JvmStatic
    fun create(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        unused: Int, lineHeight: Long, lineHeightStyle: LineHeightStyle?, mask: Int,
    ): TextStyle = TextStyle(
        color = if (given(mask, 0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(mask, 1)) unit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(mask, 2)) fontWeight else null,
        fontFamily = if (given(mask, 5)) fontFamily else null,
        letterSpacing = if (given(mask, 7)) unit(letterSpacing) else TextUnit.Unspecified,
        lineHeight = if (given(mask, 17)) unit(lineHeight) else TextUnit.Unspecified,
        lineHeightStyle = if (given(mask, 20)) lineHeightStyle else null,
    )

    /**
     * Copies a style. The app's calls set only fontFeatureSettings (tabular figures, for times
     * and version numbers) or textDecoration (an underline, for links); their values were lost in
     * the compiled code and are restored here.
     */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, textDecoration: TextDecoration?, mask: Int,
    ): TextStyle = style.copy(
        color = if (given(mask, 0)) Color(color.toULong()) else style.color,
        fontSize = if (given(mask, 1)) unit(fontSize) else style.fontSize,
        fontWeight = if (given(mask, 2)) fontWeight else style.fontWeight,
        fontFamily = if (given(mask, 5)) fontFamily else style.fontFamily,
        fontFeatureSettings = if (given(mask, 6)) "tnum" else style.fontFeatureSettings,
        letterSpacing = if (given(mask, 7)) unit(letterSpacing) else style.letterSpacing,
        textDecoration = if (given(mask, 12)) textDecoration ?: TextDecoration.Underline else style.textDecoration,
        lineHeight = if (given(mask, 17)) unit(lineHeight) else style.lineHeight,
    )

    /** Same as [copy] (AboutScreenContent's name). */
    @JvmStatic
    fun copyOf(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, textDecoration: TextDecoration?, mask: Int,
    ): TextStyle = copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textDecoration, mask)
}

/** Font weights of the app's styles, lightest to heaviest: MUTED, SECONDARY, TERTIARY, PRIMARY. */
object Tone {
    @JvmField val MUTED: FontWeight = FontWeight.Normal
    @JvmField val SECONDARY: FontWeight = FontWeight.Medium
    @JvmField val TERTIARY: FontWeight = FontWeight.SemiBold
    @JvmField val PRIMARY: FontWeight = FontWeight.Bold
}

/** Font families of the app's styles. */
object FontFamilies {
    @JvmField val DEFAULT: FontFamily = FontFamily.Default

    /** The app's serif (res/font/nx_serif.ttf), for headings in the ink style. */
    @JvmField val SERIF: FontFamily = FontFamily(Font(R.font.nx_serif))

    /** The system serif, for titleLarge in the ink style. */
    @JvmField val ALT: FontFamily = FontFamily.Serif
}
