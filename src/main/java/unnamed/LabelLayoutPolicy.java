/*
 * Measure policy with two modes picked by the kind byte. Kind 0 fills the maximum constraints and
 * leaves placement of all children to a PlacementAction. Any other kind finds the children tagged
 * teacher, room and name by layout id. It shares the height among them using line heights from the
 * TextStyleSet in payload and hands the resulting Placeables to LabelPlacement.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LabelLayoutPolicy {
    public final byte kind;
    /**
     * For any kind other than 0, this is cast to TextStyleSet.
     */
    public final Object payload;

    public LabelLayoutPolicy(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        Map alignmentLines = kotlin.collections.MapsKt.emptyMap();
        switch (this.kind) {
            case 0:
                return scope.layout(LabelLayoutNames.maxWidth(constraints), LabelLayoutNames.maxHeight(constraints), alignmentLines,
                        new PlacementAction(list, this, (byte) 19));
            default: {
                // A spacing of 3 dp, rounded to pixels, follows the teacher and name labels and is
                // added to the room reserve.
                int spacingPx = LabelLayoutNames.roundDpToPx(scope, 3.0F);
                int maxWidth = LabelLayoutNames.maxWidth(constraints);
                int maxHeight = LabelLayoutNames.maxHeight(constraints);
                TextStyleSet typography = (TextStyleSet) this.payload;
                int nameMinHeight = LabelLayoutNames.lineHeightPx(scope, typography.caption);
                int roomLineHeight = LabelLayoutNames.lineHeightPx(scope, typography.overline);
                Iterator iterator = list.iterator();
                Object teacherItem;
                do {
                    if (!iterator.hasNext()) {
                        teacherItem = null;
                        break;
                    }
                    teacherItem = iterator.next();
                } while (!Intrinsics.areEqual(LayoutIdKt.getLayoutId((Measurable) teacherItem), "teacher"));
                Measurable teacher = (Measurable) teacherItem;
                Placeable teacherPlaceable;
                if (teacher != null) {
                    // The teacher label is capped at one overline line height; a negative height
                    // is clamped to 0.
                    teacherPlaceable = LabelLayoutNames.measure(teacher, 0, maxWidth, 0, roomLineHeight < 0 ? 0 : roomLineHeight);
                } else {
                    teacherPlaceable = null;
                }
                Iterator roomIterator = list.iterator();
                Object roomItem;
                do {
                    if (!roomIterator.hasNext()) {
                        roomItem = null;
                        break;
                    }
                    roomItem = roomIterator.next();
                } while (!Intrinsics.areEqual(LayoutIdKt.getLayoutId((Measurable) roomItem), "room"));
                Measurable room = (Measurable) roomItem;
                // Example: a max height of 200 px, spacing of 8 px and a teacher label 40 px tall
                // leave 152 px available. A room label with 30 px lines and an intrinsic height of
                // 90 px then reserves min(90, 60) + 8 = 68 px.
                int availableHeight = maxHeight - (teacherPlaceable != null ? teacherPlaceable.getHeight() + spacingPx : 0);
                // room for at most two lines of the room label
                int roomReserve = room != null ? Math.min(room.maxIntrinsicHeight(maxWidth), roomLineHeight * 2) + spacingPx : 0;
                // Only the first child tagged name is used, since the method returns inside the
                // loop.
                for (Measurable nameItem : (List<Measurable>) list) {
                    if (!Intrinsics.areEqual(LayoutIdKt.getLayoutId(nameItem), "name")) {
                        continue;
                    }
                    // The name gets what is left after the reserve, but never less than one
                    // caption line. Continuing the example, max(152 − 68, caption) = 84 px, and a
                    // name 84 px tall leaves 152 − 92 = 60 px for the room label.
                    int nameLimit = Math.max(availableHeight - roomReserve, nameMinHeight);
                    Placeable namePlaceable = LabelLayoutNames.measure(nameItem, 0, maxWidth, 0, nameLimit < 0 ? 0 : nameLimit);
                    int remaining = availableHeight - (namePlaceable.getHeight() + spacingPx);
                    Placeable roomPlaceable;
                    if (room != null) {
                        // the room label is dropped when not even one line fits
                        if (remaining < roomLineHeight) {
                            room = null;
                        }
                        if (room != null) {
                            roomPlaceable = LabelLayoutNames.measure(room, 0, maxWidth, 0, remaining < 0 ? 0 : remaining);
                        } else {
                            roomPlaceable = null;
                        }
                    } else {
                        roomPlaceable = null;
                    }
                    // The layout always takes the full maximum size, whatever the children
                    // measured.
                    return scope.layout(maxWidth, maxHeight, alignmentLines,
                            new LabelPlacement(namePlaceable, roomPlaceable, teacherPlaceable, spacingPx, (byte) 2));
                }
                // Reached only when no child is tagged name.
                throw new java.util.NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
