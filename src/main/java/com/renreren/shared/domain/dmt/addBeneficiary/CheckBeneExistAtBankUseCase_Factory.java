package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Supplies CheckBeneExistAtBankUseCase. The providers are held unresolved, so creating this
 * factory never touches the repository or dispatcher.
 */
public final class CheckBeneExistAtBankUseCase_Factory implements Module {
    private final Module<BeneficiaryApi> repositoryProvider;
    private final Module<CoroutineDispatcher> dispatcherProvider;

    public CheckBeneExistAtBankUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
                                               Module<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Resolves both providers on each call and wraps them in a new use case. Repeated calls never
     * share an instance.
     */
    @Override
    public CheckBeneExistAtBankUseCase get() {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static CheckBeneExistAtBankUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
                                                             Module<CoroutineDispatcher> dispatcherProvider) {
        return new CheckBeneExistAtBankUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Builds directly from resolved values and ignores the stored providers.
     */
    public static CheckBeneExistAtBankUseCase newInstance(BeneficiaryApi repository, CoroutineDispatcher dispatcherProvider) {
        return new CheckBeneExistAtBankUseCase(repository, dispatcherProvider);
    }
}
