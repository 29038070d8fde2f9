/*
 * Returns the instance held in s42.a as the ts0 serializer.
 */
package unnamed;

public final class SerializerCompanion {
    public final ts0 serializer() {
        return s42.a;
    }
}
