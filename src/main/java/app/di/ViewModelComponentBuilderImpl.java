/*
 * Fragment component builder of the chain. Each build() returns a new ViewModelComponentProxy over
 * the single activity-level ViewModelComponentImpl that the builder was given.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ViewModelComponentBuilderImpl implements FragmentComponentBuilder {
    public final ViewModelComponentImpl viewModelComponent;

    /**
     * Only the ViewModelComponentImpl is stored; it already holds the singleton and retained
     * components, so the proxy can reach both through it.
     */
    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl) {
        this.viewModelComponent = viewModelComponentImpl;
    }

    /**
     * No binding of the fragment scope reads the fragment, so it is not kept.
     */
    @Override
    public ViewModelComponentBuilderImpl fragment(Fragment fragment) {
        return this;
    }

    @Override
    public ViewModelComponentProxy build() {
        return new ViewModelComponentProxy(this.viewModelComponent);
    }
}
