package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Measure policy chosen by kind. Kind 0 takes the full max width and height and hands placement to
 * a PlacementAction. Any other kind lays out the children tagged "teacher", "room" and "name", and
 * expects payload to be a TextStyleSet.
 */
public final class LabelLayoutPolicy implements LayoutMeasurer {
    public final byte kind;
    public final Object payload;

    public LabelLayoutPolicy(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final MeasureResult measure(ArrangementScope scope, List list, long constraints) {
        EmptyMap alignmentLines = EmptyMap.INSTANCE;
        switch (this.kind) {
            case 0:
                return scope.layout(ConstraintMath.maxWidth(constraints), ConstraintMath.maxHeight(constraints), alignmentLines,
                        new PlacementAction(list, this, (byte) 19));
            default: {
                int spacingPx = scope.roundDpToPx(3.0F);
                int maxWidth = ConstraintMath.maxWidth(constraints);
                int maxHeight = ConstraintMath.maxHeight(constraints);
                TextStyleSet typography = (TextStyleSet) this.payload;
                int nameMinHeight = scope.roundUnitToPx(typography.caption.paragraph.lineHeight);
                int roomLineHeight = scope.roundUnitToPx(typography.overline.paragraph.lineHeight);
                Iterator iterator = list.iterator();
                // Finds the first child tagged "teacher", or null. It is measured first and capped
                // at one overline line height.
                Object teacherItem;
                do {
                    if (!iterator.hasNext()) {
                        teacherItem = null;
                        break;
                    }
                    teacherItem = iterator.next();
                } while (!ProfileAndEmojiUtils.valuesEqual(ArrangementKt.tag((Measurable) teacherItem), "teacher"));
                Measurable teacher = (Measurable) teacherItem;
                Placeable teacherPlaceable;
                if (teacher != null) {
                    // Heights are clamped to 0 because a constraint cannot be negative.
                    teacherPlaceable = teacher.measure(ConstraintsBuilder.create(0, maxWidth, 0, roomLineHeight < 0 ? 0 : roomLineHeight, 5));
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
                } while (!ProfileAndEmojiUtils.valuesEqual(ArrangementKt.tag((Measurable) roomItem), "room"));
                Measurable room = (Measurable) roomItem;
                // Height left once the teacher line and its gap are taken. Example: maxHeight 100,
                // teacher 16, spacing 3 gives 81.
                int availableHeight = maxHeight - (teacherPlaceable != null ? teacherPlaceable.height + spacingPx : 0);
                // room for at most two lines of the room label
                int roomReserve = room != null ? Math.min(room.intrinsicHeight(maxWidth), roomLineHeight * 2) + spacingPx : 0;
                // Only the first "name" child is measured and placed, because the loop returns on
                // it.
                for (Measurable nameItem : (List<Measurable>) list) {
                    if (!ProfileAndEmojiUtils.valuesEqual(ArrangementKt.tag(nameItem), "name")) {
                        continue;
                    }
                    int nameLimit = Math.max(availableHeight - roomReserve, nameMinHeight);
                    Placeable namePlaceable = nameItem.measure(ConstraintsBuilder.create(0, maxWidth, 0, nameLimit < 0 ? 0 : nameLimit, 5));
                    // This can be negative when the name alone fills the height.
                    int remaining = availableHeight - (namePlaceable.height + spacingPx);
                    Placeable roomPlaceable;
                    if (room != null) {
                        // the room label is dropped when not even one line fits
                        if (remaining < roomLineHeight) {
                            room = null;
                        }
                        if (room != null) {
                            roomPlaceable = room.measure(ConstraintsBuilder.create(0, maxWidth, 0, remaining < 0 ? 0 : remaining, 5));
                        } else {
                            roomPlaceable = null;
                        }
                    } else {
                        roomPlaceable = null;
                    }
                    return scope.layout(maxWidth, maxHeight, alignmentLines,
                            new LabelPlacement(namePlaceable, roomPlaceable, teacherPlaceable, spacingPx, (byte) 2));
                }
                // Without a "name" child, measurement fails here.
                CollectionErrors.noMatch("Collection contains no element matching the predicate.");
                return null;
            }
        }
    }
}
