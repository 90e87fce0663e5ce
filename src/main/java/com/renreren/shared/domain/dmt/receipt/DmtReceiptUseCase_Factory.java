/*
 * Turns a repository provider and a dispatcher provider into DmtReceiptUseCase objects. The
 * constructor and create only keep the providers, get resolves both and delegates to newInstance,
 * and newInstance is the single place that calls the use case constructor.
 */
package com.renreren.shared.domain.dmt.receipt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds DmtReceiptUseCase from the BeneficiaryApi and CoroutineDispatcher providers.
 */
public final class DmtReceiptUseCase_Factory implements Factory<DmtReceiptUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DmtReceiptUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DmtReceiptUseCase get() {
    // Nothing is cached: each call returns a new DmtReceiptUseCase, even when the providers hand
    // back the same objects.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static DmtReceiptUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DmtReceiptUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static DmtReceiptUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new DmtReceiptUseCase(repository, dispatcher);
  }
}
