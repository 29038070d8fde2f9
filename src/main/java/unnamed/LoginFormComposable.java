/*
 * Renders in Compose either the whole login screen or the decoration around one text field, chosen
 * by the mode that the constructor used sets. Both constructors fill the same generic fields, and
 * invoke casts them back according to mode, so each field's type depends on which constructor ran.
 * In mode 0 the screen reads LoginForm values and CalendarState's load state and hands every user
 * action to the LoginFormCallbacks functions. Mode 1 wraps an inner text field supplied as the
 * first argument with a background, border or glow, an optional hint and optional help content.
 * Each body emits layout nodes in nested start/end pairs and can skip itself when the change flags
 * allow.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * As a Function3, invoke takes a slot value, a Composer and the change flags; mode 0 never reads
 * the first argument, while mode 1 treats it as the inner text field.
 */
public final class LoginFormComposable implements Function3 {
    // 0: login form content, 1: decoration box of a text field
    public final byte mode;
    public final ThemeStyle themeStyle;
    /**
     * Mode 0 stores the LoginForm values here and mode 1 the Shape used for the background, border
     * or glow; this field and the next four Object fields are cast in invoke to the type their
     * mode's constructor stored.
     */
    public final Object dataOrShape;
    public final Object callbacksOrHelpContent;
    /**
     * Mode 0 stores the CalendarState, read only for its loadState; mode 1 stores the State whose
     * Boolean value tells whether the field is focused.
     */
    public final Object stateOrMutableState;
    /**
     * Mode 0 stores the MutableState whose value is passed as the password field's visibility
     * flag; mode 1 stores the text whose emptiness decides whether the hint shows.
     */
    public final Object mutableStateOrLabel;
    /**
     * Mode 0 stores the FocusRequester attached to the captcha answer field; mode 1 stores the
     * hint text, which may be null.
     */
    public final Object themeProviderOrHint;
    /**
     * Text styles for both modes: headline, body and label styles in mode 0, and only the body
     * style for the hint in mode 1.
     */
    public final TextStyleSet themeColors;

    /**
     * Builds the login form body; arguments are stored as given with no null checks, and invoke
     * dereferences data, callbacks and state unconditionally.
     */
    public LoginFormComposable(TextStyleSet themeColors, ThemeStyle themeStyle, LoginForm data, LoginFormCallbacks callbacks, CalendarState state, MutableState mutableState, FocusRequester authStateHolder) {
        this.mode = 0;
        this.themeColors = themeColors;
        this.themeStyle = themeStyle;
        this.dataOrShape = data;
        this.callbacksOrHelpContent = callbacks;
        this.stateOrMutableState = state;
        this.mutableStateOrLabel = mutableState;
        this.themeProviderOrHint = authStateHolder;
    }

    /**
     * Builds the text-field decoration; helpContent and hint may be null, while the theme, shape,
     * focus state and label are read in every run of the body.
     */
    public LoginFormComposable(ThemeStyle theme, Shape shape, Function2 helpContent, MutableState mutableState, String label, String hint, TextStyleSet themeColors) {
        this.mode = 1;
        this.themeStyle = theme;
        this.dataOrShape = shape;
        this.callbacksOrHelpContent = helpContent;
        this.stateOrMutableState = mutableState;
        this.mutableStateOrLabel = label;
        this.themeProviderOrHint = hint;
        this.themeColors = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int differentBit = 2;
        TextStyleSet themeColors = this.themeColors;
        Object themeProviderOrHint = this.themeProviderOrHint;
        Object mutableStateOrLabel = this.mutableStateOrLabel;
        Object stateOrMutableState = this.stateOrMutableState;
        Object callbacksOrHelpContent = this.callbacksOrHelpContent;
        Object dataOrShape = this.dataOrShape;
        switch (mode) {
            case 0:
                {
                    LoginForm data = (LoginForm) dataOrShape;
                    LoginFormCallbacks callbacks = (LoginFormCallbacks) callbacksOrHelpContent;
                    CalendarState state = (CalendarState) stateOrMutableState;
                    State passwordVisible = (MutableState) mutableStateOrLabel;
                    FocusRequester themeProvider = (FocusRequester) themeProviderOrHint;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // The body runs unless the flags masked with 0x11 equal exactly 16, meaning
                    // bit 4 set and bit 0 clear: changed = 16 passes false to shouldExecute,
                    // changed = 17 passes true. When skipped, skipToGroupEnd keeps the nodes
                    // emitted last time.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                        // Modifiers apply from the innermost call outward: fill the screen, pad
                        // for the system bars, scroll vertically with a remembered scroll state,
                        // consume the IME insets, then apply the symmetric padding with 20 and 0.
                        Modifier screenModifier = PaddingModifiers.symmetricPadding(
                                LayoutHelpers.consumeInsets(
                                        ScrollModifiers.verticalScroll(
                                                PaddingModifiers.windowInsetsPadding(fillMaxSize, LayoutHelpers.systemBars(composer)),
                                                ScrollModifiers.rememberScrollState(composer)),
                                        LayoutHelpers.imeInsets),
                                20.0F, 0.0F, 2);
                        // The root column's measure policy, key hash, composition locals and
                        // materialized modifier are gathered before startReusableNode and written
                        // into the node right after it; the column stays open until the last
                        // endNode of this branch, so every later element becomes its child.
                        MeasurePolicy columnPolicy = ho.a(LayoutHelpers.arrangementTop, LayoutConstants.alignStart, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, screenModifier);
                        composer.startReusableNode();
                        // While inserting, this group has no node yet, so a new layout node is
                        // created; on recomposition the existing node is reused and the setters
                        // below only update it.
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                        // Measure policy, locals, key hash and modifier go through the shared
                        // setter functions, and the same four setters are reused for every nested
                        // node below.
                        ComposeKit.set(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocalMap = LayoutConstants.setLocalMap;
                        ComposeKit.set(setLocalMap, composer, columnLocals);
                        Integer boxedKeyHash = columnKeyHash;
                        Function2 setKeyHash = LayoutConstants.setCompositeKeyHash;
                        ComposeKit.set(setKeyHash, composer, boxedKeyHash);
                        ComposeKit.finishKeyHash(composer);
                        Function2 setModifier = LayoutConstants.setModifier;
                        ComposeKit.set(setModifier, composer, columnMaterialized);
                        Modifier emptyModifier = Modifier.Companion;
                        // Header row: full width, 52 tall, children centered vertically; it holds
                        // only the optional close button and closes at the endNode right after it.
                        Modifier headerModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 52.0F);
                        Alignment.Vertical centerVertically = LayoutConstants.centerVertically;
                        Arrangement.Horizontal arrangementStart = LayoutHelpers.arrangementStart;
                        MeasurePolicy headerPolicy = hs1.a(arrangementStart, centerVertically, composer, 48);
                        int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeKit.set(setMeasurePolicy, composer, headerPolicy);
                        ComposeKit.set(setLocalMap, composer, headerLocals);
                        NodeHelpers.setCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer);
                        ComposeKit.set(setModifier, composer, headerMaterialized);
                        Function0 onClose = callbacks.onClose;
                        // Without an onClose callback no button is shown, yet an empty replace
                        // group with its own key is still opened and closed, so the slot table
                        // stays balanced and switching between the two cases replaces the group.
                        if (onClose == null) {
                            composer.startReplaceGroup(-1296601515);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1296601514);
                            // Close icon with a fixed content description, passed onClose as its
                            // action.
                            UiComponents.iconButton(LoginWidgets.closeIcon, "\u5173\u95ed", onClose,
                                    PaddingModifiers.padding(emptyModifier, 0.0F, 0.0F, 0.0F, 0.0F, 14), false, 0L, composer,
                                    3120, 48);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                        // Fixed vertical spacing: a 32 gap, a 56-wide logo, the title in
                        // headlineSmall and titleColor, the subtitle in bodyMedium and
                        // subtitleColor, then another 32 gap before the inputs.
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 32.0F));
                        LoginWidgets.appLogo(SizeModifiers.width(emptyModifier, 56.0F), composer, 6);
                        TextStyle headlineStyle = themeColors.headlineSmall;
                        ThemeStyle style = this.themeStyle;
                        long titleColor = style.titleColor;
                        TextWidget.text("\u5b66\u4e60\u52a9\u624b", PaddingModifiers.padding(emptyModifier, 0.0F, 20.0F, 0.0F, 0.0F, 13), titleColor, 0L, 0L, null, null, 0L, 0,
                                false, 0, 0, null, headlineStyle, composer, 54, 0, 131064);
                        TextStyle bodyStyle = themeColors.bodyMedium;
                        long subtitleColor = style.subtitleColor;
                        TextWidget.text("\u767b\u5f55\u6559\u52a1\u7cfb\u7edf\uff0c\u81ea\u52a8\u83b7\u53d6\u8bfe\u8868",
                                PaddingModifiers.padding(emptyModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), subtitleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                bodyStyle, composer, 54, 0, 131064);
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 32.0F));
                        // The value always comes from data.username and edits go to
                        // onUsernameChange; fieldComposer is the same composer under another name.
                        String username = data.username;
                        Function1 onUsernameChange = callbacks.onUsernameChange;
                        Composer fieldComposer = composer;
                        ComposeKit.labeledTextField("\u5b66\u53f7\u6216\u5de5\u53f7", username, onUsernameChange, null, null, 3, 0, false, false, null, null, fieldComposer,
                                196614, 0, 4056);
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0F));
                        // Password field: besides the true argument it gets the current
                        // passwordVisible value and a trailing lambda built from passwordVisible
                        // and the theme; because the value is read here during composition, a
                        // change to passwordVisible recomposes this body.
                        ComposeKit.labeledTextField("\u5bc6\u7801", data.password, callbacks.onPasswordChange, null, null, 0, 0, true, (Boolean) passwordVisible.getValue(),
                                UiComponents.composableLambda(-1892367486, new ComposeLambda(passwordVisible, style, (byte) 12), composer), null, fieldComposer, 100663302, 6, 2296);
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0F));
                        TextStyle labelStyle = themeColors.labelLarge;
                        long hintColor = style.hintColor;
                        TextWidget.text("\u9a8c\u8bc1\u7801", PaddingModifiers.padding(emptyModifier, 0.0F, 0.0F, 0.0F, 6.0F, 7), hintColor, 0L, 0L, null, null, 0L, 0,
                                false, 0, 0, null, labelStyle, composer, 54, 0, 131064);
                        // Captcha row: the image, a 10 gap, the answer field and a refresh button
                        // side by side, centered vertically; it closes at the endNode after the
                        // refresh button.
                        MeasurePolicy captchaPolicy = hs1.a(arrangementStart, centerVertically, composer, 48);
                        int captchaKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap captchaLocals = composer.getCurrentCompositionLocalMap();
                        Modifier captchaMaterialized = ModifierMaterializer.materialize(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeKit.set(setMeasurePolicy, composer, captchaPolicy);
                        ComposeKit.set(setLocalMap, composer, captchaLocals);
                        NodeHelpers.setCompositeKeyHash(captchaKeyHash, composer, setKeyHash, composer);
                        ComposeKit.set(setModifier, composer, captchaMaterialized);
                        // When data.captcha is null the uuid passed is null too; both the image
                        // and the refresh button receive onRefreshCaptcha.
                        CaptchaSection.captchaImage(CaptchaSection.bitmapOf(data.captcha), data.captcha == null ? null : data.captcha.uuid, callbacks.onRefreshCaptcha, composer, 8);
                        Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 10.0F));
                        // Answer field shows data.captchaInput, reports edits to
                        // onCaptchaAnswerChange and also receives onSubmit; its modifier is tied
                        // to the FocusRequester stored in themeProviderOrHint, so focus can be
                        // requested for it.
                        ComposeKit.numberTextField(data.captchaInput, callbacks.onCaptchaAnswerChange, UiComponents.focusRequester(UiNamesKt.wu0(1.0F, true), themeProvider), "\u7b97\u5f0f\u7684\u7ed3\u679c", 3, 7, callbacks.onSubmit,
                                false, false, null, composer, 224256, 896);
                        UiComponents.iconButton(LoginWidgets.refreshIcon, "\u6362\u4e00\u5f20\u9a8c\u8bc1\u7801", callbacks.onRefreshCaptcha, null, false, 0L, composer, 48, 56);
                        composer.endNode();
                        String errorMessage = data.message;
                        // rememberedValue returns the Empty sentinel only on the first composition
                        // of this slot; the ErrorDismissAction is created then and stored, so
                        // later recompositions pass the same instance to AnimatedContent.
                        Object remembered = composer.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new ErrorDismissAction((byte) 25);
                            composer.updateRememberedValue(remembered);
                        }
                        // AnimatedContent keys on data.message: the remembered object is its
                        // transition spec, "error" its label, and ErrorContent renders each
                        // message, so a changed message animates from the old content to the new
                        // one.
                        AnimatedContentKt.AnimatedContent(errorMessage, null, (Function1) remembered, null, "error", null, (Function4) UiComponents.composableLambda(-823209401, new ErrorContent(themeColors, style), composer), composer,
                                1597824, 42);
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                        CaptchaSection.rememberMeRow(data.rememberMe, callbacks.onRememberMeChange, composer, 0);
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0F));
                        // Both locals read the same loadState field and hold the same value.
                        LoadState loadState = state.loadState;
                        LoadState currentLoadState = state.loadState;
                        String loadingLabel = LayoutHelpers.loadingLabel(loadState);
                        // When loadingLabel returns null the fixed login text is used; the button
                        // is flagged busy in every state except IDLE.
                        String buttonText = loadingLabel == null ? "\u767b\u5f55" : loadingLabel;
                        Function0 onSubmit = callbacks.onSubmit;
                        LoadState idle = LoadState.IDLE;
                        UiComponents.loadingButton(buttonText, onSubmit, null, false, currentLoadState != idle, composer, 0, 12);
                        // Cancel box: full width, 4 top padding, 44 tall, content centered; it is
                        // emitted in every state, so its height stays reserved even while no link
                        // shows.
                        Modifier cancelModifier = SizeModifiers.height(PaddingModifiers.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13), 44.0F);
                        MeasurePolicy cancelPolicy = ei.c(LayoutConstants.center, false);
                        int cancelKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap cancelLocals = composer.getCurrentCompositionLocalMap();
                        Modifier cancelMaterialized = ModifierMaterializer.materialize(composer, cancelModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeKit.set(setMeasurePolicy, composer, cancelPolicy);
                        ComposeKit.set(setLocalMap, composer, cancelLocals);
                        NodeHelpers.setCompositeKeyHash(cancelKeyHash, composer, setKeyHash, composer);
                        ComposeKit.set(setModifier, composer, cancelMaterialized);
                        // The cancel link appears only while the load state is not IDLE and calls
                        // onCancel; in IDLE an empty group with a different key keeps the slot
                        // structure balanced.
                        if (currentLoadState != idle) {
                            composer.startReplaceGroup(1115885434);
                            UiComponents.linkText("\u53d6\u6d88", callbacks.onCancel, null, style.subtitleColor, composer, 6, 4);
                        } else {
                            composer.startReplaceGroup(232762943);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 24.0F));
                        // Closes the root column opened at the start of this branch, after the
                        // final 24 gap.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Shape shape = (Shape) dataOrShape;
                    Function2 helpContent = (Function2) callbacksOrHelpContent;
                    State focused = (State) stateOrMutableState;
                    String label = (String) mutableStateOrLabel;
                    String hint = (String) themeProviderOrHint;
                    // Only this mode reads the first argument: the inner text field composable,
                    // invoked inside the box below.
                    Function2 innerTextField = (Function2) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // If bits 1–2 of changed are clear, the caller left innerTextField's status
                    // open, so the composer is asked and 4 marks changed, 2 marks same. Example:
                    // changed = 0 with an unchanged lambda gives dirty = 2; changed = 16 gives 18,
                    // or 20 if the lambda changed.
                    int dirty = (changed & 6) == 0 ? changed | (composer.changed(innerTextField) ? 4 : differentBit) : changed;
                    // Runs unless dirty masked with 0x13 equals 18 (bits 1 and 4 set, bit 0
                    // clear): dirty = 18 passes false, while 2 or 20 pass true.
                    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        Modifier emptyModifier = Modifier.Companion;
                        // The field is full width and 48 tall; the decoration chosen below is
                        // appended after this size with then.
                        Modifier fieldSize = SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 48.0F);
                        ThemeStyle style = this.themeStyle;
                        // With shadows the field glows in a fixed color at size 4 when focused, or
                        // in outlineColor at size 3 otherwise; focused.getValue() is read during
                        // composition, so focus changes recompose this body.
                        boolean useShadow = style.useShadow();
                        long outlineColor = style.outlineColor;
                        Modifier decoration;
                        if (useShadow) {
                            decoration = UiComponents.glow(emptyModifier, style, ((Boolean) focused.getValue()).booleanValue() ? DrawModifiers.color(4294964927L) : outlineColor, shape,
                                    ((Boolean) focused.getValue()).booleanValue() ? 4.0F : 3.0F, 0L, 48);
                        } else {
                            // Without shadows the field gets an outlineColor background and a
                            // border: 1.5 wide in titleColor when focused, otherwise 0.5 wide in
                            // titleColor at 0.16 alpha.
                            Modifier background = UiComponents.background(emptyModifier, outlineColor, shape);
                            float borderWidth = ((Boolean) focused.getValue()).booleanValue() ? 1.5F : 0.5F;
                            boolean isFocused = (Boolean) focused.getValue();
                            long titleColor = style.titleColor;
                            decoration = DrawModifiers.border(background, borderWidth, !isFocused ? ColorAlpha.withAlpha(0.16F, titleColor) : titleColor, shape);
                        }
                        // The first padding value is 14; the third drops from 14 to 2 when
                        // helpContent is present.
                        Modifier rowModifier = PaddingModifiers.padding(fieldSize.then(decoration), 14.0F, 0.0F, helpContent != null ? 2.0F : 14.0F, 0.0F, 10);
                        Alignment.Vertical centerVertically = LayoutConstants.centerVertically;
                        // Row holding the text box and the optional help content, centered
                        // vertically; it closes at the last endNode of this branch.
                        MeasurePolicy rowPolicy = hs1.a(LayoutHelpers.arrangementStart, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                        ComposeKit.set(setMeasurePolicy, composer, rowPolicy);
                        Function2 setLocalMap = LayoutConstants.setLocalMap;
                        ComposeKit.set(setLocalMap, composer, rowLocals);
                        Integer boxedKeyHash = rowKeyHash;
                        Function2 setKeyHash = LayoutConstants.setCompositeKeyHash;
                        ComposeKit.set(setKeyHash, composer, boxedKeyHash);
                        ComposeKit.finishKeyHash(composer);
                        Function2 setModifier = LayoutConstants.setModifier;
                        ComposeKit.set(setModifier, composer, rowMaterialized);
                        // The box takes UiNamesKt.wu0(1.0F, true) as its modifier and centerStart
                        // as its alignment, and holds the hint and the inner text field.
                        Modifier weight = UiNamesKt.wu0(1.0F, true);
                        MeasurePolicy boxPolicy = ei.c(LayoutConstants.centerStart, false);
                        int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ModifierMaterializer.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeKit.set(setMeasurePolicy, composer, boxPolicy);
                        ComposeKit.set(setLocalMap, composer, boxLocals);
                        NodeHelpers.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
                        ComposeKit.set(setModifier, composer, boxMaterialized);
                        // placeholder is only shown while the field is empty
                        if (label.length() == 0 && hint != null) {
                            // label must be non-null because its length is read; the hint is
                            // emitted before innerTextField, so it comes first among the box's
                            // children.
                            composer.startReplaceGroup(2079251181);
                            TextStyle bodyStyle = themeColors.bodyMedium;
                            TextWidget.text(hint, null, style.hintColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
                        } else {
                            composer.startReplaceGroup(2079304997);
                        }
                        composer.endReplaceGroup();
                        // Passes on bits 1–3 of dirty, which hold innerTextField's own change
                        // status; for example dirty = 18 gives 2.
                        innerTextField.invoke(composer, dirty & 0xe);
                        composer.endNode();
                        // helpContent is emitted after the box closes, so it follows the text area
                        // in the row; when null, an empty group with another key keeps the slots
                        // balanced.
                        if (helpContent == null) {
                            composer.startReplaceGroup(2093966626);
                        } else {
                            composer.startReplaceGroup(621736639);
                            helpContent.invoke(composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Closes the row; with the box closed just above, the two endNode calls
                        // match this branch's two startReusableNode calls.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
