/*
 * Immutable holder for five long color values of a context menu, with value-based equality and
 * hashing and a readable string form.
 */
package unnamed;

public final class ContextMenuColors {
   public final long backgroundColor;
   public final long textColor;
   public final long iconColor;
   public final long disabledTextColor;
   public final long disabledIconColor;

   public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.iconColor = iconColor;
      this.disabledTextColor = disabledTextColor;
      this.disabledIconColor = disabledIconColor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ContextMenuColors) {
         ContextMenuColors that = (ContextMenuColors) other;
         long otherBackground = that.backgroundColor;
         int colorCompanion = rn.h;
         return ek2.a(this.backgroundColor, otherBackground) ? (ek2.a(this.textColor, that.textColor) ? (ek2.a(this.iconColor, that.iconColor) ? (ek2.a(this.disabledTextColor, that.disabledTextColor) ? ek2.a(this.disabledIconColor, that.disabledIconColor) : false) : false) : false) : false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int colorCompanion = rn.h;
      int hash = ia0.c(ia0.c(ia0.c(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
      return Long.hashCode(this.disabledIconColor) + hash;
   }

   @Override
   public final String toString() {
      // Each color is rendered with rn.h and then joined into the ContextMenuColors(field=value,
      // ...) form.
      String background = rn.h(this.backgroundColor);
      String text = rn.h(this.textColor);
      String icon = rn.h(this.iconColor);
      String disabledText = rn.h(this.disabledTextColor);
      String disabledIcon = rn.h(this.disabledIconColor);
      StringBuilder builder = ia0.p("ContextMenuColors(backgroundColor=", background, ", textColor=", text, ", iconColor=");
      ia0.w(builder, icon, ", disabledTextColor=", disabledText, ", disabledIconColor=");
      return ia0.m(builder, disabledIcon, ")");
   }
}
