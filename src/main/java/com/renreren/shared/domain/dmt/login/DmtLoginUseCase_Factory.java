/*
 * Builds DmtLoginUseCase objects for Dagger. create stores three providers without calling them.
 * Each get call takes one value from each provider and hands the three to newInstance, which runs
 * the use case constructor. Nothing is cached, so two get calls give two separate use case
 * objects.
 */
package com.renreren.shared.domain.dmt.login;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

import api2.SessionPreferences;

public final class DmtLoginUseCase_Factory implements Factory<DmtLoginUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SessionPreferences> preferenceStorageProvider;

  public DmtLoginUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SessionPreferences> preferenceStorageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public DmtLoginUseCase get() {
    // The providers are called in constructor order: repository, then dispatcher, then
    // preferences. If any provider throws, get throws and no use case is built.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), preferenceStorageProvider.get());
  }

  public static DmtLoginUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SessionPreferences> preferenceStorageProvider) {
    return new DmtLoginUseCase_Factory(repositoryProvider, dispatcherProvider, preferenceStorageProvider);
  }

  public static DmtLoginUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher, SessionPreferences preferenceStorage) {
    return new DmtLoginUseCase(repository, dispatcher, preferenceStorage);
  }
}
