/*
 * Maps b and c on the held window to tp2.l and tp2.n, passing 16 or 8 when enabled and 0
 * otherwise.
 */
package unnamed;

import android.view.Window;

public final class WindowFlagController extends vq2 {
   @Override
   public final void b(boolean enabled) {
      tp2.l(this.a, enabled ? 16 : 0);
   }

   @Override
   public final void c(boolean enabled) {
      tp2.n(this.a, enabled ? 8 : 0);
   }

   public WindowFlagController(Window window) {
      super(window);
   }
}
