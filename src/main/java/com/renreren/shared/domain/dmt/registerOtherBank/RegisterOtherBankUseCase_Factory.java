package com.renreren.shared.domain.dmt.registerOtherBank;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Builds RegisterOtherBankUseCase. The other factories in this package take the same two
 * providers.
 */
public final class RegisterOtherBankUseCase_Factory implements Module<RegisterOtherBankUseCase> {
  private final Module<BeneficiaryApi> repositoryProvider;

  private final Module<CoroutineDispatcher> dispatcherProvider;

  public RegisterOtherBankUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
      Module<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RegisterOtherBankUseCase get() {
    // Each call re-queries both providers, so the use case gets whatever they return at that
    // moment.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static RegisterOtherBankUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
      Module<CoroutineDispatcher> dispatcherProvider) {
    return new RegisterOtherBankUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Static constructor path, with repository before dispatcher.
   */
  public static RegisterOtherBankUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new RegisterOtherBankUseCase(repository, dispatcher);
  }
}
