/*
 * Iterates an ArrayCollection in one of three modes picked by the kind byte. Kind 0 yields an
 * IndexedEntry for each position, kind 1 yields the element from items, and any other kind yields
 * the element from values. Every next() checks the mod count captured at construction, moves the
 * cursor forward, records lastIndex and calls advance().
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator extends IteratorBase implements Iterator<Object>, ResettableCursor {
   public final byte kind;

   public CollectionIterator(ArrayCollection collection, byte kind) {
      super(0);
      this.kind = kind;
      this.collection = collection;
      // lastIndex starts at -1, before any next() call has recorded a position.
      this.lastIndex = -1;
      this.expectedModCount = collection.modCount;
      // The constructor calls advance() once, matching the call made after each returned element.
      this.advance();
   }

    @Override
   public final Object next() {
      Object result = null;
      switch (this.kind) {
         case 0: {
            this.checkForComodification();
            int i = this.cursor;
            ArrayCollection collection = (ArrayCollection) this.collection;
            // When the cursor has reached size, Logger.throwNoSuchElement is called and result
            // stays null.
            if (i < collection.size) {
               this.cursor = i + 1;
               this.lastIndex = i;
               result = new IndexedEntry(collection, i);
               this.advance();
            } else {
               Logger.throwNoSuchElement();
            }

            return result;
         }
         case 1: {
            this.checkForComodification();
            int i = this.cursor;
            ArrayCollection collection = (ArrayCollection) this.collection;
            if (i < collection.size) {
               this.cursor = i + 1;
               this.lastIndex = i;
               result = collection.items[i];
               this.advance();
            } else {
               Logger.throwNoSuchElement();
            }

            return result;
         }
         default: {
            this.checkForComodification();
            int i = this.cursor;
            ArrayCollection collection = (ArrayCollection) this.collection;
            if (i < collection.size) {
               this.cursor = i + 1;
               this.lastIndex = i;
               Object[] values = collection.values;
               // lastIndex was just set to i, so this reads values[i].
               result = values[this.lastIndex];
               this.advance();
            } else {
               Logger.throwNoSuchElement();
            }

            return result;
         }
      }
   }
}
