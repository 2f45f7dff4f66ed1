/*
 * Builds ApplicationServicesImp instances under Dagger's Factory contract. get and the static
 * provideInstance pull an ApiClient and a Gson from the stored providers and call the constructor,
 * while newApplicationServicesImp takes ready-made objects. Each call creates a new instance,
 * since nothing here caches one.
 */
package com.talvario.ipragaz.data.network.services;

import com.talvario.ipragaz.data.network.ApiClient;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Application Services Implementation factory
 *
 */

@SuppressWarnings({ "checkstyle:RedundantModifier", "checkstyle:RightCurly" })
public final class ApplicationServicesImp_Factory implements Factory<ApplicationServicesImp> {

	// Kept as providers rather than values, so every get reads them again at the moment of the
	// call.
	private final Provider<ApiClient> apiClientProvider;
	private final Provider<Gson> gsonProvider;

	public ApplicationServicesImp_Factory(final Provider<ApiClient> apiClientProvider, final Provider<Gson> gsonProvider) {
		this.apiClientProvider = apiClientProvider;
		this.gsonProvider = gsonProvider;
	}

	@Override
	public ApplicationServicesImp get() {
		return provideInstance(apiClientProvider, gsonProvider);
	}

	public static ApplicationServicesImp provideInstance(final Provider<ApiClient> apiClientProvider, final Provider<Gson> gsonProvider) {
		return new ApplicationServicesImp(apiClientProvider.get(), gsonProvider.get());
	}

	public static ApplicationServicesImp_Factory create(final Provider<ApiClient> apiClientProvider, final Provider<Gson> gsonProvider) {
		return new ApplicationServicesImp_Factory(apiClientProvider, gsonProvider);
	}

	public static ApplicationServicesImp newApplicationServicesImp(final ApiClient apiClient, final Gson gson) {
		return new ApplicationServicesImp(apiClient, gson);
	}
}
