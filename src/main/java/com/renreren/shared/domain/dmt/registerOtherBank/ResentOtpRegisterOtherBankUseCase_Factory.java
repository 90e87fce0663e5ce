package com.renreren.shared.domain.dmt.registerOtherBank;

import app.dmt.BeneficiaryApi;

import fq.DispatcherProvider;

import ip.Module;

/**
 * Factory for ResentOtpRegisterOtherBankUseCase from a BeneficiaryApi provider and a
 * DispatcherProvider provider.
 */
public final class ResentOtpRegisterOtherBankUseCase_Factory implements Module<ResentOtpRegisterOtherBankUseCase> {
  private final Module<BeneficiaryApi> repositoryProvider;

  private final Module<DispatcherProvider> dispatcherProvider;

  public ResentOtpRegisterOtherBankUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
      Module<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ResentOtpRegisterOtherBankUseCase get() {
    // Does no caching: every call asks both providers again and builds a separate use case.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ResentOtpRegisterOtherBankUseCase_Factory create(
      Module<BeneficiaryApi> repositoryProvider, Module<DispatcherProvider> dispatcherProvider) {
    return new ResentOtpRegisterOtherBankUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Argument order mirrors the use case constructor, and both values are passed straight through.
   */
  public static ResentOtpRegisterOtherBankUseCase newInstance(BeneficiaryApi repository,
      DispatcherProvider dispatcher) {
    return new ResentOtpRegisterOtherBankUseCase(repository, dispatcher);
  }
}
