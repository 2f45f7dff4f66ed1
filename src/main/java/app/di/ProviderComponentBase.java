package app.di;

import injection.InjectedComponent;
import viewmodel.ViewModelFactoryWrapper;

/**
 * Exposes the fragment view-model factory entry point.
 */
public abstract class ProviderComponentBase implements ViewModelFactoryWrapper.FragmentEntryPoint, InjectedComponent {
}
