/*
 * Dagger members injector that sets the dataManager field of a BasePresenter. injectMembers pulls
 * a value from the provider on each call and delegates to the static injectDataManager, which the
 * factory also calls after construction.
 */
package com.talvario.ipragaz.ui.base;

import com.talvario.ipragaz.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends MvpView>
        implements MembersInjector<BasePresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;

    public BasePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @SuppressWarnings("unchecked")
    public static <V extends MvpView> MembersInjector<BasePresenter<V>> create(
            Provider<DataManager> dataManagerProvider) {
        return new BasePresenter_MembersInjector<>(dataManagerProvider);
    }

    @Override
    public void injectMembers(BasePresenter<V> instance) {
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static <V extends MvpView> void injectDataManager(
            BasePresenter<V> instance, DataManager dataManager) {
        // This is a direct field write, so dataManager must stay visible to classes in this
        // package.
        instance.dataManager = dataManager;
    }
}
