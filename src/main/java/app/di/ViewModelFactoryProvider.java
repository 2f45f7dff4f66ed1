package app.di;

import factory.ViewModelFactoryComponent;

/**
 * Holds both parent components for creating view models.
 */
public final class ViewModelFactoryProvider implements ViewModelFactoryComponent {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ViewModelFactoryProvider(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = activityRetainedComponentImpl;
    }
}
