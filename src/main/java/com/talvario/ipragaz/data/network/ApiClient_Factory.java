/*
 * Creates ApiClient objects from Providers of PrefHelper and Context, building a new ApiClient
 * each time get() is called; newApiClient skips the providers and takes ready values.
 */
package com.talvario.ipragaz.data.network;

import android.content.Context;

import com.talvario.ipragaz.data.pref.PrefHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClient_Factory implements Factory<ApiClient> {
  private final Provider<PrefHelper> prefHelperProvider;

  private final Provider<Context> contextProvider;

  public ApiClient_Factory(
      Provider<PrefHelper> prefHelperProvider, Provider<Context> contextProvider) {
    this.prefHelperProvider = prefHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiClient get() {
    return provideInstance(prefHelperProvider, contextProvider);
  }

  /**
   * Both providers are queried per instance, so each ApiClient gets whatever Context
   * contextProvider returns at that time.
   */
  public static ApiClient provideInstance(
      Provider<PrefHelper> prefHelperProvider, Provider<Context> contextProvider) {
    return new ApiClient(prefHelperProvider.get(), contextProvider.get());
  }

  public static ApiClient_Factory create(
      Provider<PrefHelper> prefHelperProvider, Provider<Context> contextProvider) {
    return new ApiClient_Factory(prefHelperProvider, contextProvider);
  }

  public static ApiClient newApiClient(PrefHelper prefHelper, Context context) {
    return new ApiClient(prefHelper, context);
  }
}
