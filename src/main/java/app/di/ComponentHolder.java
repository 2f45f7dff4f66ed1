package app.di;

/**
 * Pairs the singleton component with one retained component for building the next scope.
 */
public final class ComponentHolder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ComponentHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = activityRetainedComponentImpl;
    }
}
