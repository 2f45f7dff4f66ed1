/*
 * Performs the activity's one-time injection step once the activity has a context; BaseActivity
 * registers it in its constructor.
 */
package app.di;

import android.content.Context;

import com.talvario.ipragaz.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public ActivityContextListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity baseActivity = this.activity;
        // The injected flag limits the step to one run per activity instance.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // On the first call this builds the component chain through
            // BaseActivity.generatedComponent.
            ActivityComponent component = (ActivityComponent) baseActivity.generatedComponent();
            // This cast restricts the listener to MainActivity; any other BaseActivity subclass
            // throws ClassCastException here.
            MainActivity mainActivity = (MainActivity) baseActivity;
            // getClass() only dereferences the component, so it throws NullPointerException if the
            // component is null.
            component.getClass();
        }
    }
}
