package app.hilt;

import android.content.Context;

import com.talvario.ipragaz.ui.onboard.splash.SplashActivity;

/**
 * Runs dependency injection when the activity's context becomes available.
 */
public final class ContextInjectListener implements d.b_2 {
    public final InjectableActivity component;

    public ContextInjectListener(InjectableActivity component) {
        this.component = component;
    }

    @Override
    public final void a(Context context) {
        InjectableActivity activity = this.component;
        // Injects only once per activity instance.
        if (!activity.injected) {
            // The flag is set before injection so that any reentrant call skips it.
            activity.injected = true;
            SplashActivityInjector injector = (SplashActivityInjector) activity.b();
            // The cast assumes this listener is only registered on a SplashActivity.
            SplashActivity splashActivity = (SplashActivity) activity;
            injector.getClass();
        }
    }
}
