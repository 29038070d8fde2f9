/*
 * Declares key-based provider registration, restore consumption, saveability checks and collection
 * of the registered values.
 */
package unnamed;

import java.util.Map;

public interface SaveableRegistry {
   boolean canBeSaved(Object value);

   Object consumeRestored(String key);

   hc registerProvider(String key, ye0 valueProvider);

   Map getRegisteredValues();
}
