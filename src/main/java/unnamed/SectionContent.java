/*
 * Restartable composable lambda that captures the arguments of WeekLayoutIds.drawContent and calls
 * it again with the composer it receives.
 */
package unnamed;

public final class SectionContent extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final ModifierChain modifier;
    public final LeadingSpec visibleState;
    public final CenterSpec stateSource;
    public final String label;
    public final Content callback;
    public final int flags;

    public SectionContent(boolean enabled, ModifierChain modifier, LeadingSpec visibleState, CenterSpec stateSource, String label, Content callback, int flags) {
        super(2);
        this.enabled = enabled;
        this.modifier = modifier;
        this.visibleState = visibleState;
        this.stateSource = stateSource;
        this.label = label;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer)obj;
        ((Number)obj1).intValue();

        // Bit 0 is forced on in the captured flags before updateChangedFlags adjusts them for this
        // call; for example, flags 6 become 7 before the update.
        int result = TextRangeHelper.updateChangedFlags((flags | 1));
        WeekLayoutIds.drawContent(this.enabled, this.modifier, this.visibleState, this.stateSource, this.label, this.callback, composer, result);
        return UnitValue.INSTANCE;
    }
}
