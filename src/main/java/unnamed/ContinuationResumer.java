/*
 * Whenever n is called, resumes the held continuation with yk2.a through g, ignoring the cause; m
 * reports false.
 */
package unnamed;

public final class ContinuationResumer extends yq0 {
   public final rk continuation;

   public ContinuationResumer(rk continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void n(Throwable cause) {
      this.continuation.g(yk2.a);
   }

   @Override
   public final boolean m() {
      return false;
   }
}
