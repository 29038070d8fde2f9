package unnamed;

/**
 * Holds the eight corner shapes, all taken from BorderSpec. Two default-constructed instances
 * compare equal.
 */
public final class Shapes {
    public final CornerShape extraExtraLarge;
    public final CornerShape extraLarge;
    public final CornerShape extraSmall;
    public final CornerShape extralargeIncreased;
    public final CornerShape large;
    public final CornerShape largeIncreased;
    public final CornerShape medium;
    public final CornerShape small;

    public Shapes() {
        CornerShape extraSmall = BorderSpec.extraSmall;
        CornerShape small = BorderSpec.small;
        CornerShape medium = BorderSpec.medium;
        CornerShape large = BorderSpec.large;
        CornerShape largeIncreased = BorderSpec.largeIncreased;
        CornerShape extraLarge = BorderSpec.extraLarge;
        CornerShape extralargeIncreased = BorderSpec.extralargeIncreased;
        CornerShape extraExtraLarge = BorderSpec.extraExtraLarge;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = largeIncreased;
        this.largeIncreased = extraLarge;
        this.extralargeIncreased = extralargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    /**
     * Compares all eight fields in declaration order, and null fields are allowed here. Any field
     * added here must also be added to hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) other;
        if (!ProfileAndEmojiUtils.valuesEqual(this.extraSmall, shapes.extraSmall)) {
            return false;
        }
        if (!ProfileAndEmojiUtils.valuesEqual(this.small, shapes.small)) {
            return false;
        }
        if (!ProfileAndEmojiUtils.valuesEqual(this.medium, shapes.medium)) {
            return false;
        }
        if (!ProfileAndEmojiUtils.valuesEqual(this.large, shapes.large)) {
            return false;
        }
        if (!ProfileAndEmojiUtils.valuesEqual(this.extraLarge, shapes.extraLarge)) {
            return false;
        }
        if (!ProfileAndEmojiUtils.valuesEqual(this.largeIncreased, shapes.largeIncreased)) {
            return false;
        }
        if (!ProfileAndEmojiUtils.valuesEqual(this.extralargeIncreased, shapes.extralargeIncreased)) {
            return false;
        }
        if (!ProfileAndEmojiUtils.valuesEqual(this.extraExtraLarge, shapes.extraExtraLarge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the usual 31-multiplier order, with extraSmall weighted 31^7 and
        // extraExtraLarge added last. Int overflow wraps silently. Every field must be non-null,
        // because each one is dereferenced.
        return this.extraExtraLarge.hashCode() + ((this.extralargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order equals compares them.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}
