package unnamed;

import com.qy.nxistbox.NxistApp;

/** The provider of NxistApp.logger, kind 26, for the app it serves. */
public final class LoggerProvider {
    final NxistApp app;
    final byte kind;

    public LoggerProvider(NxistApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }
}
