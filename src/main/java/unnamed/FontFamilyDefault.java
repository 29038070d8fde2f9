/*
 * A BaseFontFamily that adds nothing but a fixed toString label.
 */
package unnamed;

public final class FontFamilyDefault extends BaseFontFamily {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
