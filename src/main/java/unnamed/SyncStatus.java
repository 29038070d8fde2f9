package unnamed;

/** What the sync-status chip shows: a load-state label or a message; label() is its text. */
public interface SyncStatus {
    String label();
}
