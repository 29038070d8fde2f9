/*
 * Holds a target and a boolean, and when invoked passes the negated boolean to the target's i
 * method and returns yk2.a.
 */
package unnamed;

public final class BooleanSetAction implements ye0 {
   public final byte kind;
   public final jf0 target;
   public final boolean value;

   public BooleanSetAction(jf0 target, boolean value, byte kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object a() {
      byte variant = this.kind;
      yk2 result = yk2.a;
      boolean current = this.value;
      jf0 receiver = this.target;

      // Both branches make the same call, so kind does not change the outcome.
      switch (variant) {
         case 0:
            receiver.i(!current);
            return result;
         default:
            receiver.i(!current);
            return result;
      }
   }
}
