package com.renreren.shared.domain.dmt.refund;

import app.dmt.BeneficiaryApi;

import fq.DispatcherProvider;

import ip.Module;

/**
 * Supplies GetTransferHistoryListUseCase from a BeneficiaryApi provider and a DispatcherProvider
 * provider.
 */
public final class GetTransferHistoryListUseCase_Factory implements Module<GetTransferHistoryListUseCase> {
  private final Module<BeneficiaryApi> repositoryProvider;

  private final Module<DispatcherProvider> dispatcherProvider;

  public GetTransferHistoryListUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
      Module<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTransferHistoryListUseCase get() {
    // Returns a new use case per call. This factory holds no instance, so callers wanting one
    // shared object must keep it themselves.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetTransferHistoryListUseCase_Factory create(
      Module<BeneficiaryApi> repositoryProvider, Module<DispatcherProvider> dispatcherProvider) {
    return new GetTransferHistoryListUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction from already-resolved dependencies, repository first.
   */
  public static GetTransferHistoryListUseCase newInstance(BeneficiaryApi repository,
      DispatcherProvider dispatcher) {
    return new GetTransferHistoryListUseCase(repository, dispatcher);
  }
}
