package unnamed;

import androidx.activity.ComponentActivity;

import com.qy.nxistbox.NxistApp;

import kotlin.jvm.functions.Function0;

/** Kind 0: the factory of the app's view model (from the app container); kind 1: the activity's default creation extras. */
public final class ViewModelProducer implements Function0 {
    private final ComponentActivity activity;
    private final byte kind;

    public ViewModelProducer(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.kind == 0 ? ((NxistApp) this.activity.getApplication()).logger.getValue().viewModelFactory : this.activity.getDefaultViewModelCreationExtras();
    }
}
