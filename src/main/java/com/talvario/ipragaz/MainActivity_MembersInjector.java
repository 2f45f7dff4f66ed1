/*
 * Injects MainActivity's two DataManager fields, dataManager and dataManagerIpragaz, from one
 * shared Provider. create and the constructor only store that provider, and each static inject
 * method assigns a given instance directly.
 */
package com.talvario.ipragaz;

import com.talvario.ipragaz.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataManager> dataManagerAndDataManagerIpragazProvider;

  public MainActivity_MembersInjector(
      Provider<DataManager> dataManagerAndDataManagerIpragazProvider) {
    this.dataManagerAndDataManagerIpragazProvider = dataManagerAndDataManagerIpragazProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataManager> dataManagerAndDataManagerIpragazProvider) {
    return new MainActivity_MembersInjector(dataManagerAndDataManagerIpragazProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() is called separately for each field. The two fields hold the same object only if the
    // provider returns a scoped instance. An unscoped provider would give them two different
    // DataManager objects.
    injectDataManager(instance, dataManagerAndDataManagerIpragazProvider.get());
    injectDataManagerIpragaz(instance, dataManagerAndDataManagerIpragazProvider.get());
  }

  public static void injectDataManager(MainActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectDataManagerIpragaz(MainActivity instance, DataManager dataManagerIpragaz) {
    instance.dataManagerIpragaz = dataManagerIpragaz;
  }
}
