/*
 * Builds DeleteBankSideBeneficiaryUseCase objects for injection; it keeps a BeneficiaryApi
 * provider and a CoroutineDispatcher provider and combines their current values into a new use
 * case whenever get() is called.
 */
package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteBankSideBeneficiaryUseCase_Factory implements Factory<DeleteBankSideBeneficiaryUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public DeleteBankSideBeneficiaryUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                                    Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DeleteBankSideBeneficiaryUseCase get() {
        // Delegates to newInstance so construction lives in one static method, which callers that
        // already hold the dependencies can use too.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    /**
     * Equivalent to calling the public constructor; it only stores the providers and resolves
     * nothing yet, so errors from a provider appear on the first get().
     */
    public static DeleteBankSideBeneficiaryUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                                  Provider<CoroutineDispatcher> dispatcherProvider) {
        return new DeleteBankSideBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    public static DeleteBankSideBeneficiaryUseCase newInstance(BeneficiaryApi repository,
                                                               CoroutineDispatcher dispatcherProvider) {
        return new DeleteBankSideBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
