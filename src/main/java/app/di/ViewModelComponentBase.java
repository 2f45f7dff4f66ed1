package app.di;

import components.ServiceInjectionManager;
import components.ViewModelComponentManager;
import context.ContextUtils;
import injection.InjectedComponent;

/**
 * Base for the singleton component, combining the geofence, context, view-model and service entry
 * points.
 */
public abstract class ViewModelComponentBase implements GeofenceController, ContextUtils.ViewModelEntryPoint, ViewModelComponentManager.ViewModelEntryPoint, ServiceInjectionManager.ServiceEntryPoint, InjectedComponent {
}
