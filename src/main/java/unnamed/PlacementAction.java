package unnamed;

import androidx.compose.ui.layout.Placeable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement lambdas by kind. Kind 19 (LabelLayoutPolicy kind 0): the layout takes its full size and places
 * nothing (the children it gets are not measured; guessed from the call site, which passes no placeables).
 */
public final class PlacementAction implements Function1<Placeable.PlacementScope, Unit> {
    private final List children;
    private final Object owner;
    private final byte kind;

    public PlacementAction(List children, Object owner, byte kind) {
        this.children = children;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Placeable.PlacementScope scope) {
        return Unit.INSTANCE;
    }
}
