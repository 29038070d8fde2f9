/*
 * Renders a screen as a Compose composable lambda: a full-size column, padded by two window-inset
 * values, holding a top bar with a back icon button, a fixed title and a version label, an
 * optional update notice with a button, and a footer with credits, a clickable link box and a
 * closing label. Layout nodes are emitted by hand. Each one is started with startReusableNode,
 * then created or reused, then given its measure policy, composition locals, composite key hash
 * and modifier, then filled with children and closed with endNode. Every start must therefore be
 * matched in nesting order. Only onUpdateClick feeds remembered state; the other constructor
 * values are simply read on each run.
 */
package unnamed;

import java.util.WeakHashMap;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AboutScreenContent implements ComposeRenderFunction {
    /**
     * Handed to the back icon button in the top bar.
     */
    public final Function0 onDismiss;
    /**
     * Passed to both remembered UpdateLinkAction instances, kind 0 for the update button and kind
     * 1 for the footer link; when it changes, both are rebuilt on the next composition.
     */
    public final UriHandler onUpdateClick;
    /**
     * Source of every text style used on this screen.
     */
    public final TextStyleSet palette;
    /**
     * When null, the update notice and its button are left out and an empty replace group takes
     * their place.
     */
    public final String latestVersion;
    /**
     * Source of the text colours used on this screen.
     */
    public final ThemeStyle appTheme;

    public AboutScreenContent(TextStyleSet ts, ThemeStyle ls, String latestVersion, UriHandler updateClick, Function0 dismiss) {
        this.palette = ts;
        this.appTheme = ls;
        this.latestVersion = latestVersion;
        this.onUpdateClick = updateClick;
        this.onDismiss = dismiss;
    }

    @Override
    public final Object invoke(Object obj, Object objectComposer, Object objectInt) {
        Object scope = obj;
        Composer composer = (Composer) objectComposer;
        int bits = (Integer) objectInt;
        // If shouldExecute is false, nothing is emitted and skipToGroupEnd keeps the earlier
        // output; every node start and end below sits inside this branch, so they stay balanced in
        // both cases.
        if (composer.shouldExecute((bits & 0x11) != 16, bits & 1)) {
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            WindowInsetsHolder.Companion insetsCache = WindowInsetsHolder.Companion;
            Modifier mod = ModifierExt.insetsPadding(ModifierExt.insetsPadding(fillMaxSize, yq2.a(composer).e),
                    yq2.a(composer).f);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            // The outer column policy stacks children from the top and centres them horizontally.
            MeasurePolicy columnPolicy = ho.a(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
            // The key hash and the local map are read before the node is started and are then
            // written onto that node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier applyTo = ComposedModifierKt.materializeModifier(composer, mod);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // On first composition a new UI node is created; on recomposition the existing node at
            // this position is reused instead.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The four setter functions fetched for this node are reused for every nested node
            // below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, composer, keyHash);
            NodeUpdater.applyPending(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, composer, applyTo);

            // top bar with the back button
            Modifier mod1 = Modifier.Companion;
            Modifier mod2 = ModifierExt.padding(kn.w(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(mod1, 1.0F), 52.0F), 4.0F, 0.0F, 0.0F, 0.0F, 14);
            Alignment.Vertical alignment1 = Alignment.Companion.getCenterVertically();
            // The top bar row lays out its children from the start edge and centres them
            // vertically.
            MeasurePolicy rowPolicy = hs1.a(Arrangement.INSTANCE.getStart(), alignment1, composer, 48);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
            Modifier applyTo1 = ComposedModifierKt.materializeModifier(composer, mod2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, locals1);
            // From here on, the key hash is written through ComposeHelpers.applyKeyHash instead of
            // NodeUpdater.set.
            ComposeHelpers.applyKeyHash(hashCode1, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, applyTo1);
            UiComponents.iconButton(AppIcons.of(composer).back, "返回", this.onDismiss, null, false, 0L, composer, 48, 56);
            // Closes the top bar row; the outer column stays open for the children that follow.
            composer.endNode();

            // The two weighted spacers, 0.8 here and 1.0 before the footer, split the column's
            // leftover height. With 900 px left, the gap above the title gets 900 × 0.8 / 1.8 =
            // 400 px and the gap above the footer gets 500 px.
            WeightSpacer.emit(composer, ColumnWeight.weight(mod1, 0.8F));
            FixedSpacer.emit(kn.w(mod1, 88.0F), composer, 6);
            TextStyleSet textStyleSet = this.palette;
            TextStyle be = textStyleSet.labelSmall;
            ThemeStyle ls = this.appTheme;
            long fo = ls.borderStrong;
            TextComposer.text("星河盒", ModifierExt.padding(mod1, 0.0F, 22.0F, 0.0F, 0.0F, 13), fo, 0L, 0L, null, null, 0L, 0, false, 0,
                    0, null, be, composer, 54, 0, 131064);
            TextStyle be1 = TextStyleSet.copyWithDefaults(textStyleSet.displayLarge);
            long fo11 = ls.secondaryVisited;
            TextComposer.text("v0.6.0", ModifierExt.padding(mod1, 0.0F, 6.0F, 0.0F, 0.0F, 13), fo11, 0L, 0L, null, null, 0L, 0, false, 0,
                    0, null, be1, composer, 48, 0, 131064);
            String version = this.latestVersion;
            UriHandler updateClick = this.onUpdateClick;
            // The composer's empty sentinel marks a remembered slot that has never been written.
            Object empty = Composer.Companion.getEmpty();
            // The two branches open replace groups with different keys, so switching between a
            // known and an unknown latest version replaces the group's contents instead of
            // matching slots across branches.
            if (version != null) {
                composer.startReplaceGroup(-1316653607);
                // The version is appended exactly as given, straight after the fixed prefix.
                String notice = "有新版本 v".concat(version);
                TextStyle bodySmall1 = textStyleSet.bodySmall;
                long f3 = ls.borderStrong;
                TextComposer.text(notice, ModifierExt.padding(mod1, 0.0F, 28.0F, 0.0F, 0.0F, 13), f3, 0L, 0L, null, null, 0L, 0, false, 0,
                        0, null, bodySmall1, composer, 48, 0, 131064);
                // The action is rebuilt only when updateClick differs from the value seen at the
                // last composition or when the slot is still empty; otherwise the same instance is
                // reused, so the button receives a stable function.
                boolean changed = composer.changed(updateClick);
                Object action = composer.rememberedValue();
                if (changed || action == empty) {
                    action = new UpdateLinkAction(updateClick, (byte) 0);
                    composer.updateRememberedValue(action);
                }
                UiComponents.loadingButton("前往示例工坊", (Function0) action,
                        ComposableLambdaParts.widthIn(ModifierExt.padding(mod1, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0.0F, 200.0F, 1), false,
                        false, composer, 390, 24);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the slot structure the same shape when there is no update
                // notice.
                composer.startReplaceGroup(-1316416240);
                composer.endReplaceGroup();
            }
            WeightSpacer.emit(composer, ColumnWeight.weight(mod1, 1.0F));

            // footer with the credits and the link
            MeasurePolicy footerPolicy = ho.a((Arrangement.Vertical) UiNamesKt.md(2.0F, true, null), alignment, composer, 54);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier applyTo2 = ComposedModifierKt.materializeModifier(composer, mod1);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, footerPolicy);
            NodeUpdater.set(setLocals, composer, locals2);
            ComposeHelpers.applyKeyHash(hashCode2, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, applyTo2);
            TextStyle be31 = textStyleSet.bodySmall;
            TextComposer.text("示例工坊技术部 献给星河学子",
                    null, ls.secondaryCurrent, 0L, 0L, null, null, 0L, 0, false, 0,
                    0, null, be31, composer, 6, 0, 131066);
            // The link box's modifier chain applies, in order, a clip with a rounded shape, then
            // the remembered linkAction, then symmetric padding.
            Modifier m = ModifierExt.clip(kn.x(mod1, 44.0F, Float.NaN), as1.a(4.0F));
            boolean linkChanged = composer.changed(updateClick);
            Object linkAction = composer.rememberedValue();
            // Follows the same remember rule as the update button but uses kind 1 in its own slot,
            // so the two actions are cached independently.
            if (linkChanged || linkAction == empty) {
                linkAction = new UpdateLinkAction(updateClick, (byte) 1);
                composer.updateRememberedValue(linkAction);
            }
            Modifier m1 = ModifierExt.symmetricPadding(hq0.X(m, (Function0) linkAction, false, 0, composer, 6), 8.0F, 0.0F, 2);
            MeasurePolicy measurePolicy1 = ei.c(y2.l, false);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
            Modifier applyTo31 = ComposedModifierKt.materializeModifier(composer, m1);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, measurePolicy1);
            NodeUpdater.set(setLocals, composer, locals3);
            ComposeHelpers.applyKeyHash(hashCode3, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, applyTo31);
            TextStyle style = Style.copyOf(textStyleSet.bodySmall, 0L, 0L, null, null, 0L, 0L, null, 16773119);
            TextComposer.text("mc.server.example", null, ls.borderStrong, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 6, 0, 131066);
            // These endNode calls close, in order, the link box and the footer column; the endNode
            // after the closing label closes the outer column.
            composer.endNode();
            composer.endNode();
            TextStyle calcStyle = textStyleSet.titleSmall;
            long f4 = ls.secondaryVisited;
            TextComposer.text("Lumen", ModifierExt.padding(mod1, 0.0F, 36.0F, 0.0F, 40.0F, 5), f4, 0L, 0L, null, null, 0L, 0,
                    false, 0, 0, null, calcStyle, composer, 54, 0, 131064);
            composer.endNode();
        } else {
            // Skipping leaves the nodes from the last execution in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
