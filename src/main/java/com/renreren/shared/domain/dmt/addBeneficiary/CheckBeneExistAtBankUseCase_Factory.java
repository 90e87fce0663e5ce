/*
 * Produces CheckBeneExistAtBankUseCase objects for Dagger by pairing a BeneficiaryApi with a
 * CoroutineDispatcher; the providers are kept as final fields and read lazily in get().
 */
package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckBeneExistAtBankUseCase_Factory implements Factory<CheckBeneExistAtBankUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public CheckBeneExistAtBankUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                               Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CheckBeneExistAtBankUseCase get() {
        // No instance is cached here: each get() call asks both providers again and passes their
        // values through newInstance to a new use case.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static CheckBeneExistAtBankUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                             Provider<CoroutineDispatcher> dispatcherProvider) {
        return new CheckBeneExistAtBankUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Static path for building the use case from already-resolved values, without any Provider
     * involved.
     */
    public static CheckBeneExistAtBankUseCase newInstance(BeneficiaryApi repository, CoroutineDispatcher dispatcherProvider) {
        return new CheckBeneExistAtBankUseCase(repository, dispatcherProvider);
    }
}
