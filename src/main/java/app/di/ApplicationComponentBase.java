/*
 * Abstract type that ViewModelComponentImpl extends. It joins Hilt's activity component with the
 * activity-level injectors and with the entry points for the view model factory and the fragment
 * component builder.
 */
package app.di;

import app.hilt.SplashActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase implements dagger.hilt.android.components.ActivityComponent, ActivityComponent, SplashActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
