/*
 * Creates ConfirmVerifiedBeneficiaryUseCase instances under Dagger's Factory contract: the
 * constructor or create stores two providers, and get() resolves a BeneficiaryApi and a
 * CoroutineDispatcher from them before delegating to newInstance.
 */
package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfirmVerifiedBeneficiaryUseCase_Factory implements Factory<ConfirmVerifiedBeneficiaryUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public ConfirmVerifiedBeneficiaryUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                                     Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ConfirmVerifiedBeneficiaryUseCase get() {
        // Both dependencies are fetched at call time, repository first and then dispatcher, so
        // every call yields a distinct use case even when the providers return shared objects.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static ConfirmVerifiedBeneficiaryUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                                   Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ConfirmVerifiedBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Passes the arguments straight to the use case constructor in the same order, with no null
     * checks of its own.
     */
    public static ConfirmVerifiedBeneficiaryUseCase newInstance(BeneficiaryApi repository,
                                                                CoroutineDispatcher dispatcherProvider) {
        return new ConfirmVerifiedBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
