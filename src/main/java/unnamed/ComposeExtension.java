/*
 * Marker interface that adds no members of its own to NodeMarker.
 */
package unnamed;

public interface ComposeExtension extends NodeMarker {}
