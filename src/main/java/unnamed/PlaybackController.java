/*
 * Holds selection and seek state. It keeps a lazily sorted segment buffer, an offset counter
 * seeded at construction, and two entry caches, one of them held in a MutableValue. The optional
 * session, timer and listener are all checked for null before use. canSeek converts both positions
 * through the session controller before updating it, and it returns true when there is no session.
 * dispatchSeek forwards to the listener. cancelTimer invokes the timer without clearing it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class PlaybackController {

    public static final LockHolder CODEC;

    /**
     * Sorted in place only on the first getBufferedSegments call, keyed through the given source.
     */
    public final ArrayList buffer = new ArrayList();

    public final EntryMap cache;

    public final AtomicLong offset;

    public final MutableValue lazyCache;

    public SessionHandle session;

    public SelectionUpdater timer;

    public SeekListener listener;

    public boolean initialized;

    public SelectionSegment prevSegment;

    public SelectionSegment nextSegment;

    public SelectionSegment startSegment;

    public PlaybackController(long j) {
        EntryMap empty = EntryMaps.EMPTY;
        this.cache = new EntryMap();
        this.offset = new AtomicLong(j);
        EntryMap emptyMap = EntryMaps.EMPTY;
        emptyMap.getClass();
        // lazyCache starts from EntryMaps.EMPTY; getLazyCache reads its current value on each
        // call.
        this.lazyCache = c60.E(emptyMap);
    }

    public final EntryMap getLazyCache() {
        return (EntryMap) this.lazyCache.getValue();
    }

    /**
     * With no session there is nothing to constrain, so true is returned. Otherwise active is set
     * on the controller before update runs with the converted range.
     */
    public final boolean canSeek(PositionSource source, long from, long to, SizeKind sizeKind, boolean active) {
        SessionHandle handle = this.session;
        if (handle != null) {
            SessionController controller = handle.controller;
            long start = controller.toLocalPosition(source, from);
            long end = controller.toLocalPosition(source, to);
            controller.setActive(active);
            return controller.update(start, end, false, sizeKind);
        }
        return true;
    }

    public final void dispatchSeek(PositionSource source, long position, SizeKind sizeKind, boolean active) {
        SeekListener seekListener = this.listener;
        if (seekListener != null) {
            seekListener.onSeek(active, source, new hb1(position), sizeKind);
        }
    }

    public final ArrayList getBufferedSegments(PositionSource source) {
        if (!this.initialized) {
            // The sort key depends on the source passed on the first call; the initialized flag
            // stops later calls from sorting again.
            PositionLambda keySelector = new PositionLambda(source, (byte) 24);
            ListSorting.sortWith(this.buffer, new LambdaComparator(keySelector, (byte) 1));
            this.initialized = true;
        }
        return this.buffer;
    }

    public final void cancelTimer() {
        SelectionUpdater selectionUpdater = this.timer;
        if (selectionUpdater != null) {
            // The timer field is left set after invoking it, so a second call invokes it again.
            selectionUpdater.invoke();
        }
    }

    static {
        // CODEC pairs a saver with a restorer and is built once when the class loads.
        SaverLambda saver = new SaverLambda((byte) 28);
        RestorerLambda restorer = new RestorerLambda((byte) 2);
        CODEC = new LockHolder(saver, restorer, (byte) 9);
    }
}
