/*
 * Factory that Dagger uses to make RegisterOtherBankUseCase from a BeneficiaryApi and a
 * CoroutineDispatcher, each taken from its own stored provider when get runs.
 */
package com.renreren.shared.domain.dmt.registerOtherBank;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterOtherBankUseCase_Factory implements Factory<RegisterOtherBankUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RegisterOtherBankUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RegisterOtherBankUseCase get() {
    // Builds a fresh use case per call; this class does no scoping or memoisation.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static RegisterOtherBankUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RegisterOtherBankUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Public and static, so it also serves callers that already hold both values; the use case
   * constructor is called only here.
   */
  public static RegisterOtherBankUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new RegisterOtherBankUseCase(repository, dispatcher);
  }
}
