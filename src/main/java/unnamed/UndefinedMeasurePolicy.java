/*
 * A measure policy object carrying a message: kind 0 measures and places its children, and any
 * other kind throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UndefinedMeasurePolicy extends fu0 {
   public final byte kind;
   /**
    * The shared instance uses kind 0.
    */
   public static final UndefinedMeasurePolicy INSTANCE = new UndefinedMeasurePolicy("Undefined intrinsics block and it is required", (byte) 0);

   public UndefinedMeasurePolicy(String message, byte kind) {
      super(message);
      this.kind = kind;
   }

   /**
    * With no children the size is hs.j and hs.i of the constraints. One child is measured and its
    * width and height go through is.g and is.f. With several children, each is measured with the
    * same constraints and the largest width and largest height are used. Example: children 40×10
    * and 20×30 give 40×30 before is.g and is.f.
    */
   @Override
   public final k21 f(l21 scope, List measurables, long constraints) {
      switch (this.kind) {
      case 0:
         int count = measurables.size();
         k70 emptyMap = k70.g;
         k21 result;
         if (count != 0) {
            if (count != 1) {
               ArrayList placeables = new ArrayList(measurables.size());
               int size = measurables.size();
               int maxHeight = 0;
               int index = 0;

               int maxWidth;
               for (maxWidth = 0; index < size; ++index) {
                  qi1 placeable = ((e21) measurables.get(index)).e(constraints);
                  maxWidth = Math.max(placeable.g, maxWidth);
                  maxHeight = Math.max(placeable.h, maxHeight);
                  placeables.add(placeable);
               }

               result = scope.g0(is.g(maxWidth, constraints), is.f(maxHeight, constraints), emptyMap, new vb(placeables, (byte) 2));
            } else {
               qi1 placeable = ((e21) measurables.get(0)).e(constraints);
               result = scope.g0(is.g(placeable.g, constraints), is.f(placeable.h, constraints), emptyMap, new r4(placeable, (byte) 7));
            }
         } else {
            result = scope.g0(hs.j(constraints), hs.i(constraints), emptyMap, new wi1((byte) 8));
         }

         return result;
      default:
         // Any kind other than 0 fails with an IllegalStateException.
         throw new IllegalStateException("Undefined measure and it is required");
      }
   }
}
