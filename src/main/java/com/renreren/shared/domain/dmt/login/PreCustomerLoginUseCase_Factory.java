/*
 * Supplies PreCustomerLoginUseCase through Dagger from a BeneficiaryApi provider and a
 * CoroutineDispatcher provider, which stay unread until get is called.
 */
package com.renreren.shared.domain.dmt.login;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreCustomerLoginUseCase_Factory implements Factory<PreCustomerLoginUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PreCustomerLoginUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PreCustomerLoginUseCase get() {
    // Each call asks both providers again and builds a new use case, so whether callers share the
    // API or the dispatcher depends only on what the providers return.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static PreCustomerLoginUseCase_Factory create(
      Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PreCustomerLoginUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers build the use case directly from values they already hold, skipping the
   * providers.
   */
  public static PreCustomerLoginUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new PreCustomerLoginUseCase(repository, dispatcher);
  }
}
