/*
 * Function object for the integer minimum, exposed as the shared MIN_INT instance. invoke unboxes
 * both arguments as Numbers, so 7 and 3.9 give min(7, 3) = 3.
 */
package unnamed;

public final class MinIntFunction extends Function0Base implements CoroutineFunction2 {
   public static final MinIntFunction MIN_INT = new MinIntFunction(2, CollectionUtils2.class, "min", "min(II)I", 1);

   public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return Math.min(((Number) p1).intValue(), ((Number) p2).intValue());
   }
}
