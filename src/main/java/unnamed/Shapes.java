/*
 * Value holder for a theme's corner shapes. The constructor reads each shape from ShapeDefaults,
 * and equals, hashCode and toString all use all eight fields, so adding or removing a field means
 * changing all four members together.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ShapeDefaults;
import java.util.Objects;

/**
 * Holds the eight corner shapes, all taken from ShapeDefaults. Two default-constructed instances
 * compare equal.
 */
public final class Shapes {
    public final CornerBasedShape extraExtraLarge;
    public final CornerBasedShape extraLarge;
    public final CornerBasedShape extraSmall;
    public final CornerBasedShape extralargeIncreased;
    public final CornerBasedShape large;
    public final CornerBasedShape largeIncreased;
    public final CornerBasedShape medium;
    public final CornerBasedShape small;

    /**
     * The locals are read in one order and stored in another; each field still gets the
     * ShapeDefaults getter of the same name.
     */
    public Shapes() {
        CornerBasedShape extraSmall = ShapeDefaults.INSTANCE.getExtraSmall();
        CornerBasedShape small = ShapeDefaults.INSTANCE.getSmall();
        CornerBasedShape medium = ShapeDefaults.INSTANCE.getMedium();
        CornerBasedShape large = ShapeDefaults.INSTANCE.getLarge();
        CornerBasedShape largeIncreased = ShapeDefaults.INSTANCE.getLargeIncreased();
        CornerBasedShape extraLarge = ShapeDefaults.INSTANCE.getExtraLarge();
        CornerBasedShape extralargeIncreased = ShapeDefaults.INSTANCE.getExtraLargeIncreased();
        CornerBasedShape extraExtraLarge = ShapeDefaults.INSTANCE.getExtraExtraLarge();
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extralargeIncreased = extralargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) other;
        if (!Objects.equals(this.extraSmall, shapes.extraSmall)) {
            return false;
        }
        if (!Objects.equals(this.small, shapes.small)) {
            return false;
        }
        if (!Objects.equals(this.medium, shapes.medium)) {
            return false;
        }
        if (!Objects.equals(this.large, shapes.large)) {
            return false;
        }
        if (!Objects.equals(this.extraLarge, shapes.extraLarge)) {
            return false;
        }
        if (!Objects.equals(this.largeIncreased, shapes.largeIncreased)) {
            return false;
        }
        if (!Objects.equals(this.extralargeIncreased, shapes.extralargeIncreased)) {
            return false;
        }
        if (!Objects.equals(this.extraExtraLarge, shapes.extraExtraLarge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.extraExtraLarge.hashCode() + ((this.extralargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}
