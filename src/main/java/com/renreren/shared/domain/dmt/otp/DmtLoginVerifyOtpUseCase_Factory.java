/*
 * Provides DmtLoginVerifyOtpUseCase for Dagger by resolving a BeneficiaryApi provider and a
 * CoroutineDispatcher provider each time get runs, then passing both values, in that order, to the
 * use case constructor.
 */
package com.renreren.shared.domain.dmt.otp;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DmtLoginVerifyOtpUseCase_Factory implements Factory<DmtLoginVerifyOtpUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  /**
   * Stored by the constructor and read only inside get; the factory keeps no dispatcher value of
   * its own.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DmtLoginVerifyOtpUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DmtLoginVerifyOtpUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that only stores the providers; neither is called until get.
   */
  public static DmtLoginVerifyOtpUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DmtLoginVerifyOtpUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static DmtLoginVerifyOtpUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new DmtLoginVerifyOtpUseCase(repository, dispatcher);
  }
}
