package app.di;

/**
 * The singleton and retained arguments are accepted but only the view-model component is stored.
 */
public final class ViewModelComponentBuilderImpl {
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl) {
        this.viewModelComponent = viewModelComponentImpl;
    }
}
