/*
 * Empty abstract subclass of ArrayUtils that adds no members of its own.
 */
package unnamed;

public abstract class BaseNode extends ArrayUtils {}
