/*
 * Dispatches one resume call to one of many unrelated behaviours, chosen by the kind byte fixed at
 * construction. first and second hold two captured objects, and each branch casts them and the
 * argument o to its own types. Most branches act on the captured objects and return yk2.a: they
 * place layout children, close a channel, build a selection menu, fold vectors, draw segments or
 * forward values. The rest return a new object, usually a Pair2 tagged with its own kind byte. Any
 * kind without its own case, including values above 24, falls to the default branch, which
 * attaches content to a WrappedComposition.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code first} and
 * {@code second} hold the captured values of the selected branch. These are the kinds of the merged callback
 * ResumeTask that the build does not hold yet (library copies, and the app's kind 14 that no built file makes);
 * kinds 13, 21, 22 and 23, the app's drawing kinds, are ResumeTask in ResumeTask.kt.
 */
final class ResumeTaskLibraryKinds implements Consumer {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 10, whose branch reads first as a Range and second as a NodeConfig.
     */
    public ResumeTaskLibraryKinds(SelectionState state, Range range, NodeConfig config) {
        this.kind = 10;
        this.first = range;
        this.second = config;
    }

    /**
     * The caller picks the kind and must pass first and second of the types that kind's branch
     * casts them to, or resume throws ClassCastException.
     */
    public ResumeTaskLibraryKinds(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 14; the storage order is the reverse of the argument order, with the state in
     * first and the style in second, matching how the kind 14 branch reads them.
     */
    public ResumeTaskLibraryKinds(ThemeStyle style, i61 state) {
        this.kind = 14;
        this.second = style;
        this.first = state;
    }

    @Override
    public final Object resume(Object o) {
        Object apply;
        switch (this.kind) {
            case 0: {
                e42 all = (i61) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                LayoutModifier scope = (LayoutModifier) o;
                PlacementOperations operations = new PlacementOperations(arrayList, (byte) 1);
                // placing is true only while the placement operations run over scope, and it is
                // reset as soon as they return.
                scope.placing = true;
                operations.resume(scope);
                scope.placing = false;
                all.getValue();

                return yk2.a;
            }
            case 1: {
                CoroutineHost coroutineHost = (CoroutineHost) this.first;
                Callback callback = (Callback) this.second;
                // The host receives the value first; then the callback, if present, receives the
                // same value, and a null callback is skipped.
                coroutineHost.emit(o);
                if (callback != null) {
                    callback.onResult(o);
                }

                return yk2.a;
            }
            case 2: {
                Executor2 scopeExecutor = (Executor2) this.first;
                Throwable interopScope = (Throwable) this.second;
                Throwable exp = (Throwable) o;
                // Everything here runs under the executor's lock. A cancellation is never
                // attached: with interopScope an IOException and exp a CancellationException,
                // error becomes the IOException with nothing suppressed, while an
                // IllegalStateException would be added as suppressed. error is set and the channel
                // closed even when both are null.
                synchronized (scopeExecutor.lock) {
                    if (interopScope != null && exp != null) {
                        Throwable cause = exp instanceof CancellationException ? null : exp;
                        if (cause != null) {
                            ThrowableUtils.addSuppressed(interopScope, cause);
                        }
                    }
                    scopeExecutor.error = interopScope;
                    scopeExecutor.channel.close(null, ShutdownState.ShutDown);
                }
                return yk2.a;
            }
            case 3: {
                Cache cache = (Cache) this.first;
                ClickAction clickAction = (ClickAction) this.second;
                Sink sink = (Sink) o;
                boolean isCanceled;
                // Only the closed flag is read under the lock; the returned object is built after
                // the lock is released.
                synchronized (cache.lock) {
                    isCanceled = cache.closed;
                }
                if (isCanceled) {
                    // A closed cache yields an a8 of kind 2; otherwise the result is a Mapper of
                    // kind 10 that wraps a new registration of the action on the cache.
                    apply = new a8((byte) 2);
                } else {
                    apply = new Mapper(new ObserverRegistration(cache, clickAction), (byte) 10);
                }

                return apply;
            }
            case 4: {
                Dispatcher dispatcher = (Dispatcher) this.first;
                OrientationHolder orientationHolder = (OrientationHolder) this.second;
                DragEvent dragEvent = (DragEvent) o;
                // A reversed drag flips the sign of the projected delta; the axis argument is 1
                // for a Horizontal orientation and 2 for any other.
                float sign = dragEvent.reversed ? -1.0F : 1.0F;
                long delta = dragEvent.delta;
                dispatcher.dispatch(1, MathUtils.applySign(sign, orientationHolder.orientation == xd1.Horizontal
                        ? MathUtils.projectAxis(delta, 0.0F, 1)
                        : MathUtils.projectAxis(delta, 0.0F, 2)));

                return yk2.a;
            }
            case 5: {
                kv coroutineScope = (kv) this.first;
                Controller controller = (Controller) this.second;
                TextHolder textHolder = (TextHolder) o;
                // Starts a Task of kind 1 on the captured scope, carrying the controller and the
                // received text.
                Launcher.launch(coroutineScope, null, new Task(controller, textHolder, null, (byte) 1), 1);

                return yk2.a;
            }
            case 6: {
                SelectionManager selectionManager = (SelectionManager) this.first;
                Consumer consumer = (Consumer) this.second;
                Handle handle = (Handle) o;
                // The handle is registered with the manager before the wrapped consumer sees it.
                selectionManager.register(handle);
                consumer.resume(handle);

                return yk2.a;
            }
            case 7: {
                SelectionManager selectionManager2 = (SelectionManager) this.first;
                Context context4 = (Context) this.second;
                AutofillRequest autofillRequest = (AutofillRequest) o;
                // Adds a copy entry only when canCopy holds, and a select-all entry unless
                // everything is already selected; prepare is called both before and after the
                // entries are added.
                autofillRequest.prepare();
                ActionList actions = autofillRequest.actions;
                MenuItemType autofillType = MenuItemType.Autofill;
                boolean canCopy = selectionManager2.canCopy();
                SelectionUpdater callback2 = new SelectionUpdater(selectionManager2, (byte) 7);
                Resources localResources = context4.getResources();
                ActionMenu copyMenu = new ActionMenu(callback2, null, (byte) 0);
                if (canCopy) {
                    Object copyKey = ScheduleComposables.keyMarker;
                    String copyTitle = localResources.getString(android.R.string.copy);
                    actions.add(new AnimationHolder(copyKey, copyTitle, android.R.attr.actionModeCopyDrawable, copyMenu));
                }
                MenuItemType autofillType2 = MenuItemType.Autofill;
                PlaybackController augmentedGlyphProvider = selectionManager2.controller;
                ArrayList selection = augmentedGlyphProvider.getBufferedSegments(selectionManager2.getSelection());
                // 1 when every non-empty selectable is already fully selected
                int allSelected;
                check: {
                    // An empty list counts as all selected, so no select-all entry appears, and
                    // selectables with empty text are skipped. For text of length 5, a handle with
                    // start.y 0 and end.y 3 gives 3, not 5, so the loop stops with 0 and
                    // select-all is offered; a missing handle has the same effect.
                    if (!selection.isEmpty()) {
                        int size = selection.size();
                        for (int index = 0; index < size; index++) {
                            Selectable selectable = (Selectable) selection.get(index);
                            TextHolder selectableText = selectable.getText();
                            if (selectableText.text.length() != 0) {
                                Handle handle = (Handle) augmentedGlyphProvider.getLazyCache().get(selectable.key);
                                if (handle == null
                                        || Math.abs(handle.start.y - handle.end.y) != selectableText.text.length()) {
                                    allSelected = 0;
                                    break check;
                                }
                            }
                        }
                    }
                    allSelected = 1;
                }
                // The select-all entry carries two updaters of kinds 9 and 8, both bound to the
                // same manager.
                SelectionUpdater cancelSelectionCallback = new SelectionUpdater(selectionManager2, (byte) 8);
                SelectionUpdater selectAllCallback = new SelectionUpdater(selectionManager2, (byte) 9);
                Resources selectAllResources = context4.getResources();
                ActionMenu selectAllMenu = new ActionMenu(selectAllCallback, cancelSelectionCallback, (byte) 0);
                if (allSelected == 0) {
                    Object selectAllKey = ScheduleComposables.doneMarker;
                    String selectAllTitle = selectAllResources.getString(android.R.string.selectAll);
                    actions.add(new AnimationHolder(selectAllKey, selectAllTitle,
                            android.R.attr.actionModeSelectAllDrawable, selectAllMenu));
                }
                autofillRequest.prepare();

                return yk2.a;
            }
            case 8: {
                PlacementScope placementScope = (PlacementScope) this.first;
                Config config = (Config) this.second;
                // Places o with the captured placement scope, using the layer block held by
                // config.
                LayoutModifier.placeWithLayerBlock((LayoutModifier) o, placementScope, config.block);

                return yk2.a;
            }
            case 9: {
                i61 mutableState = (i61) this.first;
                Node node = (Node) this.second;
                Sink next = (Sink) o;

                // Returns a pair of kind 5 built from the captured state and node.
                return new Pair2(mutableState, node, (byte) 5);
            }
            case 10: {
                Range range = (Range) this.first;
                Flags resolveNode = ((NodeConfig) this.second).flags;
                Setter setter = (Setter) o;
                Holder holder = (Holder) range.item;
                DrawModifier item = holder.getSnapshot();
                Vector vectorVersion = item != null ? item.base : null;
                Vector flagBefore;
                DrawModifier item2;
                // The vector is folded in a fixed order: base, then left when flag bit 1 is set,
                // right for bit 2 and extra for bit 4, with the snapshot read again for each part.
                // A null running result simply takes the next part, so with base null and only bit
                // 2 set the result is right alone.
                if ((resolveNode.getBits() & 1) != 0 && (item2 = holder.getSnapshot()) != null) {
                    flagBefore = item2.left;
                } else {
                    flagBefore = null;
                }
                if (vectorVersion != null) {
                    flagBefore = vectorVersion.combine(flagBefore);
                }
                Vector flagAfter;
                DrawModifier item3;
                if ((resolveNode.getBits() & 2) != 0 && (item3 = holder.getSnapshot()) != null) {
                    flagAfter = item3.right;
                } else {
                    flagAfter = null;
                }
                if (flagBefore != null) {
                    flagAfter = flagBefore.combine(flagAfter);
                }
                Vector vectorVersion2 = null;
                if ((resolveNode.getBits() & 4) != 0) {
                    DrawModifier item4 = holder.getSnapshot();
                    if (item4 != null) {
                        vectorVersion2 = item4.extra;
                    }
                }
                Vector vectorVersion3 = flagAfter != null ? flagAfter.combine(vectorVersion2) : vectorVersion2;
                Box box = new Box();
                // The setter's source is applied to an Effect made of a fresh Box, the range and
                // the folded vector, and that result is stored on the setter.
                setter.result = setter.source.apply(new Effect(box, range, vectorVersion3));

                return yk2.a;
            }
            case 11: {
                SelectionState layoutReplaceFixer2 = (SelectionState) this.first;
                Range measureResult2 = (Range) this.second;
                Builder builder = (Builder) o;
                TextHolder currentText = layoutReplaceFixer2.text;
                ValueCell layoutCell = layoutReplaceFixer2.layout;
                Measurements item5 = (Measurements) layoutCell.getValue();
                TextHolder textHolder;
                TextInfo info;
                if (item5 != null && (info = item5.info) != null) {
                    textHolder = info.text;
                } else {
                    textHolder = null;
                }
                l7 selectionBrush;
                // A brush is built only when the current text equals the text of the last measured
                // layout and a range is found; in every other case the builder is left untouched.
                if (ProfileAndEmojiUtils.valuesEqual(currentText, textHolder)) {
                    Measurements measurements = (Measurements) layoutCell.getValue();
                    if (measurements != null) {
                        Table table = measurements.table;
                        Range selectedRange = SelectionState.findRange(measureResult2, measurements);
                        if (selectedRange != null) {
                            int selectionCount = selectedRange.end;
                            int i = selectedRange.start;
                            selectionBrush = measurements.createBrush(i, selectionCount);
                            Point2 point2Start = measurements.pointAt(i);
                            int lastIndex = selectionCount - 1;
                            Point2 pixelAt = measurements.pointAt(lastIndex);
                            // x is the smaller x of the first and last selected characters when
                            // both lie in the same group, and 0 otherwise; y comes from the first
                            // character.
                            float spacingBetween = table.group(i) == table.group(lastIndex)
                                    ? Math.min(pixelAt.x, point2Start.x) : 0.0F;
                            float startY = point2Start.y;
                            // x goes in the high 32 bits and y in the low 32 bits; the XOR with
                            // 0x8000000080000000 flips the sign bit of each float, so x 10 and y
                            // 20 become -10 and -20.
                            selectionBrush.g(((long) Float.floatToRawIntBits(spacingBetween) << 32
                                    | Float.floatToRawIntBits(startY) & 0xffffffffL) ^ 0x8000000080000000L);
                        } else {
                            selectionBrush = null;
                        }
                    } else {
                        selectionBrush = null;
                    }
                } else {
                    selectionBrush = null;
                }
                Wrapper wrapper = null;
                if (selectionBrush != null) {
                    wrapper = new Wrapper(selectionBrush);
                }
                if (wrapper != null) {
                    builder.setWrapper(wrapper);
                    builder.setEnabled(true);
                }

                return yk2.a;
            }
            case 12: {
                List beforeModifiers = (List) this.first;
                List afterModifiers = (List) this.second;
                LayoutModifier scope = (LayoutModifier) o;
                // A null list is skipped. The first list uses each entry's stored packed offset
                // directly, while the second evaluates each offset provider at this moment and
                // places at 0L when the provider is null.
                if (beforeModifiers != null) {
                    int size = beforeModifiers.size();
                    for (int index = 0; index < size; index++) {
                        yf1 entry = (yf1) beforeModifiers.get(index);
                        LayoutModifier.placeAtPacked(scope, (PlacementScope) entry.g, ((ip0) entry.h).a);
                    }
                }
                if (afterModifiers != null) {
                    int size = afterModifiers.size();
                    for (int index = 0; index < size; index++) {
                        yf1 entry = (yf1) afterModifiers.get(index);
                        PlacementScope placeable = (PlacementScope) entry.g;
                        ClickAction offsetProvider = (ClickAction) entry.h;
                        LayoutModifier.placeAtPacked(scope, placeable,
                                offsetProvider != null ? ((ip0) offsetProvider.get()).a : 0L);
                    }
                }

                return yk2.a;
            }
            case 14: {
                ThemeStyle style18 = (ThemeStyle) this.second;
                e42 measureResult3 = (i61) this.first;
                Drawer drawer3 = (Drawer) o;
                yk2 result = yk2.a;
                Measurements localMeasureResult = (Measurements) measureResult3.getValue();
                if (localMeasureResult != null) {
                    Table graphemeLayout = localMeasureResult.table;
                    // For each index, the segment spans horizontally from startAt to endAt, and
                    // vertically from the point 58% of the way from lowerAt to upperAt on to
                    // upperAt. With lowerAt 0 and upperAt 10 the segment starts at 5.8 with height
                    // 4.2. Nothing is drawn while no measure result is held.
                    int count = graphemeLayout.count;
                    for (int index = 0; index < count; index++) {
                        float graphemeLeft = graphemeLayout.lowerAt(index);
                        float graphemeRight = graphemeLayout.upperAt(index);
                        float graphemeSwipeThreshold = (graphemeRight - graphemeLeft) * 0.58F + graphemeLeft;
                        Drawer.drawSegment(drawer3, style18.outline,
                                (long) Float.floatToRawIntBits(localMeasureResult.startAt(index)) << 32
                                | Float.floatToRawIntBits(graphemeSwipeThreshold) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(localMeasureResult.endAt(index)
                                        - localMeasureResult.startAt(index)) << 32
                                | Float.floatToRawIntBits(graphemeRight - graphemeSwipeThreshold) & 0xffffffffL,
                                0.0F, null, 120);
                    }
                }

                return result;
            }
            case 15: {
                kv coroutineScope3 = (kv) this.first;
                Tracker messageViewModel = (Tracker) this.second;
                Sink sink = (Sink) o;
                // Launches a TrackerTask for the tracker and returns an a8 of kind 3.
                Launcher.launch(coroutineScope3, null, new TrackerTask(messageViewModel, null), 1);

                return new a8((byte) 3);
            }
            case 16: {
                Tracker annotatedTextParser = (Tracker) this.first;
                AnimatedState animatedState = (AnimatedState) this.second;
                Sink sink2 = (Sink) o;
                // The state is added to the tracker before the pair of kind 9 is returned.
                annotatedTextParser.animatedStates.add(animatedState);

                return new Pair2(annotatedTextParser, animatedState, (byte) 9);
            }
            case 17: {
                Tracker annotatedTextParser = (Tracker) this.first;
                Tracker textEntityParser = (Tracker) this.second;
                Sink addFieldToSchema = (Sink) o;
                // The child tracker is added before the pair of kind 7 is returned.
                annotatedTextParser.children.add(textEntityParser);

                return new Pair2(annotatedTextParser, textEntityParser, (byte) 7);
            }
            case 18: {
                Tracker tracker = (Tracker) this.first;
                Hook hook = (Hook) this.second;
                Sink sink3 = (Sink) o;

                // Has no side effect; only a pair of kind 8 is returned.
                return new Pair2(tracker, hook, (byte) 8);
            }
            case 19: {
                LockHolder lockHolder = (LockHolder) this.first;
                Path2 path2 = (Path2) this.second;
                Event event = (Event) o;
                Monitor monitor = (Monitor) lockHolder.lock;
                // Under the holder's monitor, an active event is reduced together with the path,
                // while an inactive one reduces the path alone.
                synchronized (monitor) {
                    boolean active = event.isActive();
                    Logger logger = (Logger) lockHolder.reducer;
                    if (active) {
                        logger.reduceWith(path2, event);
                    } else {
                        logger.reduce(path2);
                    }
                }
                return yk2.a;
            }
            case 20: {
                Animator animationRunner = (Animator) this.first;
                Consumer consumer10 = (Consumer) this.second;
                // The pending delta is read and zeroed before the consumer runs, so each
                // accumulated amount is passed on only once.
                Float valueOf = Float.valueOf(animationRunner.pendingDelta);
                animationRunner.pendingDelta = 0.0f;
                consumer10.resume(valueOf);

                return yk2.a;
            }
            case 24: {
                Attacher attacher3 = (Attacher) this.first;
                View view2 = (View) this.second;
                Sink next2 = (Sink) o;
                // Attaches the view before returning the pair of kind 10.
                attacher3.attach(view2);

                return new Pair2(attacher3, view2, (byte) 10);
            }
            default: {
                WrappedComposition wrappedComposition = (WrappedComposition) this.first;
                Content content = (Content) this.second;
                Event2 event2 = (Event2) o;
                // A disposed composition ignores the event; otherwise the content is stored before
                // anything else happens.
                if (!wrappedComposition.disposed) {
                    ViewTreeOwner owner2 = event2.getOwner();
                    View androidOwner = event2.view;
                    LifecycleHandle owner = owner2.getLifecycle();
                    wrappedComposition.content = content;
                    // With no observer yet, registration happens at once when the current thread's
                    // looper is the view handler's looper, and is posted to the view otherwise.
                    // With an observer already present and a lifecycle state at least CREATED, a
                    // new Content wrapping the handler is posted on the container.
                    if (wrappedComposition.lifecycleObserver == null) {
                        boolean sameOwner = ProfileAndEmojiUtils.valuesEqual(Looper.myLooper(), androidOwner.getHandler().getLooper());
                        if (!sameOwner) {
                            androidOwner.post(new Runnable2(wrappedComposition, owner, (byte) 4));
                        } else {
                            wrappedComposition.lifecycleObserver = owner;
                            owner.addObserver(wrappedComposition);
                        }
                    } else if (owner.state.compareTo(vw0.CREATED) >= 0) {
                        CoroutineHost oldState2 = wrappedComposition.container;
                        Handler2 composableWithInspection = new Handler2(wrappedComposition, event2, content, (byte) 12);

                        oldState2.post(new Content(-1723985096, true, composableWithInspection));
                    }
                }

                return yk2.a;
            }
        }
    }
}
