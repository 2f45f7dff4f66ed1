package app.di;

import app.hilt.HiltGeneratedComponent;
import components.ComponentManager;
import injection.InjectedComponent;
import viewmodel.ViewModelFactoryHelper;

/**
 * Groups the entry-point interfaces implemented by the view-model level component.
 */
public abstract class ApplicationComponentBase implements ActivityComponent, HiltGeneratedComponent, ViewModelFactoryHelper.ViewModelFactoryEntryPoint, ComponentManager.ApplicationEntryPoint, InjectedComponent {
}
