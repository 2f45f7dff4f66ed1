package app.di;

import android.app.Application;

import com.talvario.ipragaz.ApplixusApp;

import components.ApplicationInjectionManager;
import components.ComponentSource;
import injection.ComponentManagerHolder;

public abstract class BaseApplication extends Application implements ComponentManagerHolder {
    public boolean injected = false;
    public final ApplicationInjectionManager componentManager = new ApplicationInjectionManager(new ComponentSource() {
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * Only the first onCreate call fetches the component; the flag keeps repeats from doing it
     * again. Retrieval happens before super.onCreate so the component exists first.
     */
    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // The casts fail fast if the types do not match; getClass serves only as a null check.
            GeofenceController component = (GeofenceController) this.componentManager.generatedComponent();
            ApplixusApp app = (ApplixusApp) this;
            component.getClass();
        }
        super.onCreate();
    }
}
