package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Creates TryWithAddBeneficiaryUseCase. Only the providers are stored; their values are pulled
 * when get() is called.
 */
public final class TryWithAddBeneficiaryUseCase_Factory implements Module {
    private final Module<BeneficiaryApi> repositoryProvider;
    private final Module<CoroutineDispatcher> dispatcherProvider;

    public TryWithAddBeneficiaryUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
                                                Module<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Each call produces a separate use case built from freshly requested repository and
     * dispatcher values.
     */
    @Override
    public TryWithAddBeneficiaryUseCase get() {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static TryWithAddBeneficiaryUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
                                                              Module<CoroutineDispatcher> dispatcherProvider) {
        return new TryWithAddBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Lets callers with resolved dependencies build the use case without going through the
     * providers.
     */
    public static TryWithAddBeneficiaryUseCase newInstance(BeneficiaryApi repository,
                                                           CoroutineDispatcher dispatcherProvider) {
        return new TryWithAddBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
