package app.hilt;

import androidx.lifecycle.X;

import com.google.android.gms.internal.measurement.b2_2;

import java.util.Set;

/**
 * Base activity that owns its component manager and injects itself once its context is available.
 */
public abstract class InjectableActivity extends h.c_2 implements j9.b_2 {
    /**
     * Volatile so the unlocked first check in b() sees a fully published manager.
     */
    public volatile g9.a_2 componentManager;
    public final Object componentLock;
    public boolean injected = false;

    @Override
    public final Object b() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g9.a_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final X.b_2 getDefaultViewModelProviderFactory() {
        X.b_2 superFactory =
            super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so view models listed in the helper's key set are created by
        // the injected factory.
        f9.a_2.c_2 helper = ((f9.a_2.a_3) b2_2.h(f9.a_2.a_3.class, this)).a();
        superFactory.getClass();
        Set<String> keys = helper.a;
        return new f9.c_2(keys, superFactory, helper.b);
    }

    public InjectableActivity() {
        this.componentLock = new Object();
        // Registered in the constructor so injection happens before the context is used.
        this.addOnContextAvailableListener(new ContextInjectListener(this));
    }
}
