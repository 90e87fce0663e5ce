/*
 * Produces GetBeneficiaryVerifyBankListUseCase instances for Dagger from a BeneficiaryApi provider
 * and a CoroutineDispatcher provider, which are stored at construction and read on each get().
 */
package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBeneficiaryVerifyBankListUseCase_Factory implements Factory<GetBeneficiaryVerifyBankListUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public GetBeneficiaryVerifyBankListUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                                       Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public GetBeneficiaryVerifyBankListUseCase get() {
        // Pulls one value from each provider per call and hands them to newInstance; the factory
        // keeps no built use case, so repeated calls give separate objects.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetBeneficiaryVerifyBankListUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                                     Provider<CoroutineDispatcher> dispatcherProvider) {
        return new GetBeneficiaryVerifyBankListUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Accepts already-resolved dependencies and forwards them unchanged, repository then
     * dispatcher, to the use case constructor.
     */
    public static GetBeneficiaryVerifyBankListUseCase newInstance(BeneficiaryApi repository,
                                                                  CoroutineDispatcher dispatcherProvider) {
        return new GetBeneficiaryVerifyBankListUseCase(repository, dispatcherProvider);
    }
}
