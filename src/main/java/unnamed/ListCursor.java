/*
 * Implements ListIterator over a backing List with two cursor conventions chosen by mode. In mode
 * 0 the cursor holds the index of the element last returned, so next pre-increments and previous
 * post-decrements. In mode 1 it holds the index of the next element, which is the usual
 * ListIterator convention. Each method branches on mode and reads or writes the list directly.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ListCursor implements ListIterator, ns0 {
    public final byte mode;
    public final List list;
    public int cursor;

    public ListCursor(List list, int index, byte mode) {
        // Any mode other than 1 stores index - 1 here, while the methods single out only mode 0.
        int kind = this.mode = mode;
        if (kind != 1) {
            this.list = list;
            this.cursor = index - 1;
        } else {
            this.list = list;
            this.cursor = index;
        }
    }

    @Override
    public final void add(Object object) {
        int kind = this.mode;
        List list = this.list;
        switch (kind) {
            default: {
                // The element is inserted at the cursor and the cursor steps past it, so next()
                // still returns the element that followed. Example: with cursor 2 the insert goes
                // at index 2 and the cursor becomes 3.
                list.add(this.cursor, object);
                ++this.cursor;
                break;
            }
            case 0: {
                // In mode 0 the new element goes right after the element last returned, and the
                // cursor then names it.
                ++this.cursor;
                list.add(this.cursor, object);
            }
        }
    }

    @Override
    public final boolean hasNext() {
        int value = this.mode;
        boolean fallback = false;
        boolean result;
        List list = this.list;
        switch (value) {
            default: {
                value = this.cursor;
                result = fallback;
                if (value < list.size()) {
                    result = true;
                }
                return result;
            }
            case 0: 
        }
        value = this.cursor;
        result = fallback;
        // In mode 0 another element exists while cursor + 1 is below size. Example: with size 3,
        // cursor 1 gives true and cursor 2 gives false.
        if (value < list.size() - 1) {
            result = true;
        }
        return result;
    }

    @Override
    public final boolean hasPrevious() {
        int kind = this.mode;
        boolean result = true;
        switch (kind) {
            default: {
                if (this.cursor <= 0) {
                    result = false;
                }
                return result;
            }
            case 0: 
        }
        // In mode 0 a cursor of 0 still has a previous element, because the cursor names an
        // element itself. Only -1 means nothing is before it.
        if (this.cursor < 0) {
            result = false;
        }
        return result;
    }

    @Override
    public final Object next() {
        int kind = this.mode;
        List list = this.list;
        switch (kind) {
            default: {
                // Returns the element at the cursor, then advances. Past the end, List.get throws
                // IndexOutOfBoundsException.
                return list.get(this.cursor++);
            }
            case 0: 
        }
        ++this.cursor;
        return list.get(this.cursor);
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            default: {
                return this.cursor;
            }
            case 0: 
        }
        return this.cursor + 1;
    }

    @Override
    public final Object previous() {
        int kind = this.mode;
        List list = this.list;
        switch (kind) {
            default: {
                return list.get(--this.cursor);
            }
            case 0: 
        }
        // Returns the element at the cursor, then moves back, so a following next() returns the
        // same element again.
        return list.get(this.cursor--);
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            default: {
                return this.cursor - 1;
            }
            case 0: 
        }
        return this.cursor;
    }

    @Override
    public final void remove() {
        int kind = this.mode;
        List list = this.list;
        switch (kind) {
            default: {
                // Removes the element at cursor - 1, so the cursor moves back with the shifted
                // elements.
                --this.cursor;
                list.remove(this.cursor);
                break;
            }
            case 0: {
                // In mode 0 the slot at the cursor is removed first, then the cursor steps back,
                // so next() returns the element that shifted into that slot.
                list.remove(this.cursor);
                --this.cursor;
            }
        }
    }

    @Override
    public final void set(Object object) {
        int kind = this.mode;
        List list = this.list;
        switch (kind) {
            default: {
                // Replaces cursor - 1 here and the cursor itself in mode 0. Neither branch checks
                // that next or previous was called first.
                list.set(this.cursor - 1, object);
                break;
            }
            case 0: {
                list.set(this.cursor, object);
            }
        }
    }
}
