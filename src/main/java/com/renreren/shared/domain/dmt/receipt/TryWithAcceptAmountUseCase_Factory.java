/*
 * Dagger factory for TryWithAcceptAmountUseCase with two stored providers, one for the
 * BeneficiaryApi and one for the CoroutineDispatcher. get resolves both and builds the use case
 * through newInstance.
 */
package com.renreren.shared.domain.dmt.receipt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TryWithAcceptAmountUseCase_Factory implements Factory<TryWithAcceptAmountUseCase> {
  private final Provider<BeneficiaryApi> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TryWithAcceptAmountUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TryWithAcceptAmountUseCase get() {
    // Resolves the providers on every call, so every result is a separate use case instance.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static TryWithAcceptAmountUseCase_Factory create(
      Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TryWithAcceptAmountUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * The argument order matches the use case constructor, repository first and dispatcher second,
   * and get relies on this order.
   */
  public static TryWithAcceptAmountUseCase newInstance(BeneficiaryApi repository,
      CoroutineDispatcher dispatcher) {
    return new TryWithAcceptAmountUseCase(repository, dispatcher);
  }
}
