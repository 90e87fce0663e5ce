/*
 * Supplies RefundSendOtpUseCase to Dagger. It stores a BeneficiaryApi provider and a
 * CoroutineDispatcher provider, and on each get it resolves both and calls the use case
 * constructor through newInstance.
 */
package com.renreren.shared.domain.dmt.refund;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefundSendOtpUseCase_Factory implements Factory<RefundSendOtpUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RefundSendOtpUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RefundSendOtpUseCase get() {
    // The repository provider is called before the dispatcher provider, and if either throws, no
    // use case is returned.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the providers; neither runs here.
   */
  public static RefundSendOtpUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RefundSendOtpUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static RefundSendOtpUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new RefundSendOtpUseCase(repository, dispatcher);
  }
}
