/*
 * Composable body of a course detail sheet, run as a Function3 whose third argument carries the
 * change bits. It draws the course name, then labeled rows for the timing, the location, an
 * optional teacher, the class, the weeks with a remaining count, optional credits, assessment and
 * an adjusted marker, then a slot number row fed by slotIndex and onSlotClick. Below a divider it
 * keeps a remembered boolean state. While that state is false it shows an optional edit button and
 * a delete button whose action holds the state; once it is true it shows delete actions that call
 * onDelete.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.time.LocalTime;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CourseDetailContent implements Function3 {
    public final CourseEntry course;
    public final TextStyleSet theme;
    public final ThemeStyle appearance;
    public final LocalTime startTime;
    public final LocalTime endTime;
    public final int remainingCount;
    public final int slotIndex;
    public final Function1 onSlotClick;
    public final Function0 onEdit;
    public final int totalSlots;
    public final Function1 onDelete;

    public CourseDetailContent(CourseEntry course, TextStyleSet theme, ThemeStyle appearance, LocalTime startTime, LocalTime endTime, int remainingCount, int slotIndex, Function1 onSlotClick, Function0 onEdit, int totalSlots, Function1 onDelete) {
        this.course = course;
        this.theme = theme;
        this.appearance = appearance;
        this.startTime = startTime;
        this.endTime = endTime;
        this.remainingCount = remainingCount;
        this.slotIndex = slotIndex;
        this.onSlotClick = onSlotClick;
        this.onEdit = onEdit;
        this.totalSlots = totalSlots;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        // (dirty & 0x11) != 16 is the parameters-changed flag: dirty 16 gives false and lets the
        // composer skip, while dirty 17 or 0 gives true; the low bit is passed on as well.
        if (composer.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
            CourseEntry course = this.course;
            CourseSheetText.text(course.name, null, this.appearance.titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, this.theme.headlineSmall, composer, 0, 0, 131066);
            p70.f(composer, kn.w(u31.a, 20.0F));
            List weekdays = ChineseDateUtil.weekdayNumerals;
            // weekday is 1-based, so weekday 1 reads index 0 of the numeral list; a value of 0, or
            // one past the list size, throws.
            Object weekday = weekdays.get(course.weekday - 1);
            int startSection = course.startSection;
            int endSection = course.endSection;
            // Joins the weekday numeral and the section range between fixed characters, so start 3
            // and end 4 appear as 3–4.
            String sectionText = "\u5468" + weekday + " \u7b2c" + startSection + '\u2013' + endSection + "\u8282";
            LocalTime startTime = this.startTime;
            String timeRange;
            // The time range is shown only when both times are known; otherwise the row gets a
            // null secondary value.
            if (startTime != null && this.endTime != null) {
                String t1 = ChineseDateUtil.formatTime(startTime);
                String t2 = ChineseDateUtil.formatTime(this.endTime);
                timeRange = HashUtils.concat(t1, "\u2013", t2);
            } else {
                timeRange = null;
            }

            ComposeUtilsKt.LabeledValueRow("\u65f6\u95f4", sectionText, timeRange, composer, 6, 0);
            String location = course.location;
            // An empty location is replaced by a fixed placeholder text.
            String locationText = location.length() == 0 ? "\u672a\u5b89\u6392" : location;
            ComposeUtilsKt.LabeledValueRow("\u5730\u70b9", locationText, null, composer, 6, 4);
            if (course.teacher.length() > 0) {
                // Each optional row opens a replace group with a distinct key in both branches, so
                // the composer can tell the shown case from the hidden one; the endReplaceGroup
                // after the if closes whichever group was opened.
                composer.startReplaceGroup(1187995043);
                ComposeUtilsKt.LabeledValueRow("\u6559\u5e08", course.teacher, null, composer, 6, 4);
            } else {
                composer.startReplaceGroup(-1826831460);
            }

            composer.endReplaceGroup();
            // The row is gated by classLabel() but displays className, falling back to
            // fallbackClassName when className is empty.
            if (course.classLabel().length() > 0) {
                composer.startReplaceGroup(-1826784650);
                String className = course.className;
                String classText = className.length() == 0 ? course.fallbackClassName : className;
                int classSize = course.classSize;
                // A class size of 0 or less drops the secondary text; a size of 45 gives "45"
                // followed by a fixed suffix.
                String sizeText = classSize > 0 ? classSize + " \u4eba" : null;
                ComposeUtilsKt.LabeledValueRow("\u73ed\u7ea7", classText, sizeText, composer, 6, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1826655876);
                composer.endReplaceGroup();
            }

            String weeksText = course.weeksText;
            // An empty weeksText is rebuilt from the week bitmask, and the punctuation is
            // normalized afterwards.
            if (weeksText.length() == 0) {
                weeksText = BitmaskUtils.formatRanges(course.weekBitmask);
            }
            String weeksLabel = ChineseDateUtil.normalizePunctuation(weeksText);
            String remainingText;
            // remainingCount 3 yields a text containing 3, while 0 or a negative count switches to
            // a fixed finished text.
            if (this.remainingCount > 0) {
                remainingText = "\u672c\u5b66\u671f\u8fd8\u6709 " + this.remainingCount + " \u6b21";
            } else {
                remainingText = "\u672c\u5b66\u671f\u5df2\u7ed3\u8bfe";
            }

            ComposeUtilsKt.LabeledValueRow("\u5468\u6b21", weeksLabel, remainingText, composer, 6, 0);
            if (course.credits.length() > 0) {
                composer.startReplaceGroup(1188009730);
                ComposeUtilsKt.LabeledValueRow("\u5b66\u5206", course.credits, null, composer, 6, 4);
            } else {
                composer.startReplaceGroup(-1826377124);
            }

            composer.endReplaceGroup();
            if (course.assessment.length() > 0) {
                composer.startReplaceGroup(1188012070);
                ComposeUtilsKt.LabeledValueRow("\u8003\u6838", course.assessment, null, composer, 6, 4);
            } else {
                composer.startReplaceGroup(-1826300740);
            }

            composer.endReplaceGroup();
            if (course.adjusted) {
                composer.startReplaceGroup(1188014049);
                ComposeUtilsKt.LabeledValueRow("\u8c03\u8bfe", "\u6559\u52a1\u628a\u8fd9\u8282\u8bfe\u6807\u4e3a\u8c03\u8bfe", null, composer, 54, 4);
            } else {
                composer.startReplaceGroup(-1826244196);
            }

            composer.endReplaceGroup();
            CourseSheetParts.divider(vh.F(u31.a, 0.0F, 8.0F, 0.0F, 18.0F, 5), composer, 6, 0);
            CourseSheetText.text("\u989c\u8272", null, this.appearance.labelColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, this.theme.titleMedium, composer, 6, 0, 131066);
            p70.f(composer, kn.w(u31.a, 4.0F));
            ComposeUtilsKt.NumberRow(this.slotIndex, this.onSlotClick, composer, 0);
            CourseSheetParts.divider(vh.F(u31.a, 0.0F, 14.0F, 0.0F, 6.0F, 5), composer, 6, 0);
            // rememberedValue returns the Empty sentinel on first composition, so the state is
            // created and stored once, and later recompositions read back the same object.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = c60.E(false);
                composer.updateRememberedValue(remembered);
            }

            // Set once the delete button was tapped and a confirmation is awaited.
            MutableState confirmDelete = (MutableState) remembered;
            MeasurePolicy boxMeasurePolicy = hs1.a(UiNamesKt.md(20.0F, true, new c((byte) 1)), y2.q, composer, 6);
            // The lines up to endNode emit one reusable node: createNode runs while inserting,
            // useNode runs while recomposing, and endNode closes the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = m5.B(composer, u31.a);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            e60.W(y2.D, composer, boxMeasurePolicy);
            e60.W(y2.C, composer, locals);
            Integer boxedKeyHash = keyHash;
            e60.W(y2.E, composer, boxedKeyHash);
            e60.S(composer);
            e60.W(y2.B, composer, modifier);
            // While the remembered flag is false, the normal buttons are shown; the
            // DeleteModeAction is remembered once, so the button keeps the same action object.
            if (!(Boolean) confirmDelete.getValue()) {
                composer.startReplaceGroup(646542289);
                Function0 onEdit = this.onEdit;
                // onEdit may be null; without it the edit button is omitted, but a replace group
                // is still opened, so the group structure stays balanced.
                if (onEdit != null) {
                    composer.startReplaceGroup(-1918805245);
                    CourseSheetParts.textButton("\u4fee\u6539", onEdit, null, 0L, composer, 6, 12);
                } else {
                    composer.startReplaceGroup(646603576);
                }

                composer.endReplaceGroup();
                Object deleteAction = composer.rememberedValue();
                if (deleteAction == empty) {
                    deleteAction = new DeleteModeAction(confirmDelete, (byte) 26);
                    composer.updateRememberedValue(deleteAction);
                }

                CourseSheetParts.textButton("\u5220\u9664\u8fd9\u95e8\u8bfe", (Function0) deleteAction, null, this.appearance.errorColor, composer, 54, 4);
                composer.endReplaceGroup();
            } else {
                int totalSlots = this.totalSlots;
                Function1 onDelete = this.onDelete;
                // With more than one slot, two actions appear: one slot (byte 0) and all slots
                // (byte 1), and the second label carries the count, e.g. 3. Otherwise a single
                // confirm action (byte 2) is shown.
                if (totalSlots > 1) {
                    composer.startReplaceGroup(646738519);
                    // Each action is re-created whenever onDelete changes, so a new callback is
                    // not hidden behind a stale remembered action.
                    boolean changedOne = composer.changed(onDelete);
                    Object deleteOne = composer.rememberedValue();
                    if (changedOne || deleteOne == empty) {
                        deleteOne = new DeleteSlotAction(onDelete, (byte) 0);
                        composer.updateRememberedValue(deleteOne);
                    }

                    CourseSheetParts.textButton("\u53ea\u5220\u8fd9\u4e00\u8282", (Function0) deleteOne, null, this.appearance.errorColor, composer, 6, 4);
                    String deleteAllLabel = "\u5168\u90e8 " + totalSlots + " \u8282\u90fd\u5220\u9664";
                    boolean changedAll = composer.changed(onDelete);
                    Object deleteAll = composer.rememberedValue();
                    if (changedAll || deleteAll == empty) {
                        deleteAll = new DeleteSlotAction(onDelete, (byte) 1);
                        composer.updateRememberedValue(deleteAll);
                    }

                    CourseSheetParts.textButton(deleteAllLabel, (Function0) deleteAll, null, this.appearance.errorColor, composer, 0, 4);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1918793272);
                    boolean changedConfirm = composer.changed(onDelete);
                    Object confirmAction = composer.rememberedValue();
                    if (changedConfirm || confirmAction == empty) {
                        confirmAction = new DeleteSlotAction(onDelete, (byte) 2);
                        composer.updateRememberedValue(confirmAction);
                    }

                    CourseSheetParts.textButton("\u518d\u70b9\u4e00\u6b21\u5220\u9664", (Function0) confirmAction, null, this.appearance.errorColor, composer, 6, 4);
                    composer.endReplaceGroup();
                }
            }

            composer.endNode();
        } else {
            // Nothing changed and skipping is allowed, so the whole group is reused as it is.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
