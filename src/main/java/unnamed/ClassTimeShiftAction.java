package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Class-time buttons: kind 4 moves the time five minutes earlier, kind 5 five minutes later (onChange takes the shift). */
public final class ClassTimeShiftAction implements Function0 {
    private final Function1 onChange;
    private final byte kind;

    public ClassTimeShiftAction(Function1 onChange, byte kind) {
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onChange.invoke(kind == 4 ? -5 : 5);
        return Unit.INSTANCE;
    }
}
