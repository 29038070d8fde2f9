package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Delete buttons of the course detail sheet; onDelete receives the kind (as an Integer).
 * Kind 0: only this slot ("只删这一节"); kind 1: all slots ("全部 n 节都删除"); kind 2: the second tap
 * on a course with a single slot ("再点一次删除").
 */
public final class DeleteSlotAction implements Function0 {
    public final Function1 onDelete;
    public final byte kind;

    public DeleteSlotAction(Function1 onDelete, byte kind) {
        this.onDelete = onDelete;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onDelete.invoke(Integer.valueOf(this.kind));
        return kotlin.Unit.INSTANCE;
    }
}
