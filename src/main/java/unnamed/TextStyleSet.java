/*
 * Builds sixteen text styles from a ThemeStyle, choosing each style's family and weight by the
 * isBold flag. Every style goes through createStyle. The flag moves the serif-backed styles to the
 * default family and swaps each weight between two Tone values. copyWithDefaults passes an
 * existing style through Style.copy.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextStyleSet {
    public final TextStyle displayLarge;
    public final TextStyle headlineLarge;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelSmall;
    public final TextStyle caption;
    public final TextStyle overline;
    public final TextStyle subtitle;
    public final TextStyle small;

    /**
     * Every style depends only on the flag from isBold. The three secondary tone locals resolve
     * identically but are kept apart per role.
     */
    public TextStyleSet(ThemeStyle style) {
        // A null style throws NullPointerException before any style is built.
        style.getClass();
        boolean flag = style.isBold();

        // Example: with isBold true, displayLarge, headlineLarge, bodySmall and labelSmall use the
        // default family; with it false, they use serif.
        FontFamily serifFamily = flag ? FontFamilies.DEFAULT : FontFamilies.SERIF;

        // The Tone constants are cast to FontWeight, so they must be FontWeight instances or the
        // cast fails at runtime.
        FontWeight secondarySubtitleTone = (FontWeight) (flag ? Tone.PRIMARY : Tone.SECONDARY);
        FontWeight secondarySubHeadingTone = (FontWeight) (flag ? Tone.PRIMARY : Tone.SECONDARY);
        FontWeight secondaryHeadingTone = (FontWeight) (flag ? Tone.PRIMARY : Tone.SECONDARY);

        // Shared by titleMedium, titleSmall, labelLarge and overline: SECONDARY when bold, MUTED
        // otherwise.
        FontWeight mutedSmallTone = (FontWeight) (flag ? Tone.SECONDARY : Tone.MUTED);

        // Sizes and line heights are passed as packed sp values from getSp; displayLarge is 28sp
        // text on a 34sp line.
        this.displayLarge = TextStyleSet.createStyle(TextUnitKt.getSp(28), TextUnitKt.getSp(34), secondaryHeadingTone, serifFamily);
        this.headlineLarge = TextStyleSet.createStyle(TextUnitKt.getSp(24), TextUnitKt.getSp(31), secondarySubHeadingTone, serifFamily);
        this.headlineSmall = TextStyleSet.createStyle(TextUnitKt.getSp(24), TextUnitKt.getSp(31), secondarySubtitleTone,
            FontFamilies.DEFAULT);
        // titleLarge changes size and family as well as weight: 15sp in the default family when
        // bold, 16sp in the ALT family otherwise, both on a 24sp line.
        this.titleLarge = flag ? TextStyleSet.createStyle(TextUnitKt.getSp(15), TextUnitKt.getSp(24), Tone.TERTIARY, FontFamilies.DEFAULT)
            : TextStyleSet.createStyle(TextUnitKt.getSp(16), TextUnitKt.getSp(24), Tone.MUTED, FontFamilies.ALT);

        // A 22.5sp line on 15sp text gives a 1.5 ratio, and bodyMedium uses the same pair.
        this.titleMedium = TextStyleSet.createStyle(TextUnitKt.getSp(15), TextUnitKt.getSp(22.5), mutedSmallTone,
            FontFamilies.DEFAULT);
        this.titleSmall = TextStyleSet.createStyle(TextUnitKt.getSp(16), TextUnitKt.getSp(24), mutedSmallTone,
            FontFamilies.DEFAULT);
        this.bodyLarge = TextStyleSet.createStyle(TextUnitKt.getSp(16), TextUnitKt.getSp(24), (FontWeight) (flag ? Tone.PRIMARY : Tone.SECONDARY),
            FontFamilies.DEFAULT);
        this.bodyMedium = TextStyleSet.createStyle(TextUnitKt.getSp(15), TextUnitKt.getSp(22.5),
            (FontWeight) (flag ? Tone.PRIMARY : Tone.SECONDARY), FontFamilies.DEFAULT);
        this.labelLarge = TextStyleSet.createStyle(TextUnitKt.getSp(12), TextUnitKt.getSp(16), mutedSmallTone,
            FontFamilies.DEFAULT);
        this.labelMedium = TextStyleSet.createStyle(TextUnitKt.getSp(12), TextUnitKt.getSp(16),
            (FontWeight) (flag ? Tone.PRIMARY : Tone.SECONDARY), FontFamilies.DEFAULT);
        this.bodySmall = TextStyleSet.createStyle(TextUnitKt.getSp(15), TextUnitKt.getSp(20), secondarySubHeadingTone,
            serifFamily);
        this.labelSmall = TextStyleSet.createStyle(TextUnitKt.getSp(12), TextUnitKt.getSp(16), secondarySubHeadingTone, serifFamily);
        // caption is one of only two styles that use TERTIARY when bold, the other being small.
        this.caption = TextStyleSet.createStyle(TextUnitKt.getSp(12), TextUnitKt.getSp(15),
            (FontWeight) (flag ? Tone.TERTIARY : Tone.SECONDARY), FontFamilies.DEFAULT);
        this.overline = TextStyleSet.createStyle(TextUnitKt.getSp(10.5), TextUnitKt.getSp(13), mutedSmallTone,
            FontFamilies.DEFAULT);
        this.subtitle = TextStyleSet.createStyle(TextUnitKt.getSp(15), TextUnitKt.getSp(20), secondarySubtitleTone,
            FontFamilies.DEFAULT);
        this.small = TextStyleSet.createStyle(TextUnitKt.getSp(11), TextUnitKt.getSp(14),
            (FontWeight) (flag ? Tone.TERTIARY : Tone.MUTED), FontFamilies.DEFAULT);
    }

    /**
     * Every style shares zero letter spacing and a centred line height style; only size,
     * line height, tone and family vary.
     */
    public static TextStyle createStyle(long fontSize, long lineHeight, FontWeight color, FontFamily fontFamily) {
        long letterSpacing = TextUnitKt.getSp(0);
        LineHeightStyle textIndent = Style.lineHeightStyle();

        // The color argument of Style.create receives 0L, and the FontWeight goes into the third
        // argument.
        return Style.create(0L, fontSize, color, fontFamily, letterSpacing, 0, lineHeight, textIndent, 0x00EDFF59);
    }

    /**
     * Passes overrideStyle to Style.copy with zero and null arguments and a fixed mask; a null
     * style throws NullPointerException first.
     */
    public static TextStyle copyWithDefaults( TextStyle overrideStyle) {
        overrideStyle.getClass();
        return Style.copy(overrideStyle, 0L, 0L, null, null, 0L, 0L, null, 0x00FFFFBF);
    }
}
