/*
 * Composable content lambda with two kinds. Kind 0 provides Boolean.TRUE through
 * ProvidableHolder.provider and renders a remembered lambda built from a kind 1 instance that
 * shares the same state and modifier. Kind 1 emits a layout node: its modifier chain observes
 * state and hides the content while the state cannot calculate its position, and the Function2
 * held in the modifier MutableState runs as the node's content. Both kinds skip to the group end
 * when shouldExecute declines.
 */
package unnamed;

public final class ContentComposable implements Function2 {
    public final byte kind;
    public final ContentState state;
    public final MutableState modifier;

    public ContentComposable(ContentState state, MutableState modifier, byte kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // changed carries the caller's change bits; only its low two bits are read below.
        int changed = (Integer)obj2;
        byte b = this.kind;
        ContentState state = this.state;
        MutableState modifier = this.modifier;
        if (b != 0) {
            Composer composer = (Composer)obj;
            // Passes bit 0 of changed, and whether the low two bits differ from 2, to
            // shouldExecute; when it declines, the group is skipped.
            if(composer.shouldExecute((1 & changed), ((changed & 3) != 2))) {
                Object v = composer.rememberedValue();
                EmptyMarker empty = Empty.INSTANCE;
                // The factory is created only on first composition and then reused from the slot
                // table.
                if (v == empty) {
                    v = new Factory((byte)7);
                    composer.updateRememberedValue(v);
                }
                Consumer factory = (Consumer)v;
                ModifierChain modChain = ModifierBuilder.build(ModifierDefaults.INSTANCE, false, factory);
                boolean flag = composer.changed(state);
                Object v1 = composer.rememberedValue();
                // The callback is rebuilt whenever state changes, so the observer is always bound
                // to the current ContentState.
                if (flag || v1 == empty) {
                    v1 = new StateCallback(state, (byte)0);
                    composer.updateRememberedValue(v1);
                }
                ModifierChain modChain1 = Launcher.observe(modChain, (Consumer)v1);
                // Example: when getCanCalculatePosition is false, alpha is 0 and a graphics layer
                // hides the content; when it is true, no layer is added at all.
                float alpha = state.getCanCalculatePosition() ? 1f : 0f;
                if(alpha != 1f) {
                    modChain1 = ScheduleComposables.withGraphicsLayer(modChain1, 0f, 0f, alpha, 0f, 0f, 0L, null, true, 0L, 0L, 0x000FEFFB);
                }
                Function2 modifier1 = (Function2)modifier.getValue();
                Object v2 = composer.rememberedValue();
                if (v2 == empty) {
                    v2 = PlaceholderProvider.INSTANCE;
                    composer.updateRememberedValue(v2);
                }
                ComposeMetadata node = (ComposeMetadata)v2;
                // compositionKey is folded into an int with Long.hashCode before it is stored on
                // the node.
                int compKey = Long.hashCode(composer.compositionKey);
                LayoutNode layoutNode = composer.getCurrentNode();
                ModifierChain modChain2 = Launcher.compose(composer, modChain1);
                Contexts.defaultContext.getClass();
                // Starting the node, creating or reusing it, the updater sets and endNode must
                // stay in this order, because the sets write into the node just started.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode();

                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(WindowBoundsMode.StructuralEqualPolicy, composer, node);
                ComposeUpdater.set(WindowBoundsMode.AlwaysEqualPolicy, composer, layoutNode);
                ComposeUpdater.set(WindowBoundsMode.ReferentialEqualPolicy, composer, compKey);
                ComposeUpdater.end(composer);
                ComposeUpdater.set(WindowBoundsMode.NeverEqualPolicy, composer, modChain2);

                // The content runs between the sets and endNode, so its children attach to this
                // node; 0 is passed as its change flags.
                modifier1.invoke(composer, 0);
                composer.endNode(true);

            }
            else {
                composer.skipToGroupEnd();
            }
        }
        else {
            Composer composer = (Composer)obj;
            if(composer.shouldExecute((1 & changed), ((changed & 3) != 2))) {
                // The nested kind 1 instance shares this state and modifier, so both kinds read
                // the same values.
                ArrangementKt.provideWith(ProvidableHolder.provider.provides(Boolean.TRUE), ProfileAndEmojiUtils.rememberComposableLambda(1022273628, new ContentComposable(state, modifier, (byte)1), composer), composer, 56);

            }
            else {
                composer.skipToGroupEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
