/*
 * Supplies DeleteBeneficiaryUseCase instances through Dagger's Factory interface, reading a
 * BeneficiaryApi and a CoroutineDispatcher from stored providers at each get() call.
 */
package com.renreren.shared.domain.dmt.deleteBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteBeneficiaryUseCase_Factory implements Factory<DeleteBeneficiaryUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public DeleteBeneficiaryUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DeleteBeneficiaryUseCase get() {
        // There is no caching: two calls yield two distinct use cases, though they may share the
        // same API or dispatcher if the providers return the same objects.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static DeleteBeneficiaryUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                          Provider<CoroutineDispatcher> dispatcherProvider) {
        return new DeleteBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Forwards its arguments unchanged to the use case constructor, and get() delegates here.
     */
    public static DeleteBeneficiaryUseCase newInstance(BeneficiaryApi repository, CoroutineDispatcher dispatcherProvider) {
        return new DeleteBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
