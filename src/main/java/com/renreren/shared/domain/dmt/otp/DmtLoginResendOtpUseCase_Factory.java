/*
 * Wraps two providers so Dagger can ask for DmtLoginResendOtpUseCase on demand. create and the
 * constructor only store the providers, and get is the one place where they are resolved.
 */
package com.renreren.shared.domain.dmt.otp;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies DmtLoginResendOtpUseCase instances from a BeneficiaryApi provider and a
 * CoroutineDispatcher provider.
 */
public final class DmtLoginResendOtpUseCase_Factory implements Factory<DmtLoginResendOtpUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DmtLoginResendOtpUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DmtLoginResendOtpUseCase get() {
    // Returns a fresh use case on each call. The repository provider is read first, then the
    // dispatcher provider, and both values go straight to newInstance.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static DmtLoginResendOtpUseCase_Factory create(
      Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DmtLoginResendOtpUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Makes the same constructor call as get, for callers that already hold both values.
   */
  public static DmtLoginResendOtpUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new DmtLoginResendOtpUseCase(repository, dispatcher);
  }
}
