/*
 * Adds nothing to NamedEntryBase; it only passes the name and kind up.
 */
package unnamed;

public final class NamedTextEntry extends NamedEntryBase {
    public NamedTextEntry(String name, byte kind) {
       super(name, kind);
    }
}
