/*
 * Value holder for three packed colour longs (fill, name, meta). Equality compares each colour
 * through ColorEquality.equal, and toString formats each one with ColorMath.format.
 */
package unnamed;

public final class CourseTint {
    public final long fill;
    public final long meta;
    public final long name;

    /**
     * Constructor argument order is fill, name, meta, which differs from the order the fields are
     * declared in.
     */
    public CourseTint(long fill, long name, long meta) {
        this.fill = fill;
        this.name = name;
        this.meta = meta;
    }

    @Override
    public final boolean equals(Object head) {
        return this == head || ((head instanceof CourseTint) && ColorEquality.equal(this.fill, ((CourseTint) head).fill) && ColorEquality.equal(this.name, ((CourseTint) head).name) && ColorEquality.equal(this.meta, ((CourseTint) head).meta));
    }

    @Override
    public final int hashCode() {
        // Hash mixes fill, then name, then meta through HashUtils.combine, so swapping two colours
        // changes the hash.
        return HashUtils.combine(Long.hashCode(this.fill) * 31, 31, this.name) + Long.hashCode(this.meta);
    }

    @Override
    public final String toString() {
        return HashUtils.appendSuffix(HashUtils.builderOf("CourseTint(fill=", ColorMath.format(this.fill), ", name=", ColorMath.format(this.name), ", meta="), ColorMath.format(this.meta), ")");
    }
}
