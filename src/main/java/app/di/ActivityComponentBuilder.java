package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds the singleton for creating activity-level components.
 */
public final class ActivityComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * No binding of this graph reads the saved state handle, so the holder is not kept.
     */
    @Override
    public ActivityComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(this.singletonComponent);
    }
}
