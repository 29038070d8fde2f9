package unnamed;

public final class TextStyleSet {
    public final Style displayLarge;
    public final Style headlineLarge;
    public final Style headlineSmall;
    public final Style titleLarge;
    public final Style titleMedium;
    public final Style titleSmall;
    public final Style bodyLarge;
    public final Style bodyMedium;
    public final Style labelLarge;
    public final Style labelMedium;
    public final Style bodySmall;
    public final Style labelSmall;
    public final Style caption;
    public final Style overline;
    public final Style subtitle;
    public final Style small;

    /**
     * Every style depends only on the flag from isDark. The three secondary tone locals resolve
     * identically but are kept apart per role.
     */
    public TextStyleSet(ThemeStyle style) {
        style.getClass();
        boolean flag = style.isDark();

        // displayLarge, headlineLarge, bodySmall and labelSmall switch font family with the flag;
        // all other styles always use DEFAULT.
        FontFamilies serifFamily = flag ? FontFamilies.DEFAULT : BorderDefaults.INSTANCE;

        Tone secondarySubtitleTone = (Tone) (flag ? Tone.PRIMARY : Tone.SECONDARY);
        Tone secondarySubHeadingTone = (Tone) (flag ? Tone.PRIMARY : Tone.SECONDARY);
        Tone secondaryHeadingTone = (Tone) (flag ? Tone.PRIMARY : Tone.SECONDARY);

        Tone mutedSmallTone = (Tone) (flag ? Tone.SECONDARY : Tone.MUTED);

        this.displayLarge = TextStyleSet.createStyle(Saver.sp(28), Saver.sp(34), secondaryHeadingTone, serifFamily);
        this.headlineLarge = TextStyleSet.createStyle(Saver.sp(24), Saver.sp(31), secondarySubHeadingTone, serifFamily);
        this.headlineSmall = TextStyleSet.createStyle(Saver.sp(24), Saver.sp(31), secondarySubtitleTone,
            FontFamilies.DEFAULT);
        // titleLarge changes size as well as tone and family: 15sp when the flag is set, 16sp
        // otherwise.
        this.titleLarge = flag ? TextStyleSet.createStyle(Saver.sp(15), Saver.sp(24), Tone.TERTIARY, FontFamilies.DEFAULT)
            : TextStyleSet.createStyle(Saver.sp(16), Saver.sp(24), Tone.MUTED, FontFamilies.ALT);

        // A 22.5sp line height over 15sp text is a 1.5 ratio, the same as bodyMedium.
        this.titleMedium = TextStyleSet.createStyle(Saver.sp(15), Saver.spFloat(22.5), mutedSmallTone,
            FontFamilies.DEFAULT);
        this.titleSmall = TextStyleSet.createStyle(Saver.sp(16), Saver.sp(24), mutedSmallTone,
            FontFamilies.DEFAULT);
        this.bodyLarge = TextStyleSet.createStyle(Saver.sp(16), Saver.sp(24), (Tone) (flag ? Tone.PRIMARY : Tone.SECONDARY),
            FontFamilies.DEFAULT);
        this.bodyMedium = TextStyleSet.createStyle(Saver.sp(15), Saver.spFloat(22.5),
            (Tone) (flag ? Tone.PRIMARY : Tone.SECONDARY), FontFamilies.DEFAULT);
        this.labelLarge = TextStyleSet.createStyle(Saver.sp(12), Saver.sp(16), mutedSmallTone,
            FontFamilies.DEFAULT);
        this.labelMedium = TextStyleSet.createStyle(Saver.sp(12), Saver.sp(16),
            (Tone) (flag ? Tone.PRIMARY : Tone.SECONDARY), FontFamilies.DEFAULT);
        this.bodySmall = TextStyleSet.createStyle(Saver.sp(15), Saver.sp(20), secondarySubHeadingTone,
            serifFamily);
        this.labelSmall = TextStyleSet.createStyle(Saver.sp(12), Saver.sp(16), secondarySubHeadingTone, serifFamily);
        this.caption = TextStyleSet.createStyle(Saver.sp(12), Saver.sp(15),
            (Tone) (flag ? Tone.TERTIARY : Tone.SECONDARY), FontFamilies.DEFAULT);
        this.overline = TextStyleSet.createStyle(Saver.spFloat(10.5), Saver.sp(13), mutedSmallTone,
            FontFamilies.DEFAULT);
        this.subtitle = TextStyleSet.createStyle(Saver.sp(15), Saver.sp(20), secondarySubtitleTone,
            FontFamilies.DEFAULT);
        this.small = TextStyleSet.createStyle(Saver.sp(11), Saver.sp(14),
            (Tone) (flag ? Tone.TERTIARY : Tone.MUTED), FontFamilies.DEFAULT);
    }

    /**
     * Every style shares zero letter spacing and a TextIndent built with Units.NONE; only size,
     * line height, tone and family vary.
     */
    public static Style createStyle(long fontSize, long lineHeight, Tone color, FontFamilies fontFamily) {
        long letterSpacing = Saver.sp(0);
        TextIndent textIndent = new TextIndent(Units.NONE, 0, 0);

        return new Style(0L, fontSize, color, fontFamily, letterSpacing, 0, lineHeight, textIndent, 0x00EDFF59);
    }

    /**
     * Requires a non-null style; the result is a copy with the fixed argument set applied.
     */
    public static Style copyWithDefaults( Style overrideStyle) {
        overrideStyle.getClass();
        return Style.copy(overrideStyle, 0L, 0L, null, null, 0L, 0L, null, 0x00FFFFBF);
    }
}
