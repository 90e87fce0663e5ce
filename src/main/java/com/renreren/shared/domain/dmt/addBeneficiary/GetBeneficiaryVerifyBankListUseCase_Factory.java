package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import fq.DispatcherProvider;

import ip.Module;

/**
 * Supplies GetBeneficiaryVerifyBankListUseCase. Both providers are kept as given and are first
 * queried only when get() is invoked.
 */
public final class GetBeneficiaryVerifyBankListUseCase_Factory implements Module {
    private final Module<BeneficiaryApi> repositoryProvider;
    private final Module<DispatcherProvider> dispatcherProvider;

    public GetBeneficiaryVerifyBankListUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
                                                       Module<DispatcherProvider> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Creates a fresh use case per call. The repository provider is read before the dispatcher
     * provider each time.
     */
    @Override
    public GetBeneficiaryVerifyBankListUseCase get() {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetBeneficiaryVerifyBankListUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
                                                                     Module<DispatcherProvider> dispatcherProvider) {
        return new GetBeneficiaryVerifyBankListUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Constructs the use case from dependencies the caller has already obtained, without touching
     * any provider.
     */
    public static GetBeneficiaryVerifyBankListUseCase newInstance(BeneficiaryApi repository,
                                                                  DispatcherProvider dispatcherProvider) {
        return new GetBeneficiaryVerifyBankListUseCase(repository, dispatcherProvider);
    }
}
