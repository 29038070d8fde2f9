/*
 * ValueWrapper subclass; UNSET wraps a fresh Object, giving one shared instance with its own
 * distinct content.
 */
package unnamed;

public final class UnsetValue extends ValueWrapper {
    public static final UnsetValue UNSET = new UnsetValue(new Object());

    public UnsetValue(Object v) {
        super(v);
    }
}
