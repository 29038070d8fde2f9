package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** AnimatedContent's content for the login error: the target is the message (null or empty shows nothing). */
public final class ErrorContent implements Function4 {
    public final TextStyleSet texts;
    public final ThemeStyle style;

    public ErrorContent(TextStyleSet texts, ThemeStyle style) {
        this.texts = texts;
        this.style = style;
    }

    @Override
    public Object invoke(Object scope, Object target, Object obj, Object obj2) {
        LoginWidgets.errorText((String) target, this.texts, this.style, (Composer) obj, (Integer) obj2);
        return Unit.INSTANCE;
    }
}
