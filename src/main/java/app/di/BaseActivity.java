package app.di;

import androidx.lifecycle.ViewModelProvider;

import activity.CompatActivity;

import com.google.android.gms.internal.measurement.b2_2;

import components.ActivityInjectionManager;
import factory.ViewModelFactoryComponent;
import injection.ComponentManagerHolder;
import viewmodel.ViewModelFactoryHelper;
import viewmodel.ViewModelFactoryWrapper;

import java.util.Set;

public abstract class BaseActivity extends CompatActivity implements ComponentManagerHolder {
    public volatile ActivityInjectionManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so injection runs before onCreate.
     */
    public BaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    /**
     * Double-checked locking on the volatile field creates exactly one manager even with
     * concurrent callers.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityInjectionManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Wraps the default factory so view models named in the component's set are built by the
     * injected factory, and all others by the default. getClass acts only as a null check on the
     * default factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryHelper.FactoryData factoryArgs = ((ViewModelFactoryHelper.ViewModelFactoryEntryPoint) b2_2.h(ViewModelFactoryHelper.ViewModelFactoryEntryPoint.class, this)).getFactoryArgs();
        defaultViewModelProviderFactory.getClass();
        ViewModelFactoryComponent factoryComponent = factoryArgs.factoryComponent;
        Set<String> classNames = factoryArgs.classNames;
        return new ViewModelFactoryWrapper(classNames, defaultViewModelProviderFactory, factoryComponent);
    }
}
