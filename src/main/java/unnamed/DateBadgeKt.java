/*
 * Wraps a plain string in a remembered AnnotatedText state, resolves the line and input options,
 * and passes everything to py.d. Change flags for each argument come from the caller's bits in top
 * and from composer.f, h and g checks. These flags decide whether the body runs at all and which
 * remembered objects are rebuilt. The remembered value keeps its selection and composition across
 * passes while its text is replaced by the caller's text on each pass. At the end the whole call,
 * with any defaulted values, is stored as a LambdaContent on the returned restart scope.
 */
package unnamed;

public abstract class DateBadgeKt {
    static {
        Size2.of(40.0f, 40.0f);
    }

    public static final void DateBadge(String text, Consumer componentSize, ModifierChain modifierChainElement,
            boolean enabled, Style textStyle, et0 options, dt0 shape, boolean singleLine, int maxLines, int minLines,
            Scheme fontStyle, Consumer contentPadding, Node brush, g32 transitionSpec, Content function2,
            gg0 composer, int top) {
        composer.Y(2026950908);
        // change flags for each parameter, combined from the caller's flags in "top"
        int changed;
        if ((top & 6) == 0) {
            changed = (composer.f(text) ? 4 : 2) | top;
        } else {
            changed = top;
        }
        // This is the fontStyle flag in dirty1 when composer.f reports no change: 16, against 32
        // for a change.
        int unchanged = 16;
        if ((top & 0x30) == 0) {
            changed |= composer.h(componentSize) ? 32 : 16;
        }
        // Bits 0x6c00 are always set, whatever top holds; the modifierChainElement flag becomes
        // 256 or 128 only when top leaves bits 0x180 clear.
        int dirty = ((top & 0x180) == 0 ? changed | (composer.f(modifierChainElement) ? 256 : 128) : changed) | 0x6c00;
        if ((top & 0x30000) == 0) {
            dirty |= composer.f(textStyle) ? 131072 : 65536;
        }
        if ((0x180000 & top) == 0) {
            dirty |= composer.f(options) ? 1048576 : 524288;
        }
        if ((0xc00000 & top) == 0) {
            dirty |= composer.f(shape) ? 8388608 : 4194304;
        }
        if ((0x6000000 & top) == 0) {
            dirty |= composer.g(singleLine) ? 67108864 : 33554432;
        }
        if ((0x30000000 & top) == 0) {
            // When top leaves 0x30000000 clear, 0x10000000 is set without checking any argument.
            dirty |= 0x10000000;
        }
        // dirty1 never consults top: fontStyle adds 32 or 16, transitionSpec adds 16384 or 8192,
        // and 0x30d86 is always added.
        int dirty1 = (composer.f(fontStyle) ? 32 : unchanged) | 0x30d86 | (composer.f(transitionSpec) ? 16384 : 8192);
        Consumer layoutCallback;
        if (composer.O(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            composer.T();
            EmptyMarker empty = Empty.INSTANCE;
            int dirtyMasked;
            // When bit 1 of top is set and x() is false, the caller's contentPadding, enabled,
            // maxLines and minLines stand; otherwise defaults replace them.
            if ((top & 1) != 0 && !composer.x()) {
                composer.R();
                layoutCallback = contentPadding;
                // Masking with 0x8fffffff clears the bits of 0x70000000 for every later flag test.
                dirtyMasked = dirty & 0x8fffffff;
            } else {
                // The defaults are maxLines 1 for a single line and Integer.MAX_VALUE otherwise,
                // minLines 1 and enabled true. contentPadding gives way to a DefaultConsumer that
                // is built only when its slot is empty.
                maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                dirtyMasked = dirty & 0x8fffffff;
                Object remembered = composer.L();
                if (remembered == empty) {
                    remembered = new DefaultConsumer((byte) 15);
                    composer.h0(remembered);
                }
                layoutCallback = (Consumer) remembered;
                minLines = 1;
                enabled = true;
            }
            composer.q();
            Object stateSlot = composer.L();
            if (stateSlot == empty) {
                // The state is created only when the slot is empty, so the selection and
                // composition it holds carry over between passes; the first selection is 0L.
                stateSlot = Saver.create(new AnnotatedText(text, 0L, 6));
                composer.h0(stateSlot);
            }
            e42 state = (i61) stateSlot;
            AnnotatedText value = (AnnotatedText) state.getValue();
            long selection = value.selection;
            CompositionRange composition = value.composition;
            // The text comes from the caller on every pass, but the remembered selection and
            // composition are kept, so new text does not reset them.
            TextHolder holder = new TextHolder(text);
            AnnotatedText current = new AnnotatedText(holder, selection, composition);
            boolean currentChanged = composer.f(current);
            Object effectSlot = composer.L();
            // A new SyncEffect on current and state is made only when composer.f reports current
            // as changed or no effect exists yet.
            if (currentChanged || effectSlot == empty) {
                effectSlot = new SyncEffect(current, state, (byte) 6);
                composer.h0(effectSlot);
            }
            ScheduleComposables.setupNavigationHandler((ClickAction) effectSlot, composer);
            // This is 1 only when the text flag bits equal 4, which happens when top left bits 6
            // clear and composer.f(text) reported a change; lastText is then rebuilt from the new
            // text.
            int textChanged = (dirtyMasked & 0xe) == 4 ? 1 : 0;
            Object textSlot = composer.L();
            if (textChanged != 0 || textSlot == empty) {
                textSlot = Saver.create(text);
                composer.h0(textSlot);
            }
            i61 lastText = (i61) textSlot;
            Object defaults = Options.DEFAULT;
            Boolean autoCorrect = options.a;
            // A null autoCorrect counts as enabled.
            boolean autoCorrectEnabled = autoCorrect != null ? autoCorrect.booleanValue() : true;
            int typeValue = options.b;
            TypeCode typeCode = new TypeCode(typeValue);
            // A type of 0 is treated as unset and becomes 1, while any other value passes through
            // (3 stays 3); likewise an action of -1 becomes 1.
            if (typeValue == 0) {
                typeCode = null;
            }
            int resolvedType = typeCode != null ? typeCode.value : 1;
            int actionValue = options.c;
            ActionCode actionCode = new ActionCode(actionValue);
            if (actionValue == -1) {
                actionCode = null;
            }
            int resolvedAction = actionCode != null ? actionCode.value : 1;
            Alignment2 alignment = Alignment2.DEFAULT;
            Options options2 = new Options(singleLine, 0, autoCorrectEnabled, resolvedType, resolvedAction, alignment);
            boolean multiLine = !singleLine;
            // A single line forces both line limits to 1; otherwise minLines and maxLines,
            // possibly defaulted above, pass through.
            int resolvedMinLines = singleLine ? 1 : minLines;
            int resolvedMaxLines = singleLine ? 1 : maxLines;
            // The non-short-circuit | makes composer.f(lastText) run on every pass, even when the
            // componentSize flag already equals 32.
            boolean callbackChanged = (dirtyMasked & 0x70) == 32 | composer.f(lastText);
            Object callbackSlot = composer.L();
            if (callbackChanged || callbackSlot == empty) {
                callbackSlot = new Effect(componentSize, state, lastText, (byte) 1);
                composer.h0(callbackSlot);
            }
            Consumer valueCallback = (Consumer) callbackSlot;
            // Shifts dirty1 left by 9 so that slices of it can go into the first packed flag word
            // below.
            int shifted = dirty1 << 9;
            py.d(current, valueCallback, modifierChainElement, textStyle, fontStyle, layoutCallback, brush,
                    transitionSpec, multiLine, resolvedMaxLines, resolvedMinLines, options2, shape, enabled, function2,
                    composer,
                    dirtyMasked & 0x380 | dirtyMasked >> 6 & 0x1c00 | shifted & 0xe000 | 0x1b0000
                    | shifted & 0x1c00000,
                    dirtyMasked >> 15 & 0x380 | dirtyMasked & 0x1c00 | dirtyMasked & 0xe000 | 0x30000);
        } else {
            // When the body is skipped, the caller's contentPadding is kept so the restart lambda
            // gets the same layout callback.
            composer.R();
            layoutCallback = contentPadding;
        }
        // The block captures the arguments as resolved here, so a rerun sees the defaulted
        // enabled, maxLines, minLines and layout callback, together with the original top.
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.block = new LambdaContent(text, componentSize, modifierChainElement, enabled, textStyle, options,
                    shape, singleLine, maxLines, minLines, fontStyle, layoutCallback, brush, transitionSpec,
                    function2, top);
        }
    }
}
