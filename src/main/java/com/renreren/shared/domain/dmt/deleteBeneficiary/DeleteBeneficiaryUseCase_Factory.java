package com.renreren.shared.domain.dmt.deleteBeneficiary;

import app.dmt.BeneficiaryApi;

import fq.DispatcherProvider;

import ip.Module;

/**
 * Builds DeleteBeneficiaryUseCase. Storing providers keeps construction free of any repository or
 * dispatcher lookup.
 */
public final class DeleteBeneficiaryUseCase_Factory implements Module {
    private final Module<BeneficiaryApi> repositoryProvider;
    private final Module<DispatcherProvider> dispatcherProvider;

    public DeleteBeneficiaryUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
                                            Module<DispatcherProvider> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * A new use case comes back from every call. Both providers are queried each time, repository
     * first.
     */
    @Override
    public DeleteBeneficiaryUseCase get() {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static DeleteBeneficiaryUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
                                                          Module<DispatcherProvider> dispatcherProvider) {
        return new DeleteBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Builds from already-resolved arguments, so the stored providers are not used.
     */
    public static DeleteBeneficiaryUseCase newInstance(BeneficiaryApi repository, DispatcherProvider dispatcherProvider) {
        return new DeleteBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
