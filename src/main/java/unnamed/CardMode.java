/*
 * Two-mode enum whose static initializer builds a LazyValue through LazyFactory.createEncoder.
 */
package unnamed;

public enum CardMode {
    CARD,
    CLEAR;
    public static final CardModeFactory Companion = new CardModeFactory();
    public static final LazyValue lazyInstance;

    static {
        lazyInstance = LazyFactory.createEncoder(EncoderType.PUBLICATION, new CardModeInitializer((byte) 18));
    }
}
