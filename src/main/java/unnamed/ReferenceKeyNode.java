/*
 * Element that creates a CallbackNode from one action and, on update, puts its action into an
 * existing node. Two elements are equal only when they hold the same action instance. The hash
 * comes from the action, which stays consistent with that equality.
 */
package unnamed;

final class ReferenceKeyNode extends NodeElement {

    public final ClickAction action;

    public ReferenceKeyNode(ClickAction action) {

        this.action = action;

    }

    @Override
    public final boolean equals(Object obj) {

        if (this != obj) {

            if (obj instanceof ReferenceKeyNode) {

                ClickAction otherAction = ((ReferenceKeyNode) obj).action;

                // Compares by reference, so two distinct actions count as different even if they
                // are equal.
                return this.action == otherAction;

            }

            return false;

        }

        return true;

    }



    @Override
    public final ModifierNode create() {

        return new CallbackNode(this.action);

    }



    @Override
    public final void update(ModifierNode node) {

        ((CallbackNode) node).callback = this.action;

    }

    @Override
    public final int hashCode() {

        return this.action.hashCode();

    }

}
