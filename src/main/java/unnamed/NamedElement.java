/*
 * Holds a mutable name and returns itself from E, ignoring both arguments.
 */
package unnamed;

public final class NamedElement extends w31 implements mg1 {
   public String name;

   @Override
   public final Object E(r00 density, Object parentData) {
      return this;
   }
}
