/*
 * Retained model holding a single LinkedHashMap, which iterates in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedRegistry extends RetainedModel {

    public final LinkedHashMap registry = new LinkedHashMap();
}
