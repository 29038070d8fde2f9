package unnamed;

import java.util.concurrent.TimeUnit;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * The app's defaults by kind: 4 the notice service's HTTP client (FetchState), 5 and 6 the default colours and text
 * styles of the theme's locals (v91), 7 and 8 the main screen's saved states (ez0). The merged factory's other kinds
 * are in DefaultValueSupplierLibraryKinds, out of the build.
 */
public final class DefaultValueSupplier implements Function0 {
    public final byte kind;

    public DefaultValueSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Config with retries and redirects off. The read timeout is 8 s (8000 ms) and the
                // write timeout is 12 s (12000 ms).
                builder.retryOnConnectionFailure(false);
                builder.followRedirects(false);
                builder.readTimeout(8L, TimeUnit.SECONDS);
                builder.writeTimeout(12L, TimeUnit.SECONDS);
                return builder.build();
            }
            case 5:
                return ThemeStyle.DEFAULT;
            case 6:
                return new TextStyleSet(ThemeStyle.DEFAULT);
            case 7:
                // The state starts at WEEK.
                return SnapshotStateKt.mutableStateOf(DayOfWeekPhase.WEEK, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            default:
                throw new IllegalStateException("DefaultValueSupplier kind " + this.kind + " is not in the build");
        }
    }
}
