/*
 * Lets Dagger create GetTransferHistoryListUseCase on demand. The factory holds a BeneficiaryApi
 * provider and a CoroutineDispatcher provider, and each get resolves them and forwards the values
 * to newInstance.
 */
package com.renreren.shared.domain.dmt.refund;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies GetTransferHistoryListUseCase from a BeneficiaryApi provider and a CoroutineDispatcher
 * provider.
 */
public final class GetTransferHistoryListUseCase_Factory implements Factory<GetTransferHistoryListUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  /**
   * Held unresolved between calls; the factory never caches a dispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetTransferHistoryListUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTransferHistoryListUseCase get() {
    // Yields a new use case per call, built from whatever the two providers return at that moment.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetTransferHistoryListUseCase_Factory create(
      Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetTransferHistoryListUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path that skips the providers.
   */
  public static GetTransferHistoryListUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new GetTransferHistoryListUseCase(repository, dispatcher);
  }
}
