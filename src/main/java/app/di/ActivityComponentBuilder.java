package app.di;

/**
 * Holds the singleton for creating activity-level components.
 */
public final class ActivityComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
