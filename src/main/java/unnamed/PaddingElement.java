/*
 * Describes padding on four sides plus a flag, and creates or updates a PaddingModifierNode
 * carrying the same five values. f() builds a fresh node, while g() copies the values into an
 * existing node. equals and hashCode cover the same five values, so two elements with equal sides
 * and flag compare equal and hash alike.
 */
package unnamed;

final class PaddingElement extends c41 {
   public final float start;
   public final float top;
   public final float end;
   public final float bottom;
   public final boolean rtlAware;

    public PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
      this.start = start;
      this.top = top;
      this.end = end;
      this.bottom = bottom;
      this.rtlAware = rtlAware;
   }

    // Each set bit of the mask leaves the matching side unspecified (NaN).
    public PaddingElement(float start, float top, float end, float bottom, int mask) {
      // Mask 5 (bits 1 and 4), for example, leaves start and end as NaN while top and bottom keep
      // their values; this constructor always sets rtlAware to true.
      this((mask & 1) != 0 ? Float.NaN : start, (mask & 2) != 0 ? Float.NaN : top, (mask & 4) != 0 ? Float.NaN : end,
              (mask & 8) != 0 ? Float.NaN : bottom, true);
   }

    @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PaddingElement) {
            PaddingElement that = (PaddingElement) other;
            // The sides are compared through FloatCompare.equal, and the flag is compared
            // directly.
            if (FloatCompare.equal(this.start, that.start) && FloatCompare.equal(this.top, that.top) && FloatCompare.equal(this.end, that.end) && FloatCompare.equal(this.bottom, that.bottom) && this.rtlAware == that.rtlAware) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

    @Override
   public final ModifierNode f() {
      PaddingModifierNode node = new PaddingModifierNode();
      node.start = this.start;
      node.top = this.top;
      node.end = this.end;
      node.bottom = this.bottom;
      node.rtlAware = this.rtlAware;
      return node;
   }

    @Override
   public final void g(ModifierNode modifierNode) {
      PaddingModifierNode node = (PaddingModifierNode) modifierNode;
      node.start = this.start;
      node.top = this.top;
      node.end = this.end;
      node.bottom = this.bottom;
      node.rtlAware = this.rtlAware;
   }

    @Override
   public final int hashCode() {
      // Chains the four sides with a multiplier of 31, then adds the flag's hash last instead of
      // multiplying it in.
      int result = Float.hashCode(this.start) * 31;
      result = HashUtils.combineFloat(this.top, result, 31);
      result = HashUtils.combineFloat(this.end, result, 31);
      result = HashUtils.combineFloat(this.bottom, result, 31);
      return Boolean.hashCode(this.rtlAware) + result;
   }
}
