/*
 * Describes a kotlinx.serialization JsonObject as a map structure: kind MAP, two elements named by
 * their index, not nullable or inline, and no element optional. Index lookup and element
 * descriptors are delegated to a KeyValueDescriptor built from the text key descriptor and the
 * element serializer's descriptor.
 */
package unnamed;

import java.util.List;

public final class es0 implements JsonObjectDescriptorSupplier {

    /**
     * Single shared instance; the constructor builds the delegate once.
     */
    public static final es0 INSTANCE = new es0();
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public final KeyValueDescriptor delegate;

    public es0() {
        TextSerializer keySerializer = TextSerializer.INSTANCE;
        ElementSerializer elementSerializer = ElementSerializers.INSTANCE;
        TextSerializer keySerializer2 = TextSerializer.INSTANCE;
        this.delegate = new KeyValueDescriptor(TextSerializer.descriptor, elementSerializer.descriptor());
    }

    @Override
    public final int getElementIndex(String str) {
        // A null name throws NullPointerException before reaching the delegate.
        str.getClass();
        return this.delegate.getElementIndex(str);
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final FloatInterpolator getKind() {
        return StructureKinds.MAP;
    }

    @Override
    public final int getElementsCount() {
        return 2;
    }

    @Override
    public final String getElementName(int i) {
        // Names are the index as text. Example: 1 gives "1"; the index is not range-checked.
        return String.valueOf(i);
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return j70.g;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final List getElementAnnotations(int i) {
        // The delegate is still called with the index, but its result is discarded and j70.g is
        // returned.
        this.delegate.getElementAnnotations(i);
        return j70.g;
    }

    @Override
    public final JsonObjectDescriptorSupplier getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        // The delegate result is ignored, so every element reports not optional.
        this.delegate.isElementOptional(i);
        return false;
    }
}
