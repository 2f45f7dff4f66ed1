/*
 * Builds DataManagerImp objects from Providers of its two dependencies. get() creates a new
 * instance on every call and fetches ApiServices and PrefHelper from their providers at that
 * moment, not when the factory is created. create wraps the providers, and newDataManagerImp
 * builds an instance directly from ready objects.
 */
package com.talvario.ipragaz.data;

import com.talvario.ipragaz.data.network.ApiServices;
import com.talvario.ipragaz.data.pref.PrefHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManagerImp_Factory implements Factory<DataManagerImp> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  public DataManagerImp_Factory(
      Provider<ApiServices> apiServicesProvider, Provider<PrefHelper> prefHelperProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public DataManagerImp get() {
    return provideInstance(apiServicesProvider, prefHelperProvider);
  }

  /**
   * Calls each provider once per instance, so the providers, not this factory, decide whether
   * dependencies are shared.
   */
  public static DataManagerImp provideInstance(
      Provider<ApiServices> apiServicesProvider, Provider<PrefHelper> prefHelperProvider) {
    return new DataManagerImp(apiServicesProvider.get(), prefHelperProvider.get());
  }

  public static DataManagerImp_Factory create(
      Provider<ApiServices> apiServicesProvider, Provider<PrefHelper> prefHelperProvider) {
    return new DataManagerImp_Factory(apiServicesProvider, prefHelperProvider);
  }

  public static DataManagerImp newDataManagerImp(ApiServices apiServices, PrefHelper prefHelper) {
    return new DataManagerImp(apiServices, prefHelper);
  }
}
