// The app's own theme: ThemeStyle (also s91) with its factory u91, the typography TextStyleSet and the locals v91.
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextStyle

/**
 * The app's colour theme (not material3's ColorScheme). Colours are Compose Color values in their
 * packed Long form, as the callers pass them on. [style] is the chosen style id, [night] says
 * whether the dark variant is in use, and [bold] marks the bold style: heavier type in the sans
 * family, rounder corners, hard offset shadows, and a tinted fill for selected items.
 */
class ThemeStyle(
    @JvmField val style: StyleId,
    @JvmField val night: Boolean,
    /** Page background; also the text colour on an ink-filled item. */
    @JvmField val background: Long,
    /** Sheets, cards and unselected cells. */
    @JvmField val surface: Long,
    /** Main text and accent colour. */
    @JvmField val ink: Long,
    /** Secondary text: labels, times, subtitles. */
    @JvmField val secondary: Long,
    /** Placeholders and the faintest text. */
    @JvmField val hint: Long,
    /** Hairline borders and dividers. */
    @JvmField val border: Long,
    /** Muted fill, e.g. behind removed timetable entries. */
    @JvmField val muted: Long,
    /** Course colours, shown six per row in the colour picker. */
    @JvmField val palette: List<CourseTint>,
    /** Fill of a selected item in the bold style. */
    @JvmField val selectedFill: Long,
    /** Destructive actions ("删除这门课") and the current-time mark. */
    @JvmField val error: Long,
    @JvmField val bold: Boolean,
) {
    // The same colours under the names their callers read.
    @JvmField val titleColor: Long = ink
    @JvmField val textColor: Long = ink
    @JvmField val accent: Long = ink
    @JvmField val color: Long = ink
    @JvmField val borderStrong: Long = ink
    @JvmField val labelColor: Long = secondary
    @JvmField val subtitleColor: Long = secondary
    @JvmField val secondaryVisited: Long = secondary
    @JvmField val secondaryCurrent: Long = hint
    @JvmField val hintColor: Long = hint
    @JvmField val errorColor: Long = error
    @JvmField val outlineColor: Long = surface
    @JvmField val outline: Long = selectedFill
    @JvmField val shape: Long = error
    @JvmField val dotColor: Long = border
    @JvmField val highlight: Boolean = night
    @JvmField val inverted: Boolean = night
    @JvmField val lightColor: Long = PAPER
    @JvmField val darkColor: Long = INK

    /** The bold style (the flag `a()`). */
    fun isBold(): Boolean = bold

    /** The bold style under the name the widgets read (ScheduleWidgetBuilder: label chips, heavier type). */
    fun isDarkMode(): Boolean = bold

    /** The same flag as the week widget reads it. */
    val isDark: Boolean get() = bold

    /** The bold style draws hard offset shadows instead of hairline borders. */
    fun useShadow(): Boolean = bold

    companion object {
        @JvmField val PAPER: Long = Color(0xFFF5F4EF).value.toLong()
        @JvmField val INK: Long = Color(0xFF161616).value.toLong()

        /** The light theme of the first style; the default of the local `v91.a`. */
        @JvmField val DEFAULT: ThemeStyle = u91.a(StyleId.values()[0], false, false)
    }
}

/** Builds the theme for a style id, the "follow the system" setting and the system night mode. */
object u91 {
    @JvmStatic
    fun a(style: StyleId, followSystem: Boolean, systemDark: Boolean): ThemeStyle {
        // The second style id is the bold one; every other id uses the ink-on-paper style.
        val bold = style.ordinal == 1
        val night = followSystem && systemDark
        val c = if (bold) {
            if (night) BOLD_NIGHT else BOLD_LIGHT
        } else {
            if (night) INK_NIGHT else INK_LIGHT
        }
        val background = Color(c[0])
        val ink = Color(c[2])
        val secondary = Color(c[3])
        // Course colours: pastel fills by day; at night each fill is mixed 65 % into the background.
        val palette = COURSE_FILLS.map { argb ->
            val fill = Color(argb)
            val tint = if (bold) lerp(fill, Color(BOLD_HUE_BASE), 0.35f) else fill
            CourseTint(
                (if (night) lerp(tint, background, 0.65f) else tint).value.toLong(),
                ink.value.toLong(),
                secondary.value.toLong(),
            )
        }
        return ThemeStyle(
            style, night,
            background.value.toLong(), Color(c[1]).value.toLong(), ink.value.toLong(), secondary.value.toLong(),
            Color(c[4]).value.toLong(), Color(c[5]).value.toLong(), Color(c[6]).value.toLong(),
            palette, Color(c[7]).value.toLong(), Color(c[8]).value.toLong(), bold,
        )
    }

    // background, surface, ink, secondary, hint, border, muted, selectedFill, error
    private val INK_LIGHT = longArrayOf(
        0xFFF5F4EF, 0xFFFBFAF6, 0xFF161616, 0xFF6B6862, 0xFF9C9890, 0xFFD8D4CB, 0xFFEAE7E0, 0xFFEAE7E0, 0xFFC4372B,
    )
    private val INK_NIGHT = longArrayOf(
        0xFF161616, 0xFF202020, 0xFFF5F4EF, 0xFFA8A49C, 0xFF6E6B66, 0xFF3A3835, 0xFF2A2927, 0xFF2A2927, 0xFFE0604F,
    )
    private val BOLD_LIGHT = longArrayOf(
        0xFFFFFDF5, 0xFFFFFFFF, 0xFF161616, 0xFF55524C, 0xFF8F8B83, 0xFF161616, 0xFFF2EFE6, 0xFFF5C400, 0xFFC4372B,
    )
    private val BOLD_NIGHT = longArrayOf(
        0xFF161616, 0xFF242424, 0xFFF5F4EF, 0xFFB3AFA6, 0xFF77736C, 0xFFF5F4EF, 0xFF2C2B28, 0xFF6B5600, 0xFFE0604F,
    )

    // The bold style saturates the pastel fills by mixing them toward this orange-red.
    private const val BOLD_HUE_BASE = 0xFFFF7A45

    // red, orange, yellow, green, teal, blue, indigo, purple, pink, brown, slate, grey
    private val COURSE_FILLS = longArrayOf(
        0xFFF6D6D2, 0xFFF8E1C4, 0xFFF5EDBF, 0xFFDCEBC9, 0xFFCDE8E1, 0xFFD3E3F3,
        0xFFDCD8F0, 0xFFEBD5EC, 0xFFF3D3E0, 0xFFE6DDD2, 0xFFD9E1E4, 0xFFE4E4DC,
    )
}

/** `v91.a` is the current ThemeStyle, `v91.b` the current typography; their defaults are DefaultValueSupplier kinds 5 and 6. */
@Suppress("UNCHECKED_CAST")
object v91 {
    @JvmField
    val a: ProvidableCompositionLocal<ThemeStyle> = staticCompositionLocalOf(DefaultValueSupplier(5) as () -> ThemeStyle)

    @JvmField
    val b: ProvidableCompositionLocal<TextStyleSet> = staticCompositionLocalOf(DefaultValueSupplier(6) as () -> TextStyleSet)
}

// ThemeStyle under the names the compiled Kotlin code reads.
fun ThemeStyle.a(): Boolean = bold
val ThemeStyle.c: Boolean get() = night
val ThemeStyle.d: Long get() = background
val ThemeStyle.e: Long get() = surface
val ThemeStyle.f: Long get() = ink
val ThemeStyle.h: Long get() = secondary
val ThemeStyle.j: Long get() = border
val ThemeStyle.l: Long get() = muted
val ThemeStyle.o: List<CourseTint> get() = palette
val ThemeStyle.t: Long get() = selectedFill

// TextStyleSet's fields in declaration order are a..p.
val TextStyleSet.e: TextStyle get() = titleMedium
val TextStyleSet.i: TextStyle get() = labelLarge
val TextStyleSet.j: TextStyle get() = labelMedium
val TextStyleSet.k: TextStyle get() = bodySmall
val TextStyleSet.o: TextStyle get() = subtitle
