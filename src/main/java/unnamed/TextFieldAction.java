/*
 * Text field actions chosen by kind. Kind 0 applies an autofill value, 1 adds the hover state's
 * value to a given list, 2 replaces the text with a given holder, and any other kind inserts text
 * over the current selection. The marker constructor always picks that insert kind. Each action
 * returns a Boolean telling whether it handled the input. Kinds 0 and 2 always return true, kind 1
 * returns false without a hover state, and the insert returns false when the field is not
 * editable.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class TextFieldAction implements Consumer {
    public final byte kind;
    public final TextFieldController viewModel;

    @Override
    public final Object invoke(Object head) {
        CharSequence subject = null;
        CharSequence text;
        switch (this.kind) {
            case 0:
                AutofillEvent autofillEvent = (AutofillEvent) head;
                TextFieldController viewModel = this.viewModel;
                // Both state flags are set to true before the text is replaced.
                viewModel.state.isReadOnly.setValue(Boolean.TRUE);
                viewModel.state.isVisible.setValue(Boolean.TRUE);
                TextFieldState state = viewModel.state;
                AutofillValue autofillValue = autofillEvent.value;
                if (autofillValue.isText()) {
                    text = autofillValue.getTextValue();
                } else {
                    text = null;
                }
                boolean isEditable = viewModel.isEditable;
                // A non-text autofill value leaves text null, and this getClass call then throws.
                text.getClass();
                TextFieldController.updateText(state, (String) text, isEditable);
                return Boolean.TRUE;
            case 1:
                List<Object> list = (List) head;
                TextFieldController viewModel2 = this.viewModel;
                // Without a hover state the list is left untouched and false is returned.
                if (viewModel2.state.getHoverState() != null) {
                    HoverState hoverState = viewModel2.state.getHoverState();
                    hoverState.getClass();
                    list.add(hoverState.value);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 2:
                TextHolder update = (TextHolder) head;
                TextFieldController.updateText(this.viewModel.state, update.text, this.viewModel.isEditable);
                return Boolean.TRUE;
            default:
                TextHolder textHolder = (TextHolder) head;
                TextFieldController viewModel3 = this.viewModel;
                // A non-editable field refuses the insert without touching any state.
                if (!viewModel3.isEditable) {
                    return Boolean.FALSE;
                }
                InputSession session = viewModel3.state.selectionState;
                // With an input session, the edit is expressed as a clear followed by a replace.
                // editState turns it into annotated text, which is reported to the session and
                // then sent on copyAction.
                if (session != null) {
                    List concat = CollectionUtilsKt.concat(new EditOperation[]{new ClearOperation(), new ReplaceOperation(textHolder, 1)});
                    TextFieldState state2 = viewModel3.state;
                    TextLayoutFactory textLayoutFactory = state2.editState;
                    TextChannel detailedTextChannel = state2.copyAction;
                    AnnotatedText subject2 = textLayoutFactory.createLayout(concat);
                    session.onChange(null, subject2);
                    detailedTextChannel.send(subject2);
                } else {
                    // Without a session, the new string is built directly by splicing the holder's
                    // text over the selection.
                    CharSequence charSequence = viewModel3.annotatedText.holder.text;
                    long j = viewModel3.annotatedText.selection;
                    int i = Metrics.DEFAULT;
                    // Selection is packed with start in the high 32 bits and end in the low 32;
                    // a reversed selection (start after end) is taken as its min..max.
                    // Example: text "abcdef", selection 2..5 and insert "XY" give "abXYf".
                    int i2 = Math.min((int) (j >> 32), (int) (j & (-1)));
                    int i3 = Math.max((int) (j >> 32), (int) (j & (-1)));
                    charSequence.getClass();
                    textHolder.getClass();
                    if (i3 >= i2) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(charSequence, 0, i2);
                        sb.append(textHolder);
                        sb.append(charSequence, i3, charSequence.length());
                        subject = sb;
                    } else {
                        Logger.error(HashUtils.buildMessage(i3, i2, "End index (", ") is less than start index (", ")."));
                    }
                    String sb2 = subject.toString();
                    int i22 = i2;
                    // The cursor lands right after the inserted text; in the example above 2 + 2 =
                    // 4, sent as the collapsed range 4..4.
                    int length = i22 + textHolder.text.length();
                    viewModel3.state.copyAction.send(new AnnotatedText(sb2, TextRangeHelper.pack(length, length), 4));
                }
                return Boolean.TRUE;
        }
    }

    /**
     * This constructor always sets kind 3, the insert action.
     */
    public TextFieldAction(TextFieldController textFieldController, ConstructorMarker marker) {
        this.kind = 3;
        this.viewModel = textFieldController;
    }

    public TextFieldAction(TextFieldController textFieldController, byte b) {
        this.kind = b;
        this.viewModel = textFieldController;
    }
}
