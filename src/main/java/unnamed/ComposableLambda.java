package unnamed;

import android.os.Build;
import android.view.View;

import com.qy.nxistbox.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds one of several composable bodies. kind picks the branch of invoke, and each branch casts
 * the four Object slots to its own types, so a constructor must put each value in the slot that
 * branch reads. Kinds 0 to 7 have their own cases; every other value falls through to the default
 * timetable-cell case.
 */
public final class ComposableLambda implements ComposeRenderFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds kind 5. Parameter order differs from slot order: syncState goes to fourth and
     * typography to second, which is where case 5 reads them.
     */
    public ComposableLambda(s91 colors, i61 syncState, w91 typography, ye0 onClick) {
        this.kind = 5;
        this.first = colors;
        this.fourth = syncState;
        this.second = typography;
        this.third = onClick;
    }

    /**
     * Nothing checks the objects against kind, so a mismatch only shows as a ClassCastException
     * when invoke runs that case.
     */
    public ComposableLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds kind 1. Case 1 takes its scope from the invoke argument, not from second.
     */
    public ComposableLambda(nf0 label, xs scope, ComposeRenderFunction content, ye0 onClick) {
        this.kind = 1;
        this.first = label;
        this.second = scope;
        this.third = content;
        this.fourth = onClick;
    }

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        x31 baseModifier = u31.a;
        // In the default case, 4 marks the index argument as changed and 2 marks it unchanged.
        int changedBit = 4;
        tq empty = uq.a;
        yk2 unit = yk2.a;
        int enabledValue = 1;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    tv0 prefetchState = (tv0) first;
                    x31 modifier = (x31) second;
                    df1 measure = (df1) third;
                    i61 itemProvider = (i61) fourth;
                    us1 saveableStateHolder = (us1) arg;
                    gg0 composer = (gg0) composerArg;
                    // The factory is built only while the slot still holds the empty marker. Once
                    // h0 stores it, later passes reuse it.
                    Object factory = composer.L();
                    if (factory == empty) {
                        factory = new fv0(saveableStateHolder, new d9(itemProvider, (byte) 4));
                        composer.h0(factory);
                    }
                    fv0 itemContentFactory = (fv0) factory;
                    Object layoutState = composer.L();
                    if (layoutState == empty) {
                        // The layout state wraps the factory from the step above, so the factory
                        // must exist first.
                        layoutState = new i62(new bo0(itemContentFactory));
                        composer.h0(layoutState);
                    }
                    i62 subcomposeState = (i62) layoutState;
                    if (prefetchState != null) {
                        // Each X(key) opens a group that a later p(false) closes. Every branch
                        // uses its own key so the branches keep separate slots.
                        composer.X(1743490539);
                        composer.X(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        ml1 scheduler;
                        // Robolectric gets its own scheduler instead of the view-backed one
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.X(1345548711);
                            Object remembered = composer.L();
                            if (remembered == empty) {
                                remembered = new nl1();
                                composer.h0(remembered);
                            }
                            scheduler = (nl1) remembered;
                            composer.p(false);
                        } else {
                            composer.X(1345729441);
                            View view = (View) composer.j(n5.f);
                            // A different view drops the remembered scheduler and repeats the tag
                            // lookup on the new view.
                            boolean viewChanged = composer.f(view);
                            Object remembered = composer.L();
                            if (viewChanged || remembered == empty) {
                                // One scheduler is shared per view through its tag
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                // A tag holding anything other than an ml1 is treated as absent
                                // and replaced by a new h8.
                                if (tag instanceof ml1) {
                                    remembered = (ml1) tag;
                                } else {
                                    remembered = null;
                                }
                                if (remembered == null) {
                                    remembered = new h8(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, remembered);
                                }
                                composer.h0(remembered);
                            }
                            scheduler = (ml1) remembered;
                            composer.p(false);
                        }
                        composer.p(false);
                        Object[] keys = {prefetchState, itemContentFactory, subcomposeState, scheduler};
                        // Bitwise | rather than || so every comparison runs on each pass, even
                        // after an earlier one reports a change.
                        boolean changed = composer.f(prefetchState) | composer.h(itemContentFactory)
                                | composer.h(subcomposeState) | composer.h(scheduler);
                        Object effect = composer.L();
                        if (changed || effect == empty) {
                            // The effect is rebuilt when any of the four inputs changes, and pl2.p
                            // receives the same four values as its keys.
                            ou disposable = new ou(prefetchState, itemContentFactory, subcomposeState, scheduler, (byte) 2);
                            composer.h0(disposable);
                            effect = disposable;
                        }
                        pl2.p(keys, (jf0) effect, composer);
                        composer.p(false);
                    } else {
                        composer.X(1744076749);
                        composer.p(false);
                    }
                    int prefetchDefault = uv0.a;
                    // With no prefetch state the modifier passes through unchanged. A null result
                    // from d also leaves it unchanged.
                    if (prefetchState != null) {
                        x31 withPrefetch = modifier.d(new mi2(prefetchState));
                        if (withPrefetch != null) {
                            modifier = withPrefetch;
                        }
                    }
                    boolean changed = composer.f(itemContentFactory) | composer.f(measure);
                    Object measurePolicy = composer.L();
                    // The measure policy is rebuilt only when the factory or measure changes.
                    if (changed || measurePolicy == empty) {
                        measurePolicy = new o5(itemContentFactory, measure, (byte) 10);
                        composer.h0(measurePolicy);
                    }
                    gq0.n(subcomposeState, modifier, (nf0) measurePolicy, composer, 8);
                    return unit;
                }
            case 1:
                {
                    nf0 label = (nf0) first;
                    ComposeRenderFunction content = (ComposeRenderFunction) third;
                    ye0 onClick = (ye0) fourth;
                    ws scope = (ws) arg;
                    gg0 composer = (gg0) composerArg;
                    int changed = (Integer) changedArg;
                    // Mask 6 covers the flags for the scope argument. When neither is set, the
                    // composer is asked: 4 is recorded when composer.f reports the scope,
                    // otherwise 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(scope) ? 4 : 2;
                    }
                    // 0x13 is 19, covering bits 1, 2 and 16. The second argument is false only
                    // when those bits equal exactly 18 (2 and 16 set, 1 clear). When O returns
                    // false, the R() branch runs instead of drawing.
                    if (composer.O(changed & 1, (changed & 0x13) != 18)) {
                        String text = (String) label.h(composer, 0);
                        // A blank label is passed to vn0.c before the text is used.
                        if (h52.u0(text)) {
                            vn0.c("Label must not be blank");
                        }
                        // changed << 9 & 0x1c00 moves the argument bits from 0xe up to 0x1c00. For
                        // example, a scope flag of 4 becomes 0x800 (2048).
                        kn.f.b(text, Boolean.TRUE, scope, content, onClick, composer, changed << 9 & 0x1c00);
                    } else {
                        com.qy.nxistbox.R();
                    }
                    return unit;
                }
            case 2:
                {
                    w91 typography = (w91) first;
                    s91 colors = (s91) second;
                    o9 handler = (o9) third;
                    ye0 onDismiss = (ye0) fourth;
                    jo column = (jo) arg;
                    gg0 composer = (gg0) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= composer.f(column) ? 4 : 2;
                    }
                    // Same skip test as case 1, with the column as the flagged argument.
                    if (composer.O(changed & 1, (changed & 0x13) != 18)) {
                        qb2.b("\u652f\u6301\u6211\u4eec", null, colors.f, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                typography.b, composer, 6, 0, 131066);
                        p70.f(composer, kn.w(baseModifier, 12.0F));
                        qb2.b("\u4f60\u7684\u6bcf\u4e00\u4efd\u8d5e\u52a9\uff0c\u90fd\u4f1a\u8ba9\u6211\u4eec\u8d70\u5f97\u66f4\u8fdc\u3002",
                                null, colors.f, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.e, composer, 6, 0,
                                131066);
                        p70.f(composer, kn.w(baseModifier, 12.0F));
                        x31 buttonBase = vh.p(kn.x(pl2.j0(-8.0F, 0.0F, 2), 44.0F, Float.NaN), as1.a(4.0F));
                        // (changed & 0xe) == 4 means the column itself was flagged as changed,
                        // which also forces a new click handler.
                        boolean clickChanged = (changed & 0xe) == 4 | composer.h(handler) | composer.f(onDismiss);
                        Object click = composer.L();
                        if (clickChanged || click == empty) {
                            click = new l4(column, onDismiss, handler);
                            composer.h0(click);
                        }
                        x31 buttonModifier = vh.D(hq0.X(buttonBase, (ye0) click, false, 0, composer, 6), 8.0F, 0.0F, 2);
                        j21 measurePolicy = ei.c(y2.k, false);
                        int compoundHash = Long.hashCode(composer.T);
                        zh1 locals = composer.l();
                        x31 materialized = m5.B(composer, buttonModifier);
                        // Emit the layout node
                        composer.a0();
                        if (composer.S) {
                            composer.k();
                        } else {
                            composer.k0();
                        }
                        e60.W(y2.D, composer, measurePolicy);
                        e60.W(y2.C, composer, locals);
                        Integer compoundKey = compoundHash;
                        e60.W(y2.E, composer, compoundKey);
                        e60.S(composer);
                        e60.W(y2.B, composer, materialized);
                        lc2 linkStyle = lc2.a(typography.e, 0L, 0L, null, null, 0L, 0L, null, 16773119);
                        qb2.b("\u524d\u5f80\u8d5e\u52a9\u9875", null, colors.f, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                linkStyle, composer, 6, 0, 131066);
                        composer.p(true);
                    } else {
                        com.qy.nxistbox.R();
                    }
                    return unit;
                }
            case 3:
                {
                    w91 typography = (w91) first;
                    s91 colors = (s91) second;
                    Announcement announcement = (Announcement) third;
                    ye0 onDismiss = (ye0) fourth;
                    gg0 composer = (gg0) composerArg;
                    int changed = (Integer) changedArg;
                    // Mask 0x11 covers bits 1 and 16 only, since this case has no argument flags.
                    // The test is false only at exactly 16.
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        qb2.b("\u516c\u544a", null, colors.f, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.b,
                                composer, 6, 0, 131066);
                        String time = i50.P(announcement.publishTime);
                        u31 companion = u31.a;
                        // A null formatted time leaves its group empty. The two keys keep the
                        // with-time and without-time layouts in separate groups.
                        if (time == null) {
                            composer.X(805295738);
                        } else {
                            composer.X(805295739);
                            qb2.b(time, vh.F(companion, 0.0F, 6.0F, 0.0F, 0.0F, 13), colors.h, 0L, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, typography.i, composer, 48, 0, 131064);
                        }
                        composer.p(false);
                        p70.f(composer, kn.w(companion, 16.0F));
                        e60.e(null, hq0.S(74411111, new k02(announcement, typography, colors), composer), composer, 48);
                        p70.f(composer, kn.w(companion, 28.0F));
                        hq0.c("\u77e5\u9053\u4e86", onDismiss, null, false, false, composer, 6, 28);
                    } else {
                        com.qy.nxistbox.R();
                    }
                    return unit;
                }
            case 4:
                {
                    w91 typography = (w91) first;
                    s91 colors = (s91) second;
                    List changes = (List) third;
                    ye0 onDismiss = (ye0) fourth;
                    gg0 composer = (gg0) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        long primary = colors.f;
                        qb2.b("\u8bfe\u8868\u53d8\u52a8", null, primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                typography.b, composer, 6, 0, 131066);
                        u31 companion = u31.a;
                        p70.f(composer, kn.w(companion, 16.0F));
                        // This group spans every row and is closed by the p(false) after the loop.
                        composer.X(-1136379915);
                        // Both selectors are created only once, so the ordering handed to jn.C0
                        // stays the same between passes.
                        Object firstSelector = composer.L();
                        if (firstSelector == empty) {
                            firstSelector = new pw1((byte) 5);
                            composer.h0(firstSelector);
                        }
                        jf0 primarySelector = (jf0) firstSelector;
                        Object secondSelector = composer.L();
                        if (secondSelector == empty) {
                            secondSelector = new pw1((byte) 6);
                            composer.h0(secondSelector);
                        }
                        Iterator iterator = jn.C0(changes, vh.r(primarySelector, (jf0) secondSelector)).iterator();
                        while (iterator.hasNext()) {
                            CourseChange change = (CourseChange) iterator.next();
                            Course course = change.course;
                            boolean added = change.added;
                            // Each change becomes a row node holding a label and a column node.
                            // The two p(true) calls after the detail text close the column, then
                            // the row.
                            x31 rowModifier = vh.D(kn.n(companion, 1.0F), 0.0F, 10.0F, 1);
                            js1 rowPolicy = hs1.a(py.b, y2.q, composer, 48);
                            int rowHash = Long.hashCode(composer.T);
                            zh1 rowLocals = composer.l();
                            x31 rowMaterialized = m5.B(composer, rowModifier);
                            composer.a0();
                            if (composer.S) {
                                composer.k();
                            } else {
                                composer.k0();
                            }
                            no setMeasurePolicy = y2.D;
                            e60.W(setMeasurePolicy, composer, rowPolicy);
                            no setLocals = y2.C;
                            e60.W(setLocals, composer, rowLocals);
                            Integer rowKey = rowHash;
                            no setCompoundKey = y2.E;
                            e60.W(setCompoundKey, composer, rowKey);
                            e60.S(composer);
                            no setModifier = y2.B;
                            e60.W(setModifier, composer, rowMaterialized);
                            // Added entries get a primary background with colors.d text. Removed
                            // entries get a colors.l background with primary text, plus a 0.5
                            // border in colors.j only when colors.a() is false.
                            String label = added ? "\u65b0\u589e" : "\u53d6\u6d88";
                            lc2 labelStyle = typography.j;
                            long labelColor = added ? colors.d : primary;
                            x31 labelPadding = vh.F(companion, 0.0F, 3.0F, 0.0F, 0.0F, 13);
                            long labelBackground = added ? primary : colors.l;
                            qb2.b(label,
                                    vh.C(hq0.s(labelPadding, labelBackground, as1.a(3.0F))
                                    .d(!added && !colors.a() ? zi2.l(companion, 0.5F, colors.j, as1.a(3.0F)) : companion),
                                    6.0F, 1.0F), labelColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                                    composer, 0, 0, 131064);
                            x31 columnModifier = vh.F(new wu0(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14);
                            io columnPolicy = ho.a(py.c_2, y2.t, composer, 0);
                            int columnHash = Long.hashCode(composer.T);
                            zh1 columnLocals = composer.l();
                            x31 columnMaterialized = m5.B(composer, columnModifier);
                            composer.a0();
                            if (composer.S) {
                                composer.k();
                            } else {
                                composer.k0();
                            }
                            e60.W(setMeasurePolicy, composer, columnPolicy);
                            e60.W(setLocals, composer, columnLocals);
                            ia0.s(columnHash, composer, setCompoundKey, composer);
                            e60.W(setModifier, composer, columnMaterialized);
                            qb2.b(course.name, null, colors.f, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.e,
                                    composer, 0, 0, 131066);
                            List weekdayNames = ScheduleUtils.WEEKDAY_NAMES;
                            String[] parts = new String[3];
                            // weekday is 1-based: weekday 1 reads index 0. A weekday of 0, or one
                            // past the list size, throws IndexOutOfBoundsException.
                            Object weekday = ScheduleUtils.WEEKDAY_NAMES.get(course.weekday - 1);
                            int startSection = course.startSection;
                            int endSection = course.endSection;
                            // Sections appear as start and end joined by an en dash, so
                            // startSection 3 and endSection 4 give "3–4".
                            parts[0] = "\u5468" + weekday + " \u7b2c" + startSection + "\u2013" + endSection + "\u8282";
                            parts[1] = course.room;
                            parts[2] = ScheduleUtils.formatWeeks(course.weeks);
                            Iterable items = kn.A(parts);
                            ArrayList nonEmpty = new ArrayList<>();
                            // Empty room or week text is dropped so the joined line has no doubled
                            // separators. parts[0] is never empty, so at least one item remains.
                            // jn.t0 joins the rest with a full-width comma.
                            for (Object item : items) {
                                if (((String) item).length() > 0) {
                                    nonEmpty.add(item);
                                }
                            }
                            String details = jn.t0(nonEmpty, "\uff0c", null, null, null, 62);
                            qb2.b(details, null, colors.h, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography.i,
                                    composer, 0, 0, 131066);
                            composer.p(true);
                            composer.p(true);
                            hq0.b(null, composer, 0, 1);
                        }
                        composer.p(false);
                        p70.f(composer, kn.w(companion, 24.0F));
                        hq0.c("\u77e5\u9053\u4e86", onDismiss, null, false, false, composer, 6, 28);
                    } else {
                        com.qy.nxistbox.R();
                    }
                    return unit;
                }
            case 5:
                {
                    s91 colors = (s91) first;
                    e42 syncState = (i61) fourth;
                    w91 typography = (w91) second;
                    ye0 onClick = (ye0) third;
                    gg0 composer = (gg0) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        // colors.a() picks both the corner radius (10 or 6) and the palette. When
                        // true: colors.t background with primary content. When false: primary
                        // background with colors.d content.
                        boolean largeCorners = colors.a();
                        long primary = colors.f;
                        zr1 shape = as1.a(largeCorners ? 10.0F : 6.0F);
                        yf1 palette;
                        if (colors.a()) {
                            palette = new yf1(new rn(colors.t), new rn(primary));
                        } else {
                            palette = new yf1(new rn(primary), new rn(colors.d));
                        }
                        long backgroundColor = ((rn) palette.g).a;
                        long contentColor = ((rn) palette.h).a;
                        x31 background = vh.p(hq0.L(kn.x(kn.b0(vh.D(baseModifier, 20.0F, 0.0F, 2), 0.0F, 360.0F, 1), 44.0F,
                                Float.NaN), colors, backgroundColor, shape, 0.0F, 0L, 56), shape);
                        Object semantics = composer.L();
                        if (semantics == empty) {
                            semantics = new pw1((byte) 12);
                            composer.h0(semantics);
                        }
                        x31 rowModifier = vh.F(kx1.a(background, false, (jf0) semantics), 14.0F, 0.0F, 6.0F, 0.0F, 10);
                        js1 rowPolicy = hs1.a(py.b, y2.r, composer, 48);
                        int rowHash = Long.hashCode(composer.T);
                        zh1 rowLocals = composer.l();
                        x31 rowMaterialized = m5.B(composer, rowModifier);
                        composer.a0();
                        if (composer.S) {
                            composer.k();
                        } else {
                            composer.k0();
                        }
                        e60.W(y2.D, composer, rowPolicy);
                        e60.W(y2.C, composer, rowLocals);
                        Integer rowKey = rowHash;
                        e60.W(y2.E, composer, rowKey);
                        e60.S(composer);
                        e60.W(y2.B, composer, rowMaterialized);
                        // The status read here goes to pl2.c under the label "sync". The
                        // transition and key lambdas are created once, so only the status and
                        // content vary between passes.
                        SyncStatus status = (SyncStatus) syncState.getValue();
                        Object transition = composer.L();
                        if (transition == empty) {
                            transition = new pw1((byte) 13);
                            composer.h0(transition);
                        }
                        jf0 transitionSpec = (jf0) transition;
                        Object key = composer.L();
                        if (key == empty) {
                            key = new pw1((byte) 14);
                            composer.h0(key);
                        }
                        jf0 contentKey = (jf0) key;
                        up content = hq0.S(-1664037973, new g72(contentColor, typography, onClick), composer);
                        pl2.c(status, null, transitionSpec, null, "sync", contentKey, content, composer, 1794432, 10);
                        composer.p(true);
                    } else {
                        com.qy.nxistbox.R();
                    }
                    return unit;
                }
            case 6:
                {
                    g32 textLayout = (g32) first;
                    ow0 manager = (ow0) second;
                    fb2 fieldValue = (fb2) third;
                    long selection = fieldValue.b;
                    kb1 offsetMapping = (kb1) fourth;
                    x31 modifier = (x31) arg;
                    gg0 composer = (gg0) composerArg;
                    // This group is closed by the final p(false). Each inner branch opens and
                    // closes its own group inside it.
                    composer.X(-84507373);
                    boolean windowFocused = (Boolean) composer.j(nr.y);
                    boolean focusChanged = composer.g(windowFocused);
                    Object remembered = composer.L();
                    // The toggle is recreated whenever window focus changes, starting from the new
                    // focus value.
                    if (focusChanged || remembered == empty) {
                        remembered = new iw(windowFocused);
                        composer.h0(remembered);
                    }
                    iw toggle = (iw) remembered;
                    // A textLayout.a of 16L turns off the effect and drawing below.
                    int enabled = textLayout.a == 16L ? 0 : enabledValue;
                    // All four conditions must hold for the modifier to be extended. Otherwise
                    // baseModifier is returned still set to u31.a.
                    if (((fw0) composer.j(nr.u)).a() && manager.b() && dc2.c(selection) && enabled != 0) {
                        composer.X(-707487962);
                        sb text = fieldValue.a;
                        dc2 range = new dc2(selection);
                        boolean toggleChanged = composer.h(toggle);
                        Object effect = composer.L();
                        if (toggleChanged || effect == empty) {
                            effect = new vw(toggle, null, (byte) 9);
                            composer.h0(effect);
                        }
                        pl2.r(text, range, (nf0) effect, composer);
                        // The draw lambda is rebuilt when any of these five inputs changes.
                        boolean changed = composer.h(toggle) | composer.h(offsetMapping) | composer.f(fieldValue)
                                | composer.h(manager) | composer.f(textLayout);
                        Object draw = composer.L();
                        if (changed || draw == empty) {
                            draw = new n2(toggle, offsetMapping, fieldValue, manager, textLayout, (byte) 4);
                            composer.h0(draw);
                        }
                        baseModifier = zi2.t(modifier, (jf0) draw);
                        composer.p(false);
                    } else {
                        composer.X(-705473241);
                        composer.p(false);
                    }
                    composer.p(false);
                    return baseModifier;
                }
            case 7:
                {
                    w91 typography = (w91) first;
                    s91 colors = (s91) second;
                    ClassTimeSettings settings = (ClassTimeSettings) third;
                    jf0 onChange = (jf0) fourth;
                    gg0 composer = (gg0) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        x31 rowModifier = vh.F(kn.n(baseModifier, 1.0F), 0.0F, 0.0F, 0.0F, 6.0F, 7);
                        js1 rowPolicy = hs1.a(py.b, y2.r, composer, 48);
                        int rowHash = Long.hashCode(composer.T);
                        zh1 rowLocals = composer.l();
                        x31 rowMaterialized = m5.B(composer, rowModifier);
                        composer.a0();
                        if (composer.S) {
                            composer.k();
                        } else {
                            composer.k0();
                        }
                        e60.W(y2.D, composer, rowPolicy);
                        e60.W(y2.C, composer, rowLocals);
                        Integer rowKey = rowHash;
                        e60.W(y2.E, composer, rowKey);
                        e60.S(composer);
                        e60.W(y2.B, composer, rowMaterialized);
                        qb2.b("\u4e0a\u8bfe\u65f6\u95f4", new wu0(1.0F, true), colors.h, 0L, 0L, null, null, 0L, 0, false, 0,
                                0, null, typography.i, composer, 6, 0, 131064);
                        List weekdayNames = ScheduleUtils.WEEKDAY_NAMES;
                        String time = ScheduleUtils.formatTime(settings.startTime);
                        // Both callbacks are keyed only on onChange. i02 kinds 4 and 5 tell the
                        // earlier and later buttons apart.
                        boolean earlierChanged = composer.f(onChange);
                        Object earlier = composer.L();
                        if (earlierChanged || earlier == empty) {
                            earlier = new i02(onChange, (byte) 4);
                            composer.h0(earlier);
                        }
                        ye0 onEarlier = (ye0) earlier;
                        boolean laterChanged = composer.f(onChange);
                        Object later = composer.L();
                        if (laterChanged || later == empty) {
                            later = new i02(onChange, (byte) 5);
                            composer.h0(later);
                        }
                        hq0.o(time, onEarlier, (ye0) later, "\u63d0\u524d\u4e94\u5206\u949f", "\u63a8\u540e\u4e94\u5206\u949f",
                                null, false, false, 64.0F, composer, 100690944, 224);
                        composer.p(true);
                    } else {
                        com.qy.nxistbox.R();
                    }
                    return unit;
                }
            default:
                {
                    Timetable timetable = (Timetable) first;
                    LocalDate date = (LocalDate) second;
                    Map cells = (Map) third;
                    TimetableSettings settings = (TimetableSettings) fourth;
                    // index is zero-based while sections start at 1, so index 0 is section 1.
                    int index = (Integer) arg;
                    gg0 composer = (gg0) composerArg;
                    int changed = (Integer) changedArg;
                    // 4 is recorded when composer.d reports the index, 2 otherwise, matching
                    // changedBit above.
                    if ((changed & 6) == 0) {
                        changed |= !composer.d(index) ? 2 : changedBit;
                    }
                    if (composer.O(changed & 1, (changed & 0x13) != 18)) {
                        int section = index + 1;
                        int value = ((SectionCell) k11.Z(ScheduleUtils.cellKey(timetable, settings, section), cells)).value;
                        TimetableCompanion companion = Timetable.Companion;
                        pl2.m(value, timetable, section, date, composer, 0);
                    } else {
                        com.qy.nxistbox.R();
                    }
                    return unit;
                }
        }
    }
}
