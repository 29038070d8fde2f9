/*
 * Keyed element that adds nothing to its base class beyond a shared static EMPTY key.
 */
package unnamed;

public final class EmptyDecoder extends KeyedElementBase {
    public static final EmptyDecoderKey EMPTY = new EmptyDecoderKey();
    public EmptyDecoder(ElementKey key) {
        super(key);
    }
}
