/*
 * Composable lambda that draws one calendar day cell. It passes its captured index, date,
 * selected, today and enabled flags and click handler to ComposeUtilsKt.DayNumberCell. The
 * composer arrives as the first argument. The second argument must be a non-null Integer, which is
 * checked only through getClass. The changed flags passed on are always computed from the constant
 * 7, whatever value arrives at run time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.time.LocalDate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalendarDayFunction implements Function2 {
    public final int index;
    public final LocalDate date;
    public final boolean isSelected;
    public final boolean isToday;
    public final boolean isEnabled;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        // Argument order matters here: index, date, isSelected, isToday, isEnabled, onClick, then
        // composer and flags.
        ComposeUtilsKt.DayNumberCell(this.index, this.date, this.isSelected, this.isToday, this.isEnabled, this.onClick, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

    public CalendarDayFunction(int index, LocalDate date, boolean isSelected, boolean isToday, boolean isEnabled, Function0 onClick, int changed) {
        this.index = index;
        this.date = date;
        this.isSelected = isSelected;
        this.isToday = isToday;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }
}
