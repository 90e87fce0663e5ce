/*
 * Builds TryWithAddBeneficiaryUseCase instances for injection, combining a BeneficiaryApi and a
 * CoroutineDispatcher taken from stored providers each time get() is called.
 */
package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TryWithAddBeneficiaryUseCase_Factory implements Factory<TryWithAddBeneficiaryUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public TryWithAddBeneficiaryUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                                Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public TryWithAddBeneficiaryUseCase get() {
        // Every call resolves both providers again and constructs a new use case; any exception
        // from a provider propagates out of get() unchanged.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    /**
     * Static alternative to the constructor that only captures the providers.
     */
    public static TryWithAddBeneficiaryUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                              Provider<CoroutineDispatcher> dispatcherProvider) {
        return new TryWithAddBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Direct construction path taking resolved values in repository-then-dispatcher order.
     */
    public static TryWithAddBeneficiaryUseCase newInstance(BeneficiaryApi repository,
                                                           CoroutineDispatcher dispatcherProvider) {
        return new TryWithAddBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
