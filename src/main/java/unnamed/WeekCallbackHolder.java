/*
 * Builds one hand-entered course from the editor's current values and passes it to onSubmit.
 * invoke packs the picked week numbers into a 64-bit mask with bit n for week n, trims the three
 * text fields and reads both section numbers. It then wraps everything in a CourseEntry, with the
 * remaining constructor arguments fixed. No check is made here that the name is non-empty or that
 * the start section comes before the end section.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Submit action of the course editor ("添加" / "保存"): builds a hand-added course from the form
 * (name, teacher, classroom, weekday, start and end section, picked weeks) and hands it to onSubmit.
 */
public final class WeekCallbackHolder implements Function0 {
    public final Function1 onSubmit;
    public final int weekday;
    public final List weeks;
    public final MutableState nameState;
    public final MutableState teacherState;
    public final MutableState classroomState;
    public final MutableIntState startSection;
    public final MutableIntState endSection;

    public WeekCallbackHolder(Function1 onSubmit, int weekday, List weeks, MutableState nameState, MutableState teacherState, MutableState classroomState, MutableIntState startSection, MutableIntState endSection) {
        this.onSubmit = onSubmit;
        this.weekday = weekday;
        this.weeks = weeks;
        this.nameState = nameState;
        this.teacherState = teacherState;
        this.classroomState = classroomState;
        this.startSection = startSection;
        this.endSection = endSection;
    }

    @Override
    public final Object invoke() {
        // Bit n stands for week n, so weeks [1, 3] give 2 + 8 = 10, and an empty list gives 0.
        long bitmask = 0L;
        for (Object week : this.weeks) {
            // Each element must be a Number, or the cast throws ClassCastException; a week listed
            // twice only sets the same bit again.
            int n = ((Number) week).intValue();
            // Java uses only the low six bits of a long shift count, so 1L << 64 would set bit 0
            // and -1 would set bit 63; such weeks are skipped instead.
            if (n >= 0 && n < 64) {
                bitmask |= 1L << n;
            }
        }
        // Only surrounding whitespace is removed, so a name of spaces becomes "".
        String name = kotlin.text.StringsKt.trim((CharSequence) this.nameState.getValue()).toString();
        String teacher = kotlin.text.StringsKt.trim((CharSequence) this.teacherState.getValue()).toString();
        String location = kotlin.text.StringsKt.trim((CharSequence) this.classroomState.getValue()).toString();
        CourseEntry course = new CourseEntry(name, teacher, location, this.weekday, this.startSection.getIntValue(), this.endSection.getIntValue(), bitmask, "", "", "", 0, "", "", true, false);
        this.onSubmit.invoke(course);
        return kotlin.Unit.INSTANCE;
    }
}
