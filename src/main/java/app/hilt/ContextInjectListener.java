/*
 * Runs once the owning InjectableActivity has a context and performs its one-time injection step.
 * It uses the activity's injected flag to skip every later call.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talvario.ipragaz.ui.onboard.splash.SplashActivity;

public final class ContextInjectListener implements OnContextAvailableListener {
    public final InjectableActivity component;

    public ContextInjectListener(InjectableActivity component) {
        this.component = component;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.component;
        // Injects only once per activity instance.
        if (!activity.injected) {
            // The flag is set before the component is fetched, so a failing lookup is not retried.
            activity.injected = true;
            // Both casts throw ClassCastException unless the component is a SplashActivityInjector
            // and the activity is a SplashActivity.
            SplashActivityInjector injector = (SplashActivityInjector) activity.generatedComponent();
            SplashActivity splashActivity = (SplashActivity) activity;
            injector.getClass();
        }
    }
}
