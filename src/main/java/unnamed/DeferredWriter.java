/*
 * Batches edit operations before writing them into the writer's operation buffer y: pending
 * values, a skip count, and one pending remove or move run. Each operation is pushed with c0, and
 * its integer arguments are then stored at the offset d minus the last entry's a. Before a remove
 * or move is written, pending skips and values are flushed so the buffered operations keep their
 * order. seekToPosition emits a forward skip from the tracked position to a reader index.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredWriter {
   public final gg0 owner;
   public bl writer;
   public int position;
   public final ArrayList pendingValues;
   public int pendingSkips;
   public boolean pendingRemove;
   public int moveFrom;
   public int moveTo;
   public int removeStart;
   public int removeCount;
   public boolean canSeek;
   public final tx0 tracker;

   public DeferredWriter(gg0 owner, bl writer) {
      this.owner = owner;
      this.writer = writer;
      this.tracker = new tx0((byte) 2);
      this.canSeek = true;
      this.pendingValues = new ArrayList();
      // -1 marks that no removal or move range is pending.
      this.removeStart = -1;
      this.moveFrom = -1;
      this.moveTo = -1;
   }

   /**
    * Closes a group. Any pending removal is written first. Then the last pending value is dropped
    * if there is one; otherwise one more skip is counted.
    */
   public final void endGroup() {
      this.flushRemoval();
      ArrayList values = this.pendingValues;
      if (!values.isEmpty()) {
         values.remove(values.size() - 1);
      } else {
         ++this.pendingSkips;
      }
   }

   /**
    * Emits the pending skips as one operation with the count as its argument. It then copies the
    * pending values into an array emitted as a single operation, and resets both.
    */
   public final void flushPending() {
      int skips = this.pendingSkips;
      ud1 operations;
      if (skips > 0) {
         operations = this.writer.y;
         operations.c0(qd1.c);
         operations.c[operations.d - operations.a[operations.b - 1].a] = skips;
         this.pendingSkips = 0;
      }

      ArrayList values = this.pendingValues;
      if (!values.isEmpty()) {
         bl changes = this.writer;
         int size = values.size();
         Object[] array = new Object[size];
         for (int index = 0; index < size; index++) {
            array[index] = values.get(index);
         }

         if (size != 0) {
            operations = changes.y;
            operations.c0(tc1.c);
            r60.X(operations, 0, array);
         }

         values.clear();
      }
   }

   /**
    * With removeStart set, emits a remove of removeCount items at removeStart. Otherwise it emits
    * a move with from, to and count in that slot order. Both branches reset their markers to -1
    * and removeCount to 0.
    */
   public final void flushRemoval() {
      int count = this.removeCount;
      if (count > 0) {
         int start = this.removeStart;
         ud1 operations;
         int offset;
         int[] ints;
         if (start >= 0) {
            this.flushPending();
            operations = this.writer.y;
            operations.c0(id1.c);
            offset = operations.d - operations.a[operations.b - 1].a;
            ints = operations.c;
            ints[offset] = start;
            ints[offset + 1] = count;
            this.removeStart = -1;
         } else {
            int to = this.moveTo;
            int from = this.moveFrom;
            this.flushPending();
            operations = this.writer.y;
            operations.c0(ed1.c);
            offset = operations.d - operations.a[operations.b - 1].a;
            ints = operations.c;
            ints[offset + 1] = to;
            ints[offset] = from;
            ints[offset + 2] = count;
            this.moveFrom = -1;
            this.moveTo = -1;
         }

         this.removeCount = 0;
      }
   }

   /**
    * Targets reader.i when moving to the parent, otherwise reader.g. A negative distance is
    * reported through zq.a. A positive one emits a skip of that length and advances position; for
    * example position 4 and target 9 emit 5.
    */
   public final void seekToPosition(boolean toParent) {
      h12 reader = this.owner.G;
      int target;
      if (toParent) {
         target = reader.i;
      } else {
         target = reader.g;
      }

      int distance = target - this.position;
      if (distance < 0) {
         zq.a("Tried to seek backward");
      }

      if (distance > 0) {
         ud1 operations = this.writer.y;
         operations.c0(mc1.c);
         operations.c[operations.d - operations.a[operations.b - 1].a] = distance;
         this.position = target;
      }
   }

   /**
    * Counts of zero or less are ignored. A removal at the same start as the pending one adds to
    * its count, so two removals of 1 at index 3 become one removal of 2. Any other index writes
    * the pending removal out first.
    */
   public final void recordRemoval(int index, int count) {
      if (count > 0) {
         boolean valid;
         if (index >= 0) {
            valid = true;
         } else {
            valid = false;
         }

         if (!valid) {
            zq.a("Invalid remove index " + index);
         }

         if (this.removeStart == index) {
            this.removeCount += count;
         } else {
            this.flushRemoval();
            this.removeStart = index;
            this.removeCount = count;
         }

      }
   }
}
