package unnamed;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

/** Ends the splash screen of the activity at once, when the app is ready to draw. */
public final class ExitCallback implements SplashScreen.OnExitAnimationListener {
    private final Activity activity;

    public ExitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashScreenExit(SplashScreenViewProvider provider) {
        provider.remove();
    }
}
