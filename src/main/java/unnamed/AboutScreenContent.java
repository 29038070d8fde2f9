package unnamed;

import java.util.WeakHashMap;

/**
 * Body of the about screen. It is a full-size column with a top bar, the app name and version, an
 * optional update notice and button, a credits footer with a link box, and a trailing label.
 */
public final class AboutScreenContent implements ComposeFunction {
    public final Supplier onDismiss;
    public final UpdateClick onUpdateClick;
    public final TextStyleSet palette;
    public final String latestVersion;
    public final ThemeStyle appTheme;

    public AboutScreenContent(TextStyleSet ts, ThemeStyle ls, String latestVersion, UpdateClick updateClick, Supplier dismiss) {
        this.palette = ts;
        this.appTheme = ls;
        this.latestVersion = latestVersion;
        this.onUpdateClick = updateClick;
        this.onDismiss = dismiss;
    }

    @Override
    public final Object invoke(Object obj, Object objectComposer, Object objectInt) {
        ComposeScope scope = (ComposeScope) obj;
        UiComposer composer = (UiComposer) objectComposer;
        int bits = (Integer) objectInt;
        // The body runs unless bits & 0x11 equals 16 (bit 4 set, bit 0 clear). In that case the
        // composer may skip straight to the group end in the else branch.
        if (composer.shouldRecompose(bits & 1, (bits & 0x11) != 16)) {
            FillModifier fillMaxSize = SharedHelpers.fillMaxSize;
            WeakHashMap insetsCache = InsetsHolder.cache;
            // Two inset sets are nested, so their paddings add up.
            UiModifier mod = ModifierExt.insetsPadding(ModifierExt.insetsPadding(fillMaxSize, InsetsLookup.current(composer).primaryInsets),
                    InsetsLookup.current(composer).secondaryInsets);
            HorizontalAlign alignment = NodeKeys.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementKt.top, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier applyTo = Launcher.materialize(composer, mod);
            UiNode.COMPANION.getClass();
            // Every node follows the same steps: start, create when inserting or else reuse, then
            // set the measure policy, locals, key hash and modifier. Each startNode is closed by a
            // matching endGroup(true).
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeKeys.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeKeys.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeKeys.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHash);
            // Pending updates are applied between the key hash and the modifier, so keep this
            // order.
            NodeUpdater.applyPending(composer);
            NodeSetter setModifier = NodeKeys.setModifier;
            NodeUpdater.set(setModifier, composer, applyTo);

            // top bar with the back button
            EmptyModifier mod1 = EmptyModifier.INSTANCE;
            // The top bar is full width and 52 dp tall, with 4 dp of start padding.
            UiModifier mod2 = ModifierExt.padding(SharedHelpers.height(SharedHelpers.fillWidth(mod1, 1.0F), 52.0F), 4.0F, 0.0F, 0.0F, 0.0F, 14);
            VerticalAlign alignment1 = NodeKeys.centerVertically;
            RowPolicy rowPolicy = RowLayout.measurePolicy(ArrangementKt.start, alignment1, composer, 48);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals1 = composer.currentLocals();
            UiModifier applyTo1 = Launcher.materialize(composer, mod2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, locals1);
            ComposeHelpers.applyKeyHash(hashCode1, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, applyTo1);
            ProfileAndEmojiUtils.iconButton(AppIcons.of(composer).back, "返回", this.onDismiss, null, false, 0L, composer, 48, 56);
            composer.endGroup(true);

            // Weights of 0.8 above and 1.0 below split the spare height 0.8 to 1, so the block
            // sits slightly above centre. Example: 180 px spare gives 80 above and 100 below.
            WeightSpacer.emit(composer, ColumnWeight.weight(mod1, 0.8F));
            FixedSpacer.emit(SharedHelpers.fixedHeight(mod1, 88.0F), composer, 6);
            TextStyleSet textStyleSet = this.palette;
            Style be = textStyleSet.labelSmall;
            ThemeStyle ls = this.appTheme;
            long fo = ls.borderStrong;
            TextComposer.text("星河盒", ModifierExt.padding(mod1, 0.0F, 22.0F, 0.0F, 0.0F, 13), fo, 0L, 0L, null, null, 0L, 0, false, 0,
                    0, null, be, composer, 54, 0, 131064);
            Style be1 = TextStyleSet.variantOf(textStyleSet.displayLargeEmphasized);
            long fo11 = ls.secondaryVisited;
            TextComposer.text("v0.6.0", ModifierExt.padding(mod1, 0.0F, 6.0F, 0.0F, 0.0F, 13), fo11, 0L, 0L, null, null, 0L, 0, false, 0,
                    0, null, be1, composer, 48, 0, 131064);
            String version = this.latestVersion;
            UpdateClick updateClick = this.onUpdateClick;
            EmptyMarker empty = Sentinels.EMPTY;
            if (version != null) {
                // The two branches use different group keys, so the composer can tell which one
                // ran. Both open and close a group to keep the structure balanced.
                composer.startGroup(-1316653607);
                String notice = "有新版本 v".concat(version);
                Style bodySmall1 = textStyleSet.bodySmall;
                long f3 = ls.borderStrong;
                TextComposer.text(notice, ModifierExt.padding(mod1, 0.0F, 28.0F, 0.0F, 0.0F, 13), f3, 0L, 0L, null, null, 0L, 0, false, 0,
                        0, null, bodySmall1, composer, 48, 0, 131064);
                // The action is rebuilt only when updateClick changes or the slot still holds the
                // EMPTY sentinel, otherwise the remembered one is reused.
                boolean changed = composer.changed(updateClick);
                Object action = composer.rememberedValue();
                if (changed || action == empty) {
                    action = new UpdateLinkAction(updateClick, (byte) 0);
                    composer.updateRememberedValue(action);
                }
                ProfileAndEmojiUtils.textButton("前往示例工坊", (Supplier) action,
                        SharedHelpers.widthIn(ModifierExt.padding(mod1, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0.0F, 200.0F, 1), false,
                        false, composer, 390, 24);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1316416240);
                composer.endGroup(false);
            }
            WeightSpacer.emit(composer, ColumnWeight.weight(mod1, 1.0F));

            // footer with the credits and the link
            ColumnPolicy footerPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(2.0F, true, new Callbacks((byte) 1)), alignment, composer, 54);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals2 = composer.currentLocals();
            UiModifier applyTo2 = Launcher.materialize(composer, mod1);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, footerPolicy);
            NodeUpdater.set(setLocals, composer, locals2);
            ComposeHelpers.applyKeyHash(hashCode2, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, applyTo2);
            Style be31 = textStyleSet.bodySmall;
            TextComposer.text("示例工坊技术部 献给星河学子",
                    null, ls.secondaryCurrent, 0L, 0L, null, null, 0L, 0, false, 0,
                    0, null, be31, composer, 6, 0, 131066);
            // The link box is at least 44 dp tall and is clipped to 4 dp rounded corners before
            // the click handler is added.
            UiModifier m = ModifierExt.clip(SharedHelpers.heightIn(mod1, 44.0F, Float.NaN), RoundedShapes.of(4.0F));
            // Kept in its own remembered slot, separate from the update button's action, and
            // rebuilt under the same rule.
            boolean linkChanged = composer.changed(updateClick);
            Object linkAction = composer.rememberedValue();
            if (linkChanged || linkAction == empty) {
                linkAction = new UpdateLinkAction(updateClick, (byte) 1);
                composer.updateRememberedValue(linkAction);
            }
            UiModifier m1 = ModifierExt.symmetricPadding(ProfileAndEmojiUtils.clickable(m, (Supplier) linkAction, false, 0, composer, 6), 8.0F, 0.0F, 2);
            LayoutMeasurer measurePolicy1 = BoxLayout.measurePolicy(NodeKeys.center, false);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals3 = composer.currentLocals();
            UiModifier applyTo31 = Launcher.materialize(composer, m1);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, measurePolicy1);
            NodeUpdater.set(setLocals, composer, locals3);
            ComposeHelpers.applyKeyHash(hashCode3, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, applyTo31);
            Style style = Style.copyOf(textStyleSet.bodySmall, 0L, 0L, null, null, 0L, 0L, null, 16773119);
            TextComposer.text("mc.server.example", null, ls.borderStrong, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 6, 0, 131066);
            // Closes the link box, then the footer column.
            composer.endGroup(true);
            composer.endGroup(true);
            // Trailing label after the footer, with 36 dp of top padding and 40 dp of bottom
            // padding.
            Style calcStyle = textStyleSet.titleSmall;
            long f4 = ls.secondaryVisited;
            TextComposer.text("Lumen", ModifierExt.padding(mod1, 0.0F, 36.0F, 0.0F, 40.0F, 5), f4, 0L, 0L, null, null, 0L, 0,
                    false, 0, 0, null, calcStyle, composer, 54, 0, 131064);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
