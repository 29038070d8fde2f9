/*
 * Gathers the login form's eight callbacks into one object. Each is a public final field set once
 * in the constructor and never replaced. The Function1 fields take the changed value as their
 * single argument, and the Function0 fields take none.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** What the login form can do: close (may be null), field changes, remember me, new captcha, submit, cancel. */
public final class LoginFormCallbacks {
    public final Function0 onClose;
    public final Function1 onUsernameChange;
    public final Function1 onPasswordChange;
    public final Function1 onCaptchaAnswerChange;
    public final Function1 onRememberMeChange;
    public final Function0 onRefreshCaptcha;
    public final Function0 onSubmit;
    public final Function0 onCancel;

    /**
     * Each argument is stored as given, with no null check. The raw Function types leave the
     * argument types of the Function1 callbacks unchecked until they are invoked.
     */
    public LoginFormCallbacks(Function0 onClose, Function1 onUsernameChange, Function1 onPasswordChange,
            Function1 onCaptchaAnswerChange, Function1 onRememberMeChange, Function0 onRefreshCaptcha,
            Function0 onSubmit, Function0 onCancel) {
        this.onClose = onClose;
        this.onUsernameChange = onUsernameChange;
        this.onPasswordChange = onPasswordChange;
        this.onCaptchaAnswerChange = onCaptchaAnswerChange;
        this.onRememberMeChange = onRememberMeChange;
        this.onRefreshCaptcha = onRefreshCaptcha;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
    }
}
