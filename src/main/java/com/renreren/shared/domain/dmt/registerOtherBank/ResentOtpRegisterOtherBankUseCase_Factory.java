package com.renreren.shared.domain.dmt.registerOtherBank;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Factory for ResentOtpRegisterOtherBankUseCase from a BeneficiaryApi provider and a
 * CoroutineDispatcher provider.
 */
public final class ResentOtpRegisterOtherBankUseCase_Factory implements Module<ResentOtpRegisterOtherBankUseCase> {
  private final Module<BeneficiaryApi> repositoryProvider;

  private final Module<CoroutineDispatcher> dispatcherProvider;

  public ResentOtpRegisterOtherBankUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
      Module<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ResentOtpRegisterOtherBankUseCase get() {
    // Does no caching: every call asks both providers again and builds a separate use case.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ResentOtpRegisterOtherBankUseCase_Factory create(
      Module<BeneficiaryApi> repositoryProvider, Module<CoroutineDispatcher> dispatcherProvider) {
    return new ResentOtpRegisterOtherBankUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Argument order mirrors the use case constructor, and both values are passed straight through.
   */
  public static ResentOtpRegisterOtherBankUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new ResentOtpRegisterOtherBankUseCase(repository, dispatcher);
  }
}
