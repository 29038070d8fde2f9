/*
 * One Function1 class serves several small lambdas, chosen by the kind byte fixed at construction;
 * invoke ignores its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Merged small lambdas. Kind 25: the login error's AnimatedContent transitionSpec (fade through). */
public final class ErrorDismissAction implements Function1 {
    public final byte kind;

    public ErrorDismissAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (this.kind) {
            case 25:
                return LoginWidgets.errorTransition();
            // Unrecognised kinds throw rather than returning a default transition.
            default:
                throw new IllegalStateException("ErrorDismissAction kind " + this.kind);
        }
    }
}
