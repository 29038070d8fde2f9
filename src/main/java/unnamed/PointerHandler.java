/*
 * Dispatches a two-argument call on kind. Kinds 0 and 1 hand the selection state and callback to
 * Launcher.launch or Launcher.launchEdit. Any other kind, such as the 2 set by the two-argument
 * constructor, composes the callback content. When selection is enabled, handles are visible and a
 * non-empty selection exists, it then adds one draggable handle for the start and one for the end.
 * Each handle gets a remembered SelectionToggle as drag observer, a remembered SelectionUpdater as
 * content and a remembered pointer delegate, and its position comes from the selectable's
 * measurements.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class PointerHandler implements CoroutineFunction2 {
    public final SelectionManager state;
    public final byte kind;
    public final Content callback;

    /**
     * kind is stored as given, so this constructor can select any branch, including 0 and 1.
     */
    public PointerHandler(SelectionManager state, Content callback, int unused, byte kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    public PointerHandler(Content callback, SelectionManager state) {
        kind = 2;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) first;
                Launcher.launch(state, callback, composer, SelectionKt.getString(49));
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) first;
                Launcher.launchEdit(state, callback, composer, SelectionKt.getString(49));
                return UnitValue.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;

                // The second argument is false only when bit value 2 of changed is set and value 1
                // is clear; in that case the whole body is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    callback.compose(composer, 0);

                    final SelectionManager s = state;
                    // handlesVisible is cast to Boolean and unboxed, so a null value there would
                    // throw.
                    if (s.isEnabled() && (Boolean) s.handlesVisible.getValue()) {
                        Handle handle = s.selected();

                        // No selection and a selection whose start and end anchors are equal are
                        // both treated as having nothing to draw.
                        boolean hasHandles = handle != null;
                        if (hasHandles) {
                            hasHandles = !EqualityUtils.valuesEqual(handle.start, handle.end);
                        }

                        if (hasHandles) {
                            composer.startGroup(1202520707);
                            // selected() is read again instead of reusing handle. The null case
                            // still opens and closes its own group, so the starts and ends stay
                            // paired on every path.
                            Handle selected = s.selected();

                            if (selected == null) {
                                composer.startGroup(-1376563746);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(-1376563745);

                                composer.startGroup(1202522235);

                                // One pass for the start handle, one for the end handle
                                List list = CollectionUtilsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});

                                int len = list.size();
                                int i = 0;

                                while (i < len) {
                                    boolean isStart = (Boolean) list.get(i);

                                    Handle sel = selected;
                                    boolean toggleChanged = composer.changed(isStart);
                                    Object remembered = composer.rememberedValue();
                                    EmptyMarker empty = EmptySlot.INSTANCE;

                                    // The toggle is rebuilt only when isStart reports a change or
                                    // the slot holds the EmptySlot marker; otherwise the stored
                                    // one is reused, so the same observer survives across passes.
                                    if (toggleChanged || remembered == empty) {
                                        remembered = new SelectionToggle(isStart, s);
                                        composer.updateRememberedValue(remembered);
                                    }

                                    DragObserver observer = (DragObserver) remembered;
                                    boolean updaterChanged = composer.changed(isStart);
                                    Object updater = composer.rememberedValue();

                                    // Start handles get SelectionUpdater mode 1 and end handles
                                    // mode 0, under the same rebuild rule as the toggle.
                                    if (updaterChanged || updater == empty) {
                                        if (isStart) {
                                            updater = new SelectionUpdater(s, (byte) 1);
                                        } else {
                                            updater = new SelectionUpdater(s, (byte) 0);
                                        }
                                        composer.updateRememberedValue(updater);
                                    }
                                    Producer content = (Producer) updater;

                                    float position;
                                    TextResult textResult;

                                    // position defaults to 0.0. It is measured only when a current
                                    // selection, its selectable and that selectable's measurements
                                    // all exist, and any missing one leaves 0.0.
                                    if (isStart) {
                                        position = 0.0F;
                                        textResult = sel.start.result;
                                        Handle h = s.selected();

                                        if (h != null) {
                                            Anchor start = h.start;
                                            Selectable selectable = s.findSelectable(start);
                                            if (selectable != null) {
                                                int slot = start.slot;
                                                Measurements measurements = (Measurements) selectable.provider.get();
                                                if (measurements != null) {
                                                    position = ResultUtilsKt.measureOffset(measurements, slot);
                                                }
                                            }
                                        }
                                    } else {
                                        // End handle: find selectable, measure offset
                                        position = 0.0F;
                                        textResult = sel.end.result;
                                        Handle h = s.selected();

                                        if (h != null) {
                                            Anchor end = h.end;
                                            Selectable selectable = s.findSelectable(end);
                                            if (selectable != null) {
                                                int slot = end.slot;
                                                Measurements measurements = (Measurements) selectable.provider.get();
                                                if (measurements != null) {
                                                    position = ResultUtilsKt.measureOffset(measurements, slot);
                                                }
                                            }
                                        }
                                    }

                                    SupplierHolder supplierHolder = new SupplierHolder(content);

                                    // The enabled flag of the selection read before the loop sets
                                    // visibility for both handles.
                                    boolean visible = sel.enabled;
                                    boolean observerChanged = composer.changedInstance(observer);
                                    Object rememberedHandler = composer.rememberedValue();

                                    // This is keyed on the observer's identity, so a rebuilt
                                    // toggle also forces a new pointer delegate.
                                    if (observerChanged || rememberedHandler == empty) {
                                        rememberedHandler = new PointerHandlerDelegate(observer, (byte) 0);
                                        composer.updateRememberedValue(rememberedHandler);
                                    }

                                    PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;

                                    // Passes 0L as the fifth argument and a pointer-input modifier
                                    // that ties the observer to the delegate.
                                    ArrayUtils.addItem(supplierHolder, isStart, textResult, visible, 0L, position,
                                            PointerInputUtils.pointerInput(ModifierDefaults.INSTANCE, observer, handler),
                                            composer, 0);

                                    i += 1;
                                }

                                // Closes the two groups opened for a non-null selection, before
                                // the outer handle group is closed below.
                                composer.endGroup(false);
                                composer.endGroup(false);
                            }

                            composer.endGroup(false);
                            return UnitValue.INSTANCE;
                        }
                    }

                    // Reached when no handles are drawn. An empty group with its own key keeps
                    // this path distinct from the handle path.
                    composer.startGroup(-1374590254);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
