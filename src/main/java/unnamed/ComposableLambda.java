/*
 * Holds a one-byte kind and four untyped slots, and its invoke runs one of several composable
 * bodies chosen by that kind: a lazy-layout host with optional prefetching, a labelled item, a
 * support dialog body, an announcement, a sorted list of course changes, an animated sync button,
 * a cursor-drawing modifier, a class-time stepper row and, by default, a single timetable cell.
 * Each constructor fills the slots, and invoke casts them back to the types its branch expects, so
 * the kind and the slot contents must agree. Kind 6 returns a Modifier; every other branch returns
 * Unit. Every branch that reads changedArg runs its body only when composer.shouldExecute allows
 * it and otherwise calls skipToGroupEnd.
 */
package unnamed;

import android.os.Build;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchStateKt;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import android.view.View;

import com.qy.nxistbox.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Works as a single render function whose behaviour is chosen by data rather than by subclassing,
 * so one object type can stand in for many composable lambdas.
 */
public final class ComposableLambda implements ComposeRenderFunction {
    /**
     * Selects the branch in invoke: values 0 to 7 have their own cases, and any other value falls
     * through to the default timetable-cell branch.
     */
    public final byte kind;
    /**
     * The meaning of first to fourth depends on kind; for example, kind 0 expects a
     * LazyLayoutPrefetchState (or null), a Modifier, a df1 and a State in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The slots are not filled in parameter order: syncState goes to fourth, typography to second
     * and onClick to third, which is exactly where case 5 reads them back.
     */
    public ComposableLambda(ThemeStyle colors, MutableState syncState, TextStyleSet typography, Function0 onClick) {
        this.kind = 5;
        this.first = colors;
        this.fourth = syncState;
        this.second = typography;
        this.third = onClick;
    }

    /**
     * The caller must pass objects matching the casts of the chosen kind's branch; a mismatch
     * surfaces as a ClassCastException only when invoke runs.
     */
    public ComposableLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds a kind 1 instance; case 1 reads the label from first, the content from third and the
     * click handler from fourth, and takes the scope from invoke's arg.
     */
    public ComposableLambda(Function2 label, Object scope, ComposeRenderFunction content, Function0 onClick) {
        this.kind = 1;
        this.first = label;
        this.second = scope;
        this.third = content;
        this.fourth = onClick;
    }

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // Shared starting modifier for the layout branches; case 6 replaces it only when it draws
        // a cursor and returns it either way, so a non-drawing case 6 returns this same value.
        Modifier baseModifier = u31.a;
        // Used only by the default branch, as the flag recorded when the index has changed.
        int changedBit = 4;
        // Compose's sentinel for a slot that has never been written; every remember block below
        // compares against it to decide whether to build its value the first time.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Used only by case 6 as the "brush is specified" value of its enabled flag.
        int enabledValue = 1;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) first;
                    Modifier modifier = (Modifier) second;
                    df1 measure = (df1) third;
                    State itemProvider = (State) fourth;
                    SaveableStateHolder saveableStateHolder = (SaveableStateHolder) arg;
                    Composer composer = (Composer) composerArg;
                    // Remember slots are positional, so the factory is always read first and the
                    // layout state second; reordering these reads would hand each one the other's
                    // stored object on recomposition.
                    Object factory = composer.rememberedValue();
                    if (factory == empty) {
                        // The factory is built once per slot lifetime with no keys; it is handed a
                        // Function0 made from the itemProvider State itself rather than a value
                        // read now.
                        factory = new LazyLayoutItemContentFactory(saveableStateHolder, (Function0) new d9(itemProvider, (byte) 4));
                        composer.updateRememberedValue(factory);
                    }
                    LazyLayoutItemContentFactory itemContentFactory = (LazyLayoutItemContentFactory) factory;
                    Object layoutState = composer.rememberedValue();
                    if (layoutState == empty) {
                        // Created once and tied to the factory through ItemReusePolicy, so the
                        // SubcomposeLayout below reuses slots according to the same factory that
                        // produces item content.
                        layoutState = new SubcomposeLayoutState(new ItemReusePolicy(itemContentFactory));
                        composer.updateRememberedValue(layoutState);
                    }
                    SubcomposeLayoutState subcomposeState = (SubcomposeLayoutState) layoutState;
                    // Without a prefetch state the else branch opens and closes an empty group, so
                    // the group structure still matches from one composition to the next when the
                    // state appears or disappears.
                    if (prefetchState != null) {
                        // Each startReplaceGroup opens a group that a later endReplaceGroup closes. Every branch
                        // uses its own key so the branches keep separate slots.
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        PrefetchScheduler scheduler;
                        // Robolectric gets its own scheduler instead of the view-backed one
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.startReplaceGroup(1345548711);
                            Object remembered = composer.rememberedValue();
                            if (remembered == empty) {
                                remembered = new DroppingPrefetchScheduler();
                                composer.updateRememberedValue(remembered);
                            }
                            scheduler = (DroppingPrefetchScheduler) remembered;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1345729441);
                            // The view comes from the LocalView composition local;
                            // composer.changed makes a different view force a new lookup rather
                            // than reusing the remembered scheduler.
                            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                            boolean viewChanged = composer.changed(view);
                            Object remembered = composer.rememberedValue();
                            if (viewChanged || remembered == empty) {
                                // One scheduler is shared per view through its tag
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                // A scheduler already stored in the view's tag, for example by
                                // another lazy layout in the same view, is reused; only when the
                                // tag holds none is a new AndroidPrefetchScheduler created and
                                // stored there.
                                if (tag instanceof PrefetchScheduler) {
                                    remembered = (PrefetchScheduler) tag;
                                } else {
                                    remembered = null;
                                }
                                if (remembered == null) {
                                    remembered = new AndroidPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, remembered);
                                }
                                composer.updateRememberedValue(remembered);
                            }
                            scheduler = (PrefetchScheduler) remembered;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        // The same four objects serve as the DisposableEffect keys and as the
                        // change check for the remembered ou callback, so the effect restarts
                        // exactly when the callback it runs is rebuilt.
                        Object[] keys = {prefetchState, itemContentFactory, subcomposeState, scheduler};
                        boolean changed = composer.changed(prefetchState) | composer.changedInstance(itemContentFactory)
                                | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
                        Object effect = composer.rememberedValue();
                        if (changed || effect == empty) {
                            ou disposable = new ou(prefetchState, itemContentFactory, subcomposeState, scheduler, (byte) 2);
                            composer.updateRememberedValue(disposable);
                            effect = disposable;
                        }
                        EffectsKt.DisposableEffect(keys, (Function1) effect, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1744076749);
                        composer.endReplaceGroup();
                    }
                    if (prefetchState != null) {
                        // Adds the prefetch state to the modifier chain; a null result leaves the
                        // caller's modifier in place.
                        Modifier withPrefetch = LazyLayoutPrefetchStateKt.traversablePrefetchState(modifier, prefetchState);
                        if (withPrefetch != null) {
                            modifier = withPrefetch;
                        }
                    }
                    // The measure policy is rebuilt whenever the factory or the measure function
                    // changes, and is passed to SubcomposeLayout as a Function2.
                    boolean changed = composer.changed(itemContentFactory) | composer.changed(measure);
                    Object measurePolicy = composer.rememberedValue();
                    if (changed || measurePolicy == empty) {
                        measurePolicy = new LazyLayoutMeasureFunction(itemContentFactory, measure, (byte) 10);
                        composer.updateRememberedValue(measurePolicy);
                    }
                    // The trailing 8 and 0 are the changed and default flag arguments for this
                    // call.
                    SubcomposeLayoutKt.SubcomposeLayout(subcomposeState, modifier, (Function2) measurePolicy, composer, 8, 0);
                    return unit;
                }
            case 1:
                {
                    Function2 label = (Function2) first;
                    ComposeRenderFunction content = (ComposeRenderFunction) third;
                    Function0 onClick = (Function0) fourth;
                    Object scope = arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Mask 6 covers the flags for the scope argument. When neither is set, the
                    // composer is asked: 4 is recorded when composer.changed reports the scope,
                    // otherwise 2.
                    if ((changed & 6) == 0) {
                        // Example: changed arrives as 0, composer.changed(scope) returns false, so
                        // changed becomes 2; had it returned true, changed would become 4.
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    // 0x13 is 19, covering bits 1, 2 and 16. The first argument is false only
                    // when those bits equal exactly 18 (2 and 16 set, 1 clear). When shouldExecute returns
                    // false, the skipToGroupEnd() branch runs instead of drawing.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The label is itself composable and is invoked with changed flags 0, so
                        // it is re-evaluated on every execution of this body; its result is
                        // checked for blankness before use.
                        String text = (String) label.invoke(composer, 0);
                        if (StringsKt.isBlank(text)) {
                            vn0.a("Label must not be blank");
                        }
                        // The shift moves the scope's flag bits into the 0x1c00 field: changed 4
                        // gives 0x800, changed 2 gives 0x400, and every other bit is masked away.
                        ComposableLambdaParts.labelledItem(text, Boolean.TRUE, scope, content, onClick, composer, changed << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    TextStyleSet typography = (TextStyleSet) first;
                    ThemeStyle colors = (ThemeStyle) second;
                    UriHandler handler = (UriHandler) third;
                    Function0 onDismiss = (Function0) fourth;
                    ColumnScope column = (ColumnScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        // Same scope check as case 1: 4 when the column is reported changed,
                        // otherwise 2, and only when the caller left bits 1 and 2 clear.
                        changed |= composer.changed(column) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Heading text in headlineLarge using colors.ink; 6 and 131066 are this
                        // call's changed and default flag arguments.
                        qb2.b("\u652f\u6301\u6211\u4eec", null, colors.ink, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                typography.headlineLarge, composer, 6, 0, 131066);
                        // The 12.0F value passed through kn.w sits between the heading and the
                        // message, and the same value follows the message.
                        p70.f(composer, kn.w(baseModifier, 12.0F));
                        qb2.b("\u4f60\u7684\u6bcf\u4e00\u4efd\u8d5e\u52a9\uff0c\u90fd\u4f1a\u8ba9\u6211\u4eec\u8d70\u5f97\u66f4\u8fdc\u3002",
                                null, colors.ink, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.titleMedium, composer, 6, 0,
                                131066);
                        p70.f(composer, kn.w(baseModifier, 12.0F));
                        // The button's base modifier uses a 44.0F value with NaN as its second
                        // size argument and a 4.0F rounded shape.
                        Modifier buttonBase = vh.p(kn.x(pl2.j0(-8.0F, 0.0F, 2), 44.0F, Float.NaN), as1.a(4.0F));
                        // (changed & 0xe) == 4 is true only when the column was recorded as
                        // changed; together with the handler and onDismiss checks it decides
                        // whether the l4 click callback must be rebuilt.
                        boolean clickChanged = (changed & 0xe) == 4 | composer.changedInstance(handler) | composer.changed(onDismiss);
                        Object click = composer.rememberedValue();
                        if (clickChanged || click == empty) {
                            click = new l4(column, onDismiss, handler);
                            composer.updateRememberedValue(click);
                        }
                        Modifier buttonModifier = vh.D(hq0.X(buttonBase, (Function0) click, false, 0, composer, 6), 8.0F, 0.0F, 2);
                        MeasurePolicy measurePolicy = ei.c(y2.l, false);
                        // The compound key hash is read before the node is started, so it
                        // identifies this position in the composition and is stored into the node
                        // below.
                        int compoundHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = m5.B(composer, buttonModifier);
                        // Emit the layout node
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        e60.W(y2.D, composer, measurePolicy);
                        e60.W(y2.C, composer, locals);
                        // Boxed so it can be passed as an Object to the key setter.
                        Integer compoundKey = compoundHash;
                        e60.W(y2.E, composer, compoundKey);
                        e60.S(composer);
                        e60.W(y2.B, composer, materialized);
                        // The link text uses an underlined copy of titleMedium and is emitted as a
                        // child of the node, which endNode closes right after.
                        TextStyle linkStyle = ComposableLambdaParts.underlined(typography.titleMedium);
                        qb2.b("\u524d\u5f80\u8d5e\u52a9\u9875", null, colors.ink, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                linkStyle, composer, 6, 0, 131066);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    TextStyleSet typography = (TextStyleSet) first;
                    ThemeStyle colors = (ThemeStyle) second;
                    Notice announcement = (Notice) third;
                    Function0 onDismiss = (Function0) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Case 3 has no scope argument, so only bits 0 and 4 (mask 0x11) are tested:
                    // changed 16 gives false and permits skipping, while changed 17 gives true.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        qb2.b("\u516c\u544a", null, colors.ink, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.headlineLarge,
                                composer, 6, 0, 131066);
                        // formatNoticeTime can return null, in which case no time line is emitted;
                        // otherwise it is drawn in colors.secondary with labelLarge.
                        String time = ComposableLambdaParts.formatNoticeTime(announcement.updatedAt);
                        Modifier companion = u31.a;
                        if (time == null) {
                            composer.startReplaceGroup(805295738);
                        } else {
                            composer.startReplaceGroup(805295739);
                            qb2.b(time, vh.F(companion, 0.0F, 6.0F, 0.0F, 0.0F, 13), colors.secondary, 0L, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, typography.labelLarge, composer, 48, 0, 131064);
                        }
                        composer.endReplaceGroup();
                        p70.f(composer, kn.w(companion, 16.0F));
                        // The body text is composed inside SelectionContainer so the user can
                        // select it; its content is a composable lambda built by hq0.S under key
                        // 74411111, capturing the announcement, typography and colors.
                        SelectionContainerKt.SelectionContainer((Modifier) null, (Function2) hq0.S(74411111, new k02(announcement, typography, colors), composer), composer, 48, 1);
                        p70.f(composer, kn.w(companion, 28.0F));
                        // The dismiss button receives onDismiss directly; 6 and 28 are its changed
                        // and default flag arguments.
                        ComposableLambdaParts.button("\u77e5\u9053\u4e86", onDismiss, null, false, false, composer, 6, 28);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    TextStyleSet typography = (TextStyleSet) first;
                    ThemeStyle colors = (ThemeStyle) second;
                    List changes = (List) third;
                    Function0 onDismiss = (Function0) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        long primary = colors.ink;
                        qb2.b("\u8bfe\u8868\u53d8\u52a8", null, primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                typography.headlineLarge, composer, 6, 0, 131066);
                        Modifier companion = u31.a;
                        p70.f(composer, kn.w(companion, 16.0F));
                        // This group spans every row and is closed by the endReplaceGroup() after the loop.
                        composer.startReplaceGroup(-1136379915);
                        // Both selectors are remembered without keys, so they are built once and
                        // reused; compareBy orders the changes by the first selector and breaks
                        // ties with the second.
                        Object firstSelector = composer.rememberedValue();
                        if (firstSelector == empty) {
                            firstSelector = new pw1((byte) 5);
                            composer.updateRememberedValue(firstSelector);
                        }
                        Function1 primarySelector = (Function1) firstSelector;
                        Object secondSelector = composer.rememberedValue();
                        if (secondSelector == empty) {
                            secondSelector = new pw1((byte) 6);
                            composer.updateRememberedValue(secondSelector);
                        }
                        // sortedWith returns a new sorted list, leaving the caller's changes list
                        // in its original order; an empty list emits no rows but still runs the
                        // group, spacer and button below.
                        Iterator iterator = CollectionsKt.sortedWith(changes, ComparisonsKt.compareBy(primarySelector, (Function1) secondSelector)).iterator();
                        while (iterator.hasNext()) {
                            CourseChange change = (CourseChange) iterator.next();
                            CourseEntry course = change.course;
                            boolean added = change.added;
                            // Each change becomes a row node holding a label and a column node.
                            // The two endNode() calls after the detail text close the column, then
                            // the row.
                            Modifier rowModifier = vh.D(kn.n(companion, 1.0F), 0.0F, 10.0F, 1);
                            // The row's measure policy and the compound hash are taken before
                            // startReusableNode, the same order used for the other nodes in this
                            // class.
                            MeasurePolicy rowPolicy = hs1.a(py.b, y2.q, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = m5.B(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(ComposeUiNode.Companion.getConstructor());
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = y2.D;
                            e60.W(setMeasurePolicy, composer, rowPolicy);
                            Function2 setLocals = y2.C;
                            e60.W(setLocals, composer, rowLocals);
                            Integer rowKey = rowHash;
                            Function2 setCompoundKey = y2.E;
                            e60.W(setCompoundKey, composer, rowKey);
                            e60.S(composer);
                            Function2 setModifier = y2.B;
                            e60.W(setModifier, composer, rowMaterialized);
                            // Added entries get a primary background with colors.d text. Removed
                            // entries get a colors.l background with primary text, plus a 0.5
                            // border in colors.j only when colors.isBold() is false.
                            String label = added ? "\u65b0\u589e" : "\u53d6\u6d88";
                            TextStyle labelStyle = typography.labelMedium;
                            long labelColor = added ? colors.background : primary;
                            Modifier labelPadding = vh.F(companion, 0.0F, 3.0F, 0.0F, 0.0F, 13);
                            long labelBackground = added ? primary : colors.muted;
                            qb2.b(label,
                                    ComposableLambdaParts.padding(hq0.s(labelPadding, labelBackground, as1.a(3.0F))
                                    .then(!added && !colors.isBold() ? zi2.l(companion, 0.5F, colors.border, as1.a(3.0F)) : companion),
                                    6.0F, 1.0F), labelColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                                    composer, 0, 0, 131064);
                            // The column is offset 12.0F from the label and holds the course name
                            // over its details line.
                            Modifier columnModifier = vh.F(UiNamesKt.wu0(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14);
                            MeasurePolicy columnPolicy = ho.a(py.c_2, y2.t, composer, 0);
                            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                            Modifier columnMaterialized = m5.B(composer, columnModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(ComposeUiNode.Companion.getConstructor());
                            } else {
                                composer.useNode();
                            }
                            e60.W(setMeasurePolicy, composer, columnPolicy);
                            e60.W(setLocals, composer, columnLocals);
                            // Sets the column's compound key through ia0.s, where the row set its
                            // key with the boxed hash and e60.S.
                            ia0.s(columnHash, composer, setCompoundKey, composer);
                            e60.W(setModifier, composer, columnMaterialized);
                            qb2.b(course.name, null, colors.ink, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.titleMedium,
                                    composer, 0, 0, 131066);
                            List weekdayNames = ScheduleUtils.WEEKDAY_NAMES;
                            String[] parts = new String[3];
                            // course.weekday is one-based: weekday 1 reads index 0 of
                            // WEEKDAY_NAMES, so weekday must lie between 1 and the list's size.
                            Object weekday = ScheduleUtils.WEEKDAY_NAMES.get(course.weekday - 1);
                            int startSection = course.startSection;
                            int endSection = course.endSection;
                            // Example: startSection 3 and endSection 4 place 3 and 4 into the
                            // first part, between the fixed texts and after the weekday name.
                            parts[0] = "\u5468" + weekday + " \u7b2c" + startSection + "\u2013" + endSection + "\u8282";
                            parts[1] = course.location;
                            parts[2] = ScheduleUtils.formatWeeks(course.weekBitmask);
                            Iterable items = Arrays.asList(parts);
                            // Empty parts are dropped before joining, so an empty location gives
                            // only the time part and the weeks part joined by a single separator,
                            // not two separators around nothing.
                            ArrayList nonEmpty = new ArrayList<>();
                            for (Object item : items) {
                                if (((String) item).length() > 0) {
                                    nonEmpty.add(item);
                                }
                            }
                            String details = String.join("\uff0c", nonEmpty);
                            qb2.b(details, null, colors.secondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.labelLarge,
                                    composer, 0, 0, 131066);
                            composer.endNode();
                            composer.endNode();
                            // A divider is emitted after every row, including the last one before
                            // the spacer.
                            CourseSheetParts.divider(null, composer, 0, 1);
                        }
                        // Closes the group begun before the two selectors, after the last row's
                        // divider.
                        composer.endReplaceGroup();
                        p70.f(composer, kn.w(companion, 24.0F));
                        ComposableLambdaParts.button("\u77e5\u9053\u4e86", onDismiss, null, false, false, composer, 6, 28);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ThemeStyle colors = (ThemeStyle) first;
                    State syncState = (State) fourth;
                    TextStyleSet typography = (TextStyleSet) second;
                    Function0 onClick = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // colors.isBold() picks both the corner radius (10 or 6) and the palette. When
                        // true: colors.t background with primary content. When false: primary
                        // background with colors.d content.
                        boolean largeCorners = colors.isBold();
                        long primary = colors.ink;
                        // Example: isBold() true gives radius 10.0F and a selectedFill background
                        // with ink content; false gives radius 6.0F with an ink background and
                        // background-coloured content.
                        RoundedCornerShape shape = as1.a(largeCorners ? 10.0F : 6.0F);
                        yf1 palette;
                        if (colors.isBold()) {
                            palette = new yf1(colors.selectedFill, primary);
                        } else {
                            palette = new yf1(primary, colors.background);
                        }
                        // The palette pair is unboxed into the two colours: g is used as the
                        // container colour and h is passed to the animated content.
                        long backgroundColor = (Long) palette.g;
                        long contentColor = (Long) palette.h;
                        // The button is limited to 360.0F of width through widthIn, uses 44.0F as
                        // its first size value and is clipped to the same shape it is drawn with.
                        Modifier background = vh.p(hq0.L(kn.x(ComposableLambdaParts.widthIn(vh.D(baseModifier, 20.0F, 0.0F, 2), 0.0F, 360.0F, 1), 44.0F,
                                Float.NaN), colors, backgroundColor, shape, 0.0F, 0L, 56), shape);
                        // The semantics lambda is remembered without keys, so it is built once and
                        // reused on every recomposition.
                        Object semantics = composer.rememberedValue();
                        if (semantics == empty) {
                            semantics = new pw1((byte) 12);
                            composer.updateRememberedValue(semantics);
                        }
                        Modifier rowModifier = vh.F(kx1.a(background, false, (Function1) semantics), 14.0F, 0.0F, 6.0F, 0.0F, 10);
                        MeasurePolicy rowPolicy = hs1.a(py.b, y2.r, composer, 48);
                        int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = m5.B(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        e60.W(y2.D, composer, rowPolicy);
                        e60.W(y2.C, composer, rowLocals);
                        Integer rowKey = rowHash;
                        e60.W(y2.E, composer, rowKey);
                        e60.S(composer);
                        e60.W(y2.B, composer, rowMaterialized);
                        // Reading the State value here, during composition, lets Compose recompose
                        // this body when the sync status changes.
                        SyncStatus status = (SyncStatus) syncState.getValue();
                        // transitionSpec and contentKey are each remembered once; AnimatedContent
                        // receives them with the status as its target state and "sync" as its
                        // label.
                        Object transition = composer.rememberedValue();
                        if (transition == empty) {
                            transition = new pw1((byte) 13);
                            composer.updateRememberedValue(transition);
                        }
                        Function1 transitionSpec = (Function1) transition;
                        Object key = composer.rememberedValue();
                        if (key == empty) {
                            key = new pw1((byte) 14);
                            composer.updateRememberedValue(key);
                        }
                        Function1 contentKey = (Function1) key;
                        // The content lambda is rebuilt by hq0.S under key -1664037973 with the
                        // current contentColor, typography and onClick; 1794432 and 10 are the
                        // changed and default flags for AnimatedContent.
                        Function4 content = hq0.S(-1664037973, new g72(contentColor, typography, onClick), composer);
                        AnimatedContentKt.AnimatedContent(status, null, transitionSpec, null, "sync", contentKey, content, composer, 1794432, 10);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    Brush textLayout = (Brush) first;
                    LegacyTextFieldState manager = (LegacyTextFieldState) second;
                    TextFieldValue fieldValue = (TextFieldValue) third;
                    // The selection is read from the field value once and used both for the
                    // collapsed check and for the range handed on below.
                    long selection = ComposableLambdaParts.selection(fieldValue);
                    OffsetMapping offsetMapping = (OffsetMapping) fourth;
                    Modifier modifier = (Modifier) arg;
                    Composer composer = (Composer) composerArg;
                    // This group is closed by the final endReplaceGroup(). Each inner branch opens and
                    // closes its own group inside it.
                    composer.startReplaceGroup(-84507373);
                    // The value comes from the cursor-blink composition local; the remembered iw
                    // is rebuilt only when that boolean changes.
                    boolean windowFocused = (Boolean) composer.consume(CompositionLocalsKt.getLocalCursorBlinkEnabled());
                    boolean focusChanged = composer.changed(windowFocused);
                    Object remembered = composer.rememberedValue();
                    if (focusChanged || remembered == empty) {
                        remembered = new iw(windowFocused);
                        composer.updateRememberedValue(remembered);
                    }
                    iw toggle = (iw) remembered;
                    // enabled is 0 when the brush is unspecified and 1 otherwise.
                    int enabled = ComposableLambdaParts.isUnspecified(textLayout) ? 0 : enabledValue;
                    // All four conditions must hold: the window is focused, the field has focus,
                    // the selection is collapsed and the brush is specified. For example, a
                    // selection spanning two characters is not collapsed, so the empty group runs
                    // and the unchanged base modifier is returned.
                    if (((WindowInfo) composer.consume(CompositionLocalsKt.getLocalWindowInfo())).isWindowFocused() && manager.getHasFocus() && ComposableLambdaParts.isCollapsed(selection) && enabled != 0) {
                        composer.startReplaceGroup(-707487962);
                        AnnotatedString text = fieldValue.getAnnotatedString();
                        Object range = ComposableLambdaParts.textRange(selection);
                        boolean toggleChanged = composer.changedInstance(toggle);
                        Object effect = composer.rememberedValue();
                        // The vw callback is rebuilt only when the toggle instance changes, and is
                        // passed to pl2.r together with the current text and cursor range.
                        if (toggleChanged || effect == empty) {
                            effect = new vw(toggle, null, (byte) 9);
                            composer.updateRememberedValue(effect);
                        }
                        pl2.r(text, range, (Function2) effect, composer);
                        // The draw function captures five inputs, and a change in any one of them
                        // rebuilds it so drawing never uses a stale field value, layout brush or
                        // offset mapping.
                        boolean changed = composer.changedInstance(toggle) | composer.changedInstance(offsetMapping) | composer.changed(fieldValue)
                                | composer.changedInstance(manager) | composer.changed(textLayout);
                        Object draw = composer.rememberedValue();
                        if (changed || draw == empty) {
                            draw = new CursorDrawFunction(toggle, offsetMapping, fieldValue, manager, textLayout, (byte) 4);
                            composer.updateRememberedValue(draw);
                        }
                        // Wraps the incoming modifier, not the base one, so the caller's modifier
                        // chain is kept when the cursor is drawn.
                        baseModifier = DrawModifierKt.drawWithContent(modifier, (Function1) draw);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    return baseModifier;
                }
            case 7:
                {
                    TextStyleSet typography = (TextStyleSet) first;
                    ThemeStyle colors = (ThemeStyle) second;
                    ClassTimeSettings settings = (ClassTimeSettings) third;
                    Function1 onChange = (Function1) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The row fills the available width, and the 6.0F value sits in the last
                        // of its four padding arguments.
                        Modifier rowModifier = vh.F(kn.n(baseModifier, 1.0F), 0.0F, 0.0F, 0.0F, 6.0F, 7);
                        MeasurePolicy rowPolicy = hs1.a(py.b, y2.r, composer, 48);
                        int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = m5.B(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        e60.W(y2.D, composer, rowPolicy);
                        e60.W(y2.C, composer, rowLocals);
                        Integer rowKey = rowHash;
                        e60.W(y2.E, composer, rowKey);
                        e60.S(composer);
                        e60.W(y2.B, composer, rowMaterialized);
                        qb2.b("\u4e0a\u8bfe\u65f6\u95f4", UiNamesKt.wu0(1.0F, true), colors.secondary, 0L, 0L, null, null, 0L, 0, false, 0,
                                0, null, typography.labelLarge, composer, 6, 0, 131064);
                        List weekdayNames = ScheduleUtils.WEEKDAY_NAMES;
                        // The start time is formatted once per execution and shown between the two
                        // stepper buttons.
                        String time = ScheduleUtils.formatTime(settings.startTime);
                        // Both callbacks are keyed only on onChange. ClassTimeShiftAction kinds 4 and 5 tell the
                        // earlier and later buttons apart.
                        boolean earlierChanged = composer.changed(onChange);
                        Object earlier = composer.rememberedValue();
                        if (earlierChanged || earlier == empty) {
                            earlier = new ClassTimeShiftAction(onChange, (byte) 4);
                            composer.updateRememberedValue(earlier);
                        }
                        Function0 onEarlier = (Function0) earlier;
                        boolean laterChanged = composer.changed(onChange);
                        Object later = composer.rememberedValue();
                        if (laterChanged || later == empty) {
                            later = new ClassTimeShiftAction(onChange, (byte) 5);
                            composer.updateRememberedValue(later);
                        }
                        // The stepper receives the formatted time, both remembered callbacks and
                        // two fixed button labels; 64.0F, 100690944 and 224 are passed through
                        // unchanged.
                        CourseSheetParts.stepper(time, onEarlier, (Function0) later, "\u63d0\u524d\u4e94\u5206\u949f", "\u63a8\u540e\u4e94\u5206\u949f",
                                null, false, false, 64.0F, composer, 100690944, 224);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Term timetable = (Term) first;
                    LocalDate date = (LocalDate) second;
                    Map cells = (Map) third;
                    TimetableSettings settings = (TimetableSettings) fourth;
                    // The index arrives boxed as arg and is zero-based.
                    int index = (Integer) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // 4 is recorded when composer.changed reports the index, 2 otherwise, matching
                    // changedBit above.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(index) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Example: index 0 becomes section 1, so sections are numbered from 1 when
                        // building the cell key.
                        int section = index + 1;
                        // MapsKt.getValue throws NoSuchElementException when the map has no entry
                        // for the key, so cells must hold a SectionCell for every section this
                        // lambda is invoked with.
                        int value = ((SectionCell) MapsKt.getValue(cells, ScheduleUtils.cellKey(timetable, settings, section))).value;
                        // Draws the cell from the looked-up value together with the term, section
                        // number and date; 0 is its changed flag.
                        ComposableLambdaParts.weekCell(value, timetable, section, date, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
