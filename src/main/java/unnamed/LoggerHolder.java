package unnamed;

/** NxistApp.logger: holds the provider of a value that the app makes once, when first asked for. */
public final class LoggerHolder {
    final LoggerProvider provider;

    public LoggerHolder(LoggerProvider provider) {
        this.provider = provider;
    }
}
