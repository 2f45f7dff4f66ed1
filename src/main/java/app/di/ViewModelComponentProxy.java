/*
 * Fragment-level component that holds the activity-level ViewModelComponentImpl and answers the
 * view model factory request by forwarding it there, so a fragment sees the same injectable set as
 * its activity.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewModelComponentProxy extends FragmentComponentBase {
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelComponentProxy(ViewModelComponentImpl viewModelComponentImpl) {
        this.viewModelComponent = viewModelComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.viewModelComponent.getHiltInternalFactoryFactory();
    }
}
