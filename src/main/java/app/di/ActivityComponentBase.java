package app.di;

import components.ActivityInjectionManager;
import components.ViewModelComponentManager;
import injection.InjectedComponent;
import retained.RetainedComponent;

/**
 * Marker base tying the retained scope to the activity and view-model entry points.
 */
public abstract class ActivityComponentBase implements RetainedComponent, ActivityInjectionManager.ActivityEntryPoint, ViewModelComponentManager.ActivityEntryPoint, InjectedComponent {
}
