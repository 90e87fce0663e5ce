package com.renreren.shared.domain.dmt.receipt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Builds DmtReceiptUseCase from the BeneficiaryApi and CoroutineDispatcher providers.
 */
public final class DmtReceiptUseCase_Factory implements Module<DmtReceiptUseCase> {
  private final Module<BeneficiaryApi> repositoryProvider;

  private final Module<CoroutineDispatcher> dispatcherProvider;

  public DmtReceiptUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
      Module<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DmtReceiptUseCase get() {
    // Both providers are queried on every call, so this factory never caches the result.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static DmtReceiptUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
      Module<CoroutineDispatcher> dispatcherProvider) {
    return new DmtReceiptUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Static path for building the use case without going through providers.
   */
  public static DmtReceiptUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new DmtReceiptUseCase(repository, dispatcher);
  }
}
