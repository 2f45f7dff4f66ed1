/*
 * Application base that owns the root component manager. The supplier builds
 * SingletonComponentImpl over this application's context when the manager first asks for it.
 * onCreate runs the one-time injection step before the superclass's onCreate.
 */
package app.di;

import android.app.Application;

import com.talvario.ipragaz.ApplixusApp;
import com.talvario.ipragaz.MvpApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends MvpApp implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        /**
         * The component root: the singleton component over the application context.
         */
        @Override
        public Object get() {
            return new SingletonComponentImpl(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Running this before super.onCreate() means the root component already exists when the
        // superclass's startup code runs.
        if (!this.injected) {
            this.injected = true;
            // This cast holds because the supplier's SingletonComponentImpl implements
            // GeofenceController through ViewModelComponentBase. The next cast requires this
            // object to be the imported application class.
            GeofenceController component = (GeofenceController) this.componentManager.generatedComponent();
            ApplixusApp app = (ApplixusApp) this;
            component.getClass();
        }
        super.onCreate();
    }
}
