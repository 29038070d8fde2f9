/*
 * Keyboard options value holding an autocorrect flag, a keyboard type and an IME action. Bits of
 * defaultsMask replace constructor arguments with defaults. equals, hashCode and toString use the
 * three stored fields.
 */
package unnamed;

public final class et0 {

    public final Boolean autoCorrectEnabled;

    public final int keyboardType;

    public final int imeAction;

    public et0(int keyboardType, int imeAction, int defaultsMask) {
        // Bit 2 leaves autoCorrectEnabled null, otherwise it is FALSE; no argument sets it. Bit 4
        // forces type 0 and bit 8 forces action -1. Example: mask 6 gives null, type 0 and the
        // given imeAction.
        Boolean bool = (defaultsMask & 2) != 0 ? null : Boolean.FALSE;
        int type = (defaultsMask & 4) != 0 ? 0 : keyboardType;
        int action = (defaultsMask & 8) != 0 ? -1 : imeAction;
        this.autoCorrectEnabled = bool;
        this.keyboardType = type;
        this.imeAction = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof et0)) {
            return false;
        }
        et0 other = (et0) obj;
        return ProfileAndEmojiUtils.valuesEqual(this.autoCorrectEnabled, other.autoCorrectEnabled) && this.keyboardType == other.keyboardType && this.imeAction == other.imeAction;
    }

    @Override
    public final int hashCode() {
        // The seed is Integer.hashCode(-1) * 31, which is -31, and the remaining fields are folded
        // in with HashUtils.mix.
        int hash = Integer.hashCode(-1) * 31;
        Boolean bool = this.autoCorrectEnabled;
        int partial = (hash + (bool != null ? bool.hashCode() : 0)) * 31;
        return HashUtils.mix(this.imeAction, HashUtils.mix(this.keyboardType, partial, 31), 29791);
    }

    @Override
    public final String toString() {
        // Type and action are printed through their nameOf helpers rather than as raw ints.
        String str = Padding.nameOf(this.keyboardType);
        String str2 = Spacing.nameOf(this.imeAction);
        StringBuilder sb = new StringBuilder();
        sb.append("KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=");
        sb.append(this.autoCorrectEnabled);
        sb.append(", keyboardType=");
        sb.append(str);
        sb.append(", imeAction=");
        // Capitalization and the trailing options are fixed text; only the three stored fields
        // vary.
        return HashUtils.concat(sb, str2, ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)");
    }
}
