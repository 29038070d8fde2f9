/*
 * Renders one selectable item and animates a float between 0 and 1. The float depends on whether
 * the tracker's current value and its target value equal this item's value. The current value is
 * remembered per tracker unless the tracker is seeking. The target and the transition segment come
 * from derived states that are cached per tracker. Both floats and spec go to
 * AnimationRunner.animate, and the animated state drives a key-handler modifier. A layout node is
 * then emitted with the content rendered inside it. Each composer.X call is matched by a
 * composer.p call so the slot sequence lines up between runs.
 */
package unnamed;

public final class IconToggleBody extends ArityLambda implements CoroutineFunction2 {

    public final Tracker source;
    public final MotionSpec spec;
    public final Object value;
    public final Content content;

    public IconToggleBody(Tracker tracker, MotionSpec spec, Object value, Content content) {
        super(2);
        this.source = tracker;
        this.spec = spec;
        this.value = value;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gg0 composer = (gg0) obj;
        int changedFlags = ((Number) obj2).intValue();
        Integer zero = 0;
        // The body runs only when composer.O accepts; its second argument is false exactly when
        // the low two bits of changedFlags equal 2.
        if (composer.O(changedFlags & 1, (changedFlags & 3) != 2)) {
            Tracker tracker = this.source;
            boolean seeking = tracker.isSeeking();
            SlotMarker empty = EmptySlot.VALUE;
            Object current;
            // When not seeking, the current value is cached in a slot and recomputed only when the
            // tracker changed or the slot is still EmptySlot; while seeking it is read fresh on
            // every run.
            if (!seeking) {
                composer.X(1666573488);
                boolean trackerChanged = composer.f(tracker);
                current = composer.L();
                if (trackerChanged || current == empty) {
                    StateSnapshot snapshot = FloatInterpolator.currentSnapshot();
                    jf0 observer;
                    if (snapshot != null) {
                        observer = snapshot.readObserver();
                    } else {
                        observer = null;
                    }
                    // The finally block restores the previous snapshot and observer even if
                    // currentValue throws.
                    StateSnapshot previous = FloatInterpolator.enterSnapshot(snapshot);
                    try {
                        current = tracker.currentValue();
                    } finally {
                        FloatInterpolator.restoreSnapshot(snapshot, previous, observer);
                    }
                    composer.h0(current);
                }
                composer.p(false);
            } else {
                composer.X(1666827533);
                composer.p(false);
                current = tracker.currentValue();
            }
            composer.X(1378811975);
            Object value = this.value;
            boolean selected = ProfileAndEmojiUtils.valuesEqual(current, value);
            float unselected = 0.0f;
            // Example: if the current value equals this item's value, the animation starts at 1,
            // otherwise at 0.
            float initial = selected ? 1.0f : 0.0f;
            composer.p(false);
            Float initialValue = initial;
            boolean targetChanged = composer.f(tracker);
            Object targetState = composer.L();
            if (targetChanged || targetState == empty) {
                // Reader kind 0 yields the target value; the derived state is rebuilt only when
                // the tracker changes.
                targetState = StateFactories.derivedOf(new TrackerReader(tracker, (byte) 0));
                composer.h0(targetState);
            }
            Object target = ((e42) targetState).getValue();
            composer.X(1378811975);
            float targetFloat = ProfileAndEmojiUtils.valuesEqual(target, value) ? 1.0f : unselected;
            composer.p(false);
            Float targetValue = targetFloat;
            boolean segmentChanged = composer.f(tracker);
            Object segmentState = composer.L();
            if (segmentChanged || segmentState == empty) {
                // Reader kind 1 yields the transition segment, cached the same way as the target
                // state.
                segmentState = StateFactories.derivedOf(new TrackerReader(tracker, (byte) 1));
                composer.h0(segmentState);
            }
            TransitionStep segment = (TransitionStep) ((e42) segmentState).getValue();
            composer.X(955869654);
            composer.p(false);
            // The state animates from initialValue to targetValue using this.spec.
            AnimatedState animatedState = AnimationRunner.animate(tracker, initialValue, targetValue, this.spec, composer, 0);
            boolean animatedChanged = composer.f(animatedState);
            Object block = composer.L();
            if (animatedChanged || block == empty) {
                // The modifier lambda is recreated only when a different animated state object is
                // returned.
                block = new ModifierLambda(animatedState, (byte) 4);
                composer.h0(block);
            }
            jf0 keyHandler = (jf0) block;
            ModifierChain modifier = ScheduleComposables.applyKeyHandler(ModifierDefaults.EMPTY, keyHandler);
            LayoutPolicy policy = Drawer.measurePolicy(WindowBoundsMode.TopStartAlignment, false);
            int hashCode = Long.hashCode(composer.T);
            zh1 locals = composer.l();
            ModifierChain materialized = Launcher.materialize(composer, modifier);
            Contexts.Companion.getClass();
            composer.a0();
            if (composer.S) {
                composer.k();
            } else {
                composer.k0();
            }
            // The node receives its measure policy, the composition locals, the hash and the
            // materialized modifier, in that order.
            WidgetStateFactory.update(WindowBoundsMode.StructuralEqualPolicy, composer, policy);
            WidgetStateFactory.update(WindowBoundsMode.AlwaysEqualPolicy, composer, locals);
            WidgetStateFactory.updateHash(composer, hashCode);
            WidgetStateFactory.finishNode(composer);
            WidgetStateFactory.update(WindowBoundsMode.NeverEqualPolicy, composer, materialized);
            // The content is rendered inside the node with this item's value and zero changed
            // flags.
            this.content.render(value, composer, zero);
            composer.p(true);
        } else {
            com.qy.nxistbox.R();
        }
        // Both branches return the same unit value.
        return UnitValue.INSTANCE;
    }
}
