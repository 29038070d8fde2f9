package unnamed;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The about screen's two link clicks, merged by kind: 0 the update button ("前往示例工坊") opens the
 * download page of the new version, 1 the credits link box opens the site it shows.
 */
public final class UpdateLinkAction implements Function0<Object> {
    /** Where a new version is downloaded. */
    public static final String UPDATE_URL = "https://mc.server.example/nxistbox";
    /** The site the credits link box shows ("mc.server.example"). */
    public static final String CREDITS_URL = "https://mc.server.example";

    public final UriHandler handler;
    public final byte kind;

    public UpdateLinkAction(UriHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        handler.openUri(kind == 0 ? UPDATE_URL : CREDITS_URL);
        return Unit.INSTANCE;
    }
}
