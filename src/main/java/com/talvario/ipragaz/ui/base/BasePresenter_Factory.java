/*
 * Dagger factory that builds a BasePresenter for any MvpView type from a DataManager provider. get
 * delegates to provideInstance, which passes one DataManager from the provider to the constructor
 * and then fetches another through a second provider call for field injection. create wraps a
 * provider in a new factory, and newBasePresenter constructs a presenter directly with no field
 * injection.
 */
package com.talvario.ipragaz.ui.base;

import com.talvario.ipragaz.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePresenter_Factory<V extends MvpView> implements Factory<BasePresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;

    public BasePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BasePresenter<V> get() {
        return provideInstance(dataManagerProvider);
    }

    public static <V extends MvpView> BasePresenter<V> provideInstance(
            Provider<DataManager> dataManagerProvider) {
        BasePresenter<V> instance = new BasePresenter<>(dataManagerProvider.get());
        // The provider is called a second time here, so the injected field receives whatever that
        // second get returns.
        BasePresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static <V extends MvpView> BasePresenter_Factory<V> create(
            Provider<DataManager> dataManagerProvider) {
        return new BasePresenter_Factory<>(dataManagerProvider);
    }

    public static <V extends MvpView> BasePresenter<V> newBasePresenter(DataManager dataManager) {
        return new BasePresenter<>(dataManager);
    }
}
