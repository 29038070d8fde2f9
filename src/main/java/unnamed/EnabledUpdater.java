/*
 * Consumer that sets an EnabledTarget's enabled flag from a boolean condition.
 */
package unnamed;

public final class EnabledUpdater extends LambdaBase implements Consumer {

    public final boolean inverted;

    public final ClickAction condition;



    public EnabledUpdater(ClickAction condition, boolean inverted) {

        super(1);

        this.inverted = inverted;

        this.condition = condition;

    }



    @Override
    public final Object invoke(Object obj) {

        EnabledTarget target = (EnabledTarget) obj;

        // When inverted is true the result is false and the condition is not evaluated at all,
        // because && short-circuits; only when inverted is false does the condition's value
        // decide.
        target.setEnabled(!this.inverted && ((Boolean) this.condition.invoke()).booleanValue());

        return UnitValue.INSTANCE;

    }

}
