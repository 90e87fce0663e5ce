/*
 * Supplies AddBeneficiaryUseCase instances through Dagger's Factory interface, holding providers
 * for the BeneficiaryApi and CoroutineDispatcher and resolving both only when get() runs.
 */
package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddBeneficiaryUseCase_Factory implements Factory<AddBeneficiaryUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public AddBeneficiaryUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                         Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public AddBeneficiaryUseCase get() {
        // Each call resolves both providers afresh and constructs a separate use case, so callers
        // get no caching from this factory.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    /**
     * Just wraps the two providers; nothing is resolved until get() is called, so a failing
     * provider only shows up then.
     */
    public static AddBeneficiaryUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                       Provider<CoroutineDispatcher> dispatcherProvider) {
        return new AddBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    public static AddBeneficiaryUseCase newInstance(BeneficiaryApi repository, CoroutineDispatcher dispatcherProvider) {
        return new AddBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
