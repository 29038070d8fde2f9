/*
 * Mutable page style plus two flags on a Utils base built from kind.
 */
package unnamed;

public final class PageSettings extends Utils {
    public PageStyle pageStyle;
    public boolean enabled;
    public boolean visible;

    public PageSettings(byte kind) {
        super(kind);
    }
}
