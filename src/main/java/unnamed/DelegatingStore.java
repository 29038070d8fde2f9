/*
 * Implements SaveableRegistry by passing each of its four calls straight to the wrapped
 * BaseRegistry and returning the delegate's result, adding no behavior of its own.
 */
package unnamed;

import java.util.Map;

public final class DelegatingStore implements SaveableRegistry {
   public final BaseRegistry delegate;
   public final RestoreOptions options;

    public DelegatingStore(BaseRegistry delegate, RestoreOptions options) {
      this.delegate = delegate;
      this.options = options;
   }

    @Override
   public final SessionHolder registerProvider(String key, ClickAction valueProvider) {
      // The registration, and the SessionHolder it returns, come wholly from the delegate.
      return this.delegate.registerProvider(key, valueProvider);
   }

    @Override
   public final boolean canBeSaved(Object value) {
      return this.delegate.canBeSaved(value);
   }

    @Override
   public final Map getRegisteredValues() {
      return this.delegate.getRegisteredValues();
   }

    @Override
   public final Object consumeRestored(String key) {
      return this.delegate.consumeRestored(key);
   }
}
