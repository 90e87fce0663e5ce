package com.renreren.shared.domain.dmt.login;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Factory for PreCustomerLoginUseCase. It takes no SessionPreferences, unlike
 * DmtLoginUseCase_Factory in the same package.
 */
public final class PreCustomerLoginUseCase_Factory implements Module<PreCustomerLoginUseCase> {
  private final Module<BeneficiaryApi> repositoryProvider;

  private final Module<CoroutineDispatcher> dispatcherProvider;

  public PreCustomerLoginUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
      Module<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PreCustomerLoginUseCase get() {
    // Resolves both providers on each call and always constructs a fresh use case.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static PreCustomerLoginUseCase_Factory create(
      Module<BeneficiaryApi> repositoryProvider, Module<CoroutineDispatcher> dispatcherProvider) {
    return new PreCustomerLoginUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers build the use case directly from already-resolved dependencies.
   */
  public static PreCustomerLoginUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new PreCustomerLoginUseCase(repository, dispatcher);
  }
}
