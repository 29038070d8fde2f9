package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Merged value-change callback: writes the new value into its state. Kinds 6 and 7: the scroll
 * state of the Today and Week panes (CalendarPane); 10 to 13: the course name, classroom, teacher and
 * week mode of the course editor; 14 toggles a tapped week in the editor's picked weeks.
 */
public final class TextFieldCallback implements Function1 {
    public final MutableState state;
    public final byte kind;

    public TextFieldCallback(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 6:
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                this.state.setValue(value);
                return kotlin.Unit.INSTANCE;
            case 14: {
                // A tapped week number: toggled in the picked weeks, kept ascending.
                java.util.ArrayList weeks = new java.util.ArrayList((java.util.List) this.state.getValue());
                if (!weeks.remove(value)) {
                    weeks.add(value);
                }
                java.util.Collections.sort(weeks);
                this.state.setValue(weeks);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
