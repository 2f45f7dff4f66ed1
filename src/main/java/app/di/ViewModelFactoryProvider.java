/*
 * View model component builder used by Hilt's view model factory. It carries the singleton and
 * retained components and builds a ViewModelCImpl over them. Returning this from each setter keeps
 * the builder chain going.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelFactoryProvider implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ViewModelFactoryProvider(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = activityRetainedComponentImpl;
    }

    /**
     * No view model of this graph takes a saved state handle, so it is not kept.
     */
    @Override
    public ViewModelFactoryProvider savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelFactoryProvider viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // The lifecycle is not stored either; the builder passes on only the two parent
        // components.
        return this;
    }

    @Override
    public ViewModelCImpl build() {
        // Each build() creates a new component, so every view model gets its own component while
        // sharing the parent components.
        return new ViewModelCImpl(this.singletonComponent, this.retainedComponent);
    }
}
