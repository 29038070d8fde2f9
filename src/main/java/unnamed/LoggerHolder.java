package unnamed;

/** NxistApp.logger: holds the provider of a value that the app makes once, when first asked for. */
public final class LoggerHolder {
    final LoggerProvider provider;
    private volatile AppContainer value;

    public LoggerHolder(LoggerProvider provider) {
        this.provider = provider;
    }

    /** The app container, made through the provider on the first call and kept after that. */
    public AppContainer getValue() {
        AppContainer container = this.value;
        if (container == null) {
            synchronized (this) {
                container = this.value;
                if (container == null) {
                    container = (AppContainer) this.provider.invoke();
                    this.value = container;
                }
            }
        }
        return container;
    }
}
