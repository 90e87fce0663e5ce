/*
 * Builds TryWithConfirmAmountUseCase for Dagger from three stored providers: session preferences,
 * BeneficiaryApi and CoroutineDispatcher. get resolves all three and passes them to newInstance,
 * which calls the use case constructor.
 */
package com.renreren.shared.domain.dmt.receipt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

import api2.SessionPreferences;

public final class TryWithConfirmAmountUseCase_Factory implements Factory<TryWithConfirmAmountUseCase> {
  /**
   * Unlike the other factories here, this one takes the session preferences first, not the
   * repository, and the constructor, create, get and newInstance all keep that order.
   */
  private final Provider<SessionPreferences> preferenceStorageProvider;

  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TryWithConfirmAmountUseCase_Factory(
      Provider<SessionPreferences> preferenceStorageProvider,
      Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TryWithConfirmAmountUseCase get() {
    // Makes three provider calls per get, preferences first, and a new use case results each time.
    return newInstance(preferenceStorageProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get.
   */
  public static TryWithConfirmAmountUseCase_Factory create(
      Provider<SessionPreferences> preferenceStorageProvider,
      Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TryWithConfirmAmountUseCase_Factory(preferenceStorageProvider, repositoryProvider, dispatcherProvider);
  }

  public static TryWithConfirmAmountUseCase newInstance(SessionPreferences preferenceStorage,
      BeneficiaryApi repository, CoroutineDispatcher dispatcher) {
    return new TryWithConfirmAmountUseCase(preferenceStorage, repository, dispatcher);
  }
}
