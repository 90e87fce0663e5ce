/*
 * Dagger factory for VerifyOtherBankOtpUseCase. The BeneficiaryApi and CoroutineDispatcher
 * providers are stored at construction, and each get resolves them and passes both to the use case
 * constructor through newInstance.
 */
package com.renreren.shared.domain.dmt.registerOtherBank;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VerifyOtherBankOtpUseCase_Factory implements Factory<VerifyOtherBankOtpUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VerifyOtherBankOtpUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VerifyOtherBankOtpUseCase get() {
    // Every call builds a new use case; the providers decide whether its dependencies are shared.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static VerifyOtherBankOtpUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VerifyOtherBankOtpUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Skips the providers for callers that already hold both values.
   */
  public static VerifyOtherBankOtpUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new VerifyOtherBankOtpUseCase(repository, dispatcher);
  }
}
