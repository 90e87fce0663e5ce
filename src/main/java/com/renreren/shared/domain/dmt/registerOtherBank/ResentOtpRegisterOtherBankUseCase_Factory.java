/*
 * Resolves the providers lazily. The constructor and create only keep the BeneficiaryApi and
 * CoroutineDispatcher providers, get is where both are called, and newInstance then builds a
 * ResentOtpRegisterOtherBankUseCase from the two values.
 */
package com.renreren.shared.domain.dmt.registerOtherBank;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ResentOtpRegisterOtherBankUseCase from a BeneficiaryApi provider and a
 * CoroutineDispatcher provider.
 */
public final class ResentOtpRegisterOtherBankUseCase_Factory implements Factory<ResentOtpRegisterOtherBankUseCase> {
  /**
   * Called once per get, never from the constructor.
   */
  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ResentOtpRegisterOtherBankUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ResentOtpRegisterOtherBankUseCase get() {
    // Each call returns a separate use case object, so state held inside one is not seen by
    // another.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ResentOtpRegisterOtherBankUseCase_Factory create(
      Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ResentOtpRegisterOtherBankUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Takes the repository first and the dispatcher second, matching the use case constructor.
   */
  public static ResentOtpRegisterOtherBankUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new ResentOtpRegisterOtherBankUseCase(repository, dispatcher);
  }
}
