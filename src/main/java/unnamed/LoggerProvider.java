package unnamed;

import com.qy.nxistbox.NxistApp;

import kotlin.jvm.functions.Function0;

/** The provider of NxistApp.logger, kind 26, for the app it serves. */
public final class LoggerProvider implements Function0<Object> {
    final NxistApp app;
    final byte kind;

    public LoggerProvider(NxistApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    /** Kind 26: the app container, built from the app. */
    @Override
    public Object invoke() {
        if (this.kind == 26) {
            return new AppContainer(this.app);
        }
        throw new IllegalStateException("LoggerProvider kind " + this.kind);
    }
}
