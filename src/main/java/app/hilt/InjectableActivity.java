/*
 * Base activity that lazily creates a Hilt component manager for itself and supplies Hilt's
 * view-model factory. Its constructor registers a ContextInjectListener. Once a context is
 * available, that listener sets the injected flag and fetches the generated component through
 * generatedComponent(). The manager is built at most once, guarded by componentLock and the
 * volatile field.
 */
package app.hilt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in generatedComponent() sees a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock for creating componentManager. It is final and set in the constructor, so it exists
     * before any call to generatedComponent().
     */
    public final Object componentLock;
    /**
     * Set by ContextInjectListener the first time the context becomes available, and stays true
     * afterwards.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // This second check, made inside the lock, stops two threads that both saw null
                // from creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the platform's default factory to Hilt's factory helper, which returns the factory
        // actually used.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public InjectableActivity() {
        this.componentLock = new Object();
        // Registering in the constructor puts the listener in place before the activity receives
        // its context, so the listener is called when that first happens.
        this.addOnContextAvailableListener(new ContextInjectListener(this));
    }
}
