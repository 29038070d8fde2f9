package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Kind 0: the activity's default view model factory; kind 1: its default creation extras. */
public final class ViewModelProducer implements Function0 {
    private final ComponentActivity activity;
    private final byte kind;

    public ViewModelProducer(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.kind == 0 ? this.activity.getDefaultViewModelProviderFactory() : this.activity.getDefaultViewModelCreationExtras();
    }
}
