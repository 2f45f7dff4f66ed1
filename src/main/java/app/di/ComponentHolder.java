/*
 * Builder for the activity-level component. build() creates a ViewModelComponentImpl over the
 * singleton and retained components that the holder carries.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentHolder implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ComponentHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = activityRetainedComponentImpl;
    }

    /**
     * No binding of the activity scope reads the activity, so it is not kept.
     */
    @Override
    public ComponentHolder activity(Activity activity) {
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        // Each build() returns a new component; only the parent components it references are
        // shared.
        return new ViewModelComponentImpl(this.singletonComponent, this.retainedComponent);
    }
}
