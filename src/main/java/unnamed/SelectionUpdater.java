/*
 * Runs one of several selection-manager actions, picked by kind. Kinds 0 and 1 read the start and
 * end handle positions, 2 clears state, and 3 ends a drag and may launch a job with the selected
 * text. Kind 4 returns the current layout, 5 computes a bounding rectangle of the selected text in
 * layout coordinates, 6 builds an Observer, 7 clears drag state, and 8 reports a lock condition.
 * Any other kind rebuilds the selection map from every buffered selectable. Every branch reads the
 * playback controller's buffered segments and cached handles, keyed by selectable key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class SelectionUpdater implements Supplier {
    /**
     * Picks the branch run by invoke; it is set once in the constructor.
     */
    public final byte kind;
    public final SelectionManager viewModel;

    @Override
    public final Object invoke() {
        // Packed fallback returned by kinds 0 and 1 when the handle state holds null.
        long j = 9205357640488583168L;
        UnitValue unit = UnitValue.INSTANCE;
        SelectionManager viewModel = this.viewModel;
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Kind 0 returns the start handle position, always wrapped in a new MathUtils even
                // when a stored value exists.
                MathUtils value = (MathUtils) viewModel.startHandlePosition.getValue();
                if (value != null) {
                    j = value.packed;
                }
                return new MathUtils(j);
            case 1:
                // Kind 1 mirrors kind 0 for the end handle.
                MathUtils value2 = (MathUtils) viewModel.endHandlePosition.getValue();
                if (value2 != null) {
                    j = value2.packed;
                }
                return new MathUtils(j);
            case 2:
                viewModel.clearState();
                return unit;
            case 3:
                // Kind 3 marks the manager active and drops both drag positions and the active
                // handle. Only when an update is pending and text exists does it look for selected
                // text to hand to a SelectionJob. pendingUpdate is reset to false on every path
                // out of this branch.
                SelectionManager selectionManager = this.viewModel;
                selectionManager.setActive(true);
                selectionManager.startDragPosition.setValue(null);
                selectionManager.endDragPosition.setValue(null);
                selectionManager.activeHandle = null;
                if (selectionManager.pendingUpdate && selectionManager.hasText()) {
                    SyncReport syncReport = new SyncReport();
                    SyncReport syncReport2 = new SyncReport();
                    LongHolder longHolder = new LongHolder();
                    PlaybackController playbackController = selectionManager.playback;
                    List<Selectable> bufferedSegments = playbackController.getBufferedSegments(selectionManager.getCurrentRange());
                    // The iterator starts past the last element, so the scan below walks backward.
                    ListIterator<Selectable> listIterator = bufferedSegments.listIterator(bufferedSegments.size());
                    // index of the last selectable whose selection is not collapsed
                    int lastIndex;
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            lastIndex = -1;
                            break;
                        }
                        Selectable selectable = listIterator.previous();
                        Handle handle = (Handle) playbackController.getLazyCache().get(selectable.key);
                        if (handle != null && handle.start.offset != handle.end.offset) {
                            // After previous(), nextIndex equals the index of the element just
                            // returned.
                            lastIndex = listIterator.nextIndex();
                            break;
                        }
                    }
                    if (lastIndex != -1) {
                        int size = bufferedSegments.size();
                        // The loop stops at the first selectable that has a cached handle. It
                        // records text, range and key only when that index is at least lastIndex.
                        // Example: with no handle at 0, a collapsed handle at 1 and a selected
                        // handle at 2, lastIndex is 2. The loop stops at 1 and records nothing.
                        for (int i = 0; i < size; i++) {
                            Selectable selectable2 = bufferedSegments.get(i);
                            Handle handle2 = (Handle) playbackController.getLazyCache().get(selectable2.key);
                            if (handle2 != null) {
                                TextHolder textHolder = selectable2.getTextHolder();
                                // Packs the handle's start and end offsets into one long range.
                                long range = TextRangeHelper.pack(handle2.start.offset, handle2.end.offset);
                                long key = selectable2.key;
                                if (i >= lastIndex) {
                                    syncReport.value = textHolder;
                                    syncReport2.value = new Metrics(range);
                                    longHolder.value = key;
                                }
                                break;
                            }
                        }
                    }
                    Object selectedText = syncReport.value;
                    // A job is launched only if text, range and a non-zero key were all recorded
                    // and the text is non-empty; a null scope skips the launch without error.
                    if (selectedText != null && syncReport2.value != null && longHolder.value != 0L && ((CharSequence) selectedText).length() > 0) {
                        CoroutineScope scope = selectionManager.scope;
                        if (scope != null) {
                            Launcher.launch(scope, null, new SelectionJob(selectionManager, syncReport, syncReport2, longHolder, null, (byte) 10), 3);
                        }
                    }
                }
                selectionManager.pendingUpdate = false;
                return unit;
            case 4:
                return viewModel.currentLayout;
            case 5:
                // Kind 5 needs a start handle and a current layout with content; otherwise it
                // returns null.
                Point2 emptyRect = ColorUtil.EMPTY_RECT;
                PlaybackController playbackController2 = viewModel.playback;
                viewModel.trigger.getValue();
                if (viewModel.getStartHandle() != null) {
                    TextLayout textLayout = viewModel.currentLayout;
                    if (textLayout != null && textLayout.hasContent()) {
                        List<Selectable> bufferedSegments2 = playbackController2.getBufferedSegments(viewModel.getCurrentRange());
                        // Pairs each selectable with its cached handle and skips those without
                        // one.
                        ArrayList<IndexedValue> arrayList = new ArrayList<>(bufferedSegments2.size());
                        List list2 = arrayList;
                        int size2 = bufferedSegments2.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            Selectable selectable3 = bufferedSegments2.get(i2);
                            Handle handle3 = (Handle) playbackController2.getLazyCache().get(selectable3.key);
                            IndexedValue pair;
                            if (handle3 != null) {
                                pair = new IndexedValue(selectable3, handle3);
                            } else {
                                pair = null;
                            }
                            if (pair != null) {
                                arrayList.add(pair);
                            }
                        }
                        int size3 = arrayList.size();
                        // With two or more pairs only the first and the last are kept, so
                        // selectables in between do not widen the box; for example, four pairs
                        // become two.
                        if (size3 != 0 && size3 != 1) {
                            list2 = CollectionUtilsKt.concat(ListUtils.first(list2), ListUtils.last(list2));
                        }
                        if (!list2.isEmpty()) {
                            Point2 point2;
                            if (list2.isEmpty()) {
                                point2 = emptyRect;
                            } else {
                                int size4 = list2.size();
                                // Overall bounds start at opposite infinities, so the first
                                // measured corner sets them.
                                float f = Float.POSITIVE_INFINITY;
                                float f2 = Float.POSITIVE_INFINITY;
                                float f3 = Float.NEGATIVE_INFINITY;
                                float f4 = Float.NEGATIVE_INFINITY;
                                for (int i3 = 0; i3 < size4; i3++) {
                                    IndexedValue indexedValue = (IndexedValue) list2.get(i3);
                                    Selectable selectable4 = (Selectable) indexedValue.first;
                                    Handle handle4 = (Handle) indexedValue.second;
                                    int i4 = handle4.start.offset;
                                    int i5 = handle4.end.offset;
                                    // A collapsed handle (equal offsets) or a selectable without a
                                    // segment adds nothing to the bounds.
                                    if (i4 != i5) {
                                        TextLayout textSegment = selectable4.getSegment();
                                        if (textSegment != null) {
                                            // Only the first selected character and the last one
                                            // (max minus 1) are measured. Example: offsets 5 and 2
                                            // give min 2 and max 4, so characters 2 and 4 are
                                            // measured. Offsets 3 and 4 give min equals max, so
                                            // only character 3 is measured.
                                            int min = Math.min(i4, i5);
                                            int max = Math.max(i4, i5) - 1;
                                            int[] offsets;
                                            if (min == max) {
                                                offsets = new int[]{min};
                                            } else {
                                                offsets = new int[]{min, max};
                                            }
                                            int length = offsets.length;
                                            float f5 = Float.POSITIVE_INFINITY;
                                            float f6 = Float.POSITIVE_INFINITY;
                                            float f7 = Float.NEGATIVE_INFINITY;
                                            float f8 = Float.NEGATIVE_INFINITY;
                                            for (int i6 = 0; i6 < length; i6++) {
                                                int i7 = offsets[i6];
                                                Measurements measurements = (Measurements) selectable4.measurements.invoke();
                                                Point2 box = Point2.ZERO;
                                                // Missing measurements or empty text leave the box
                                                // at Point2.ZERO, which is still folded into the min
                                                // and max.
                                                if (measurements != null) {
                                                    int length2 = measurements.layout.annotated.text.length();
                                                    if (length2 >= 1) {
                                                        box = measurements.measureRange(CharClass.clamp(i7, 0, length2 - 1));
                                                    }
                                                }
                                                f5 = Math.min(f5, box.left);
                                                f6 = Math.min(f6, box.top);
                                                f7 = Math.max(f7, box.right);
                                                f8 = Math.max(f8, box.bottom);
                                            }
                                            // pack the two floats into one long: x in the high, y in the low 32 bits
                                            long start = (long) Float.floatToRawIntBits(f5) << 32
                                                    | Float.floatToRawIntBits(f6) & 0xffffffffL;
                                            long start2 = (long) Float.floatToRawIntBits(f7) << 32
                                                    | Float.floatToRawIntBits(f8) & 0xffffffffL;
                                            // Both corners are mapped from segment coordinates
                                            // into textLayout coordinates and unpacked from the
                                            // high and low 32 bits to widen the overall bounds.
                                            long mapToLayout = textLayout.mapToLayout(textSegment, start);
                                            long mapToLayout2 = textLayout.mapToLayout(textSegment, start2);
                                            f = Math.min(f, Float.intBitsToFloat((int) (mapToLayout >> 32)));
                                            f2 = Math.min(f2, Float.intBitsToFloat((int) (mapToLayout & (-1))));
                                            f3 = Math.max(f3, Float.intBitsToFloat((int) (mapToLayout2 >> 32)));
                                            f4 = Math.max(f4, Float.intBitsToFloat((int) (mapToLayout2 & (-1))));
                                        }
                                    }
                                }
                                point2 = new Point2(f, f2, f3, f4);
                            }
                            // A result equal to the empty rectangle yields null.
                            if (!point2.equals(emptyRect)) {
                                // The box goes through clampTo with the layout bounds; a negative
                                // width or height afterwards yields null.
                                Point2 clampTo = ColorUtil.layoutBounds(textLayout).clampTo(point2);
                                if (!(clampTo.right - clampTo.left < 0.0f) && !(clampTo.bottom - clampTo.top < 0.0f)) {
                                    // The box is translated by the layout's offset at 0L, then
                                    // copied with bottom + 100.0f passed as its bottom.
                                    Point2 translated = clampTo.translate(textLayout.offsetVector(0L));
                                    float bottom = translated.bottom;
                                    return Point2.copy(translated, 0.0f, 0.0f, bottom + 100.0f, 7);
                                }
                            }
                        }
                    }
                }
                return null;
            case 6:
                // Kind 6 builds an Observer on playback whose supplier is a kind-4 updater, which
                // returns currentLayout.
                return new Observer(null, viewModel.playback, new SelectionUpdater(viewModel, (byte) 4));
            case 7:
                // Kind 7 always clears drag state, and clears the full state only while the
                // manager is active.
                viewModel.clearDragState();
                if (viewModel.isActive()) {
                    viewModel.clearState();
                }
                return unit;
            case 8:
                // Kind 8 is true unless the manager is both locked and active.
                if (!viewModel.isLocked || !viewModel.isActive()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                // The default branch builds a map from each buffered selectable's own handle. It
                // stores the map in the playback cache and reports one handle spanning from the
                // first handle found to the last one found. Nothing happens when there are no
                // buffered segments.
                PlaybackController playbackController3 = viewModel.playback;
                List<Selectable> bufferedSegments3 = playbackController3.getBufferedSegments(viewModel.getCurrentRange());
                if (!bufferedSegments3.isEmpty()) {
                    LongMap emptyMap = Sentinels.EMPTY;
                    LongMap longMap = new LongMap();
                    int size5 = bufferedSegments3.size();
                    Handle handle5 = null;
                    int i8 = 0;
                    Handle handle6 = null;
                    while (true) {
                        if (i8 >= size5) {
                            break;
                        }
                        Selectable selectable5 = bufferedSegments3.get(i8);
                        Handle handle7 = selectable5.getHandle();
                        if (handle7 != null) {
                            if (handle6 == null) {
                                handle6 = handle7;
                            }
                            long key = selectable5.key;
                            // Key and handle are written straight into the map's arrays at the
                            // slot that findInsertIndex returns.
                            int index = longMap.findInsertIndex(key);
                            Object[] values = longMap.values;
                            Object previous = values[index];
                            longMap.keys[index] = key;
                            values[index] = handle7;
                            handle5 = handle7;
                        }
                        i8++;
                    }
                    if (longMap.size == 0) {
                        return unit;
                    }
                    // A single handle is reused as is; otherwise a new Handle joins the first
                    // handle's start to the last handle's end.
                    Handle handle8 = handle6 == handle5 ? handle6 : new Handle(handle6.start, handle5.end, false);
                    // The map is published before onSelectionChange is notified. After that the
                    // active handle is cleared, the pending job is cancelled and the manager is
                    // marked active.
                    playbackController3.lazyCache.setValue(longMap);
                    viewModel.onSelectionChange.invoke(handle8);
                    viewModel.activeHandle = null;
                    JobUtils.cancel(viewModel.pendingJob);
                    viewModel.setActive(true);
                    return unit;
                }
                return unit;
        }
    }

    public SelectionUpdater(SelectionManager selectionManager, byte b) {
        this.kind = b;
        this.viewModel = selectionManager;
    }
}
