package unnamed;

import java.time.LocalDate;

/**
 * Holds the arguments for DayNumberCell so it can be invoked with a composer.
 */
public final class CalendarDayFunction implements CoroutineFunction2 {
    public final int index;
    public final LocalDate date;
    public final boolean isSelected;
    public final boolean isToday;
    public final boolean isEnabled;
    public final Supplier onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are always updateChangedFlags(7). The constructor's changed argument is not
        // stored.
        int updateChangedFlags = TextRangeHelper.updateChangedFlags(7);
        ComposeUtilsKt.DayNumberCell(this.index, this.date, this.isSelected, this.isToday, this.isEnabled, this.onClick, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }

    public CalendarDayFunction(int index, LocalDate date, boolean isSelected, boolean isToday, boolean isEnabled, Supplier onClick, int changed) {
        this.index = index;
        this.date = date;
        this.isSelected = isSelected;
        this.isToday = isToday;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }
}
