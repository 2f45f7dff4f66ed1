package app.di;

import viewmodel.ViewModelFactoryHelper;

/**
 * Forwards factory arguments to the wrapped view-model component, so both give the same set of
 * class names.
 */
public final class ViewModelComponentProxy extends FragmentComponentBase {
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelComponentProxy(ViewModelComponentImpl viewModelComponentImpl) {
        this.viewModelComponent = viewModelComponentImpl;
    }

    @Override
    public final ViewModelFactoryHelper.FactoryData getFactoryArgs() {
        return this.viewModelComponent.getFactoryArgs();
    }
}
