/*
 * Wraps a view-backed object and its container, and reacts to lifecycle events through f:
 * ON_DESTROY calls dispose, and ON_CREATE re-applies the stored content unless already disposed.
 */
package unnamed;

import com.qy.nxistbox.R;

public final class WrappedComposition implements br, ax0 {
   public final y4 original;
   public final hr container;
   public boolean disposed;
   public fx0 lifecycleObserver;
   public up content;

   public WrappedComposition(y4 original, hr container) {
      this.original = original;
      this.container = container;
      this.content = m5.g;
   }

   /**
    * Only the first call clears the view tag, stops lifecycle observation, and runs h.a on any
    * pending m before clearing it. container.m() runs on every call, even after disposal.
    */
   public final void dispose() {
      if (!this.disposed) {
         this.disposed = true;
         y4 view = this.original;
         view.getView().setTag(R.id.wrapped_composition_tag, null);
         fx0 lifecycle = this.lifecycleObserver;
         if (lifecycle != null) {
            lifecycle.f(this);
         }

         this.lifecycleObserver = null;
         b20 pending = view.m;
         if (pending != null) {
            pending.h.a();
         }

         view.m = null;
      }

      this.container.m();
   }

   public final void setContent(nf0 content) {
      // Content is not applied here and this.content is not updated; the task is handed to
      // setOnReadyForComposition.
      cf1 task = new cf1(this, (up) content, (byte) 25);
      this.original.setOnReadyForComposition(task);
   }

   @Override
   public final void f(cx0 source, uw0 event) {
      if (event == uw0.ON_DESTROY) {
         this.dispose();
      } else {
         if (event == uw0.ON_CREATE && !this.disposed) {
            this.setContent(this.content);
         }
      }
   }
}
