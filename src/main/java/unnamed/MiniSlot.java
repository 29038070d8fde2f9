/*
 * Immutable record of five values with byte-sized column, top and slot and two flags. The equals,
 * hashCode and toString methods cover all five, in the order column, top, tall, slot, running.
 */
package unnamed;

public final class MiniSlot {
     public final byte column;
     public final byte slot;
     public final byte top;
     public final boolean running;
    public final boolean tall;

    /**
     * Arguments arrive as column, top, tall, slot, running, which is not the field order. Each int
     * is narrowed by a byte cast that keeps its low eight bits, so 200 is stored as -56 and 256 as
     * 0.
     */
    public MiniSlot(int column, int top, boolean tall, int slot, boolean running) {
        this.column = (byte) column;
        this.top = (byte) top;
        this.tall = tall;
        this.slot = (byte) slot;
        this.running = running;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MiniSlot) && this.column == ((MiniSlot) obj).column && this.top == ((MiniSlot) obj).top && this.tall == ((MiniSlot) obj).tall && this.slot == ((MiniSlot) obj).slot && this.running == ((MiniSlot) obj).running;
    }

    @Override
    public final int hashCode() {
        // Seeds the 31-multiplier chain with column, folds in top, tall and slot, then adds
        // running last without a further multiply.
        int i = Integer.hashCode(this.column) * 31;
        int hashCode = BooleanHash.mixBoolean(HashUtils.mixInt(this.top, i, 31), 31, this.tall);
        int i2 = HashUtils.mixInt(this.slot, hashCode, 31);
        return Boolean.hashCode(this.running) + i2;
    }

    @Override
    public final String toString() {
        StringBuilder p = HashUtils.builderOfInts(this.column, this.top, "Mini(column=", ", top=", ", tall=");
        p.append(this.tall);
        p.append(", slot=");
        p.append(this.slot);
        p.append(", running=");
        p.append(this.running);
        p.append(")");
        return p.toString();
    }
}
