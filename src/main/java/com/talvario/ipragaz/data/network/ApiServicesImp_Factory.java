/*
 * Produces ApiServicesImp instances around an ApplicationServices taken from a Provider; get()
 * builds a new wrapper on each call, and newApiServicesImp builds one from a ready delegate.
 */
package com.talvario.ipragaz.data.network;

import com.talvario.ipragaz.data.network.services.ApplicationServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServicesImp_Factory implements Factory<ApiServicesImp> {
  private final Provider<ApplicationServices> applicationServicesProvider;

  public ApiServicesImp_Factory(Provider<ApplicationServices> applicationServicesProvider) {
    this.applicationServicesProvider = applicationServicesProvider;
  }

  @Override
  public ApiServicesImp get() {
    return provideInstance(applicationServicesProvider);
  }

  /**
   * The delegate is fetched per call, so two instances share it only if the provider returns the
   * same object.
   */
  public static ApiServicesImp provideInstance(Provider<ApplicationServices> applicationServicesProvider) {
    return new ApiServicesImp(applicationServicesProvider.get());
  }

  public static ApiServicesImp_Factory create(Provider<ApplicationServices> applicationServicesProvider) {
    return new ApiServicesImp_Factory(applicationServicesProvider);
  }

  public static ApiServicesImp newApiServicesImp(ApplicationServices applicationServices) {
    return new ApiServicesImp(applicationServices);
  }
}
