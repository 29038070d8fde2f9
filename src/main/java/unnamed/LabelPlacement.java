/*
 * Stacks up to three measured labels in one column at x 0: the name at the top, then each label
 * that is present below the one before, with spacing between. A null room or teacher takes no
 * space, so the teacher moves up directly under the name.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Placement of LabelLayoutPolicy (kind 2): the name at the top, then the room and the teacher, spacing apart. */
public final class LabelPlacement implements Function1<Placeable.PlacementScope, Unit> {
    private final Placeable name;
    private final Placeable room;
    private final Placeable teacher;
    private final int spacing;
    private final byte kind;

    public LabelPlacement(Placeable name, Placeable room, Placeable teacher, int spacing, byte kind) {
        this.name = name;
        this.room = room;
        this.teacher = teacher;
        this.spacing = spacing;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Placeable.PlacementScope scope) {
        int y = 0;
        scope.place(name, 0, y, 0f);
        // Name height 40 and spacing 8 put the room at y 48; a room of height 30 then puts the
        // teacher at 86.
        y += name.getHeight() + spacing;
        if (room != null) {
            scope.place(room, 0, y, 0f);
            y += room.getHeight() + spacing;
        }
        if (teacher != null) {
            scope.place(teacher, 0, y, 0f);
        }
        return Unit.INSTANCE;
    }
}
