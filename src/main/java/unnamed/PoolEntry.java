/*
 * Entry in an EntryPool with a fixed value, a mutable reference count set at creation, and an
 * optional job.
 */
package unnamed;

public final class PoolEntry {

    public final EntryPool owner;
    public final Object value;

    public int refCount;

    public Content job;

    public PoolEntry(EntryPool owner, int refCount, Object value) {
        this.owner = owner;
        this.value = value;
        this.refCount = refCount;
    }
}
