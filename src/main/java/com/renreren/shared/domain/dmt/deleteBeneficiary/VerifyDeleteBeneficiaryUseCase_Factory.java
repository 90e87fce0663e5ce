/*
 * Creates VerifyDeleteBeneficiaryUseCase instances under Dagger's Factory contract by resolving a
 * BeneficiaryApi provider and a CoroutineDispatcher provider on each get() call and passing the
 * results to the constructor.
 */
package com.renreren.shared.domain.dmt.deleteBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VerifyDeleteBeneficiaryUseCase_Factory implements Factory<VerifyDeleteBeneficiaryUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public VerifyDeleteBeneficiaryUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                                  Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public VerifyDeleteBeneficiaryUseCase get() {
        // Because lookups happen per call, each result is a separate use case; how much of its
        // dependencies is shared is decided by the providers' bindings, not here.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static VerifyDeleteBeneficiaryUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                                Provider<CoroutineDispatcher> dispatcherProvider) {
        return new VerifyDeleteBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Static wrapper around the constructor that get() uses, and that can also be called directly
     * with resolved values.
     */
    public static VerifyDeleteBeneficiaryUseCase newInstance(BeneficiaryApi repository,
                                                             CoroutineDispatcher dispatcherProvider) {
        return new VerifyDeleteBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
