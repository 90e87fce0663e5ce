package com.renreren.shared.domain.dmt.refund;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Factory for RefundSendOtpUseCase, built from the same two providers as the other refund factory.
 */
public final class RefundSendOtpUseCase_Factory implements Module<RefundSendOtpUseCase> {
  private final Module<BeneficiaryApi> repositoryProvider;

  private final Module<CoroutineDispatcher> dispatcherProvider;

  /**
   * Providers are stored unchecked, so a null one fails only when get() runs.
   */
  public RefundSendOtpUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
      Module<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RefundSendOtpUseCase get() {
    // Resolves both providers and returns a new instance on every call.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static RefundSendOtpUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
      Module<CoroutineDispatcher> dispatcherProvider) {
    return new RefundSendOtpUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static RefundSendOtpUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new RefundSendOtpUseCase(repository, dispatcher);
  }
}
