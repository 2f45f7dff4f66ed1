/*
 * Sets LoginActivity's dataManager field from the Provider passed at construction. Each
 * injectMembers call makes a fresh get(), so whether activities share one DataManager depends on
 * how the provider is scoped. The static injectDataManager assigns a given instance directly.
 */
package com.talvario.ipragaz;

import com.talvario.ipragaz.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public LoginActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<DataManager> dataManagerProvider) {
    return new LoginActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(LoginActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
