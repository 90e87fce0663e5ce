package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Factory for DeleteBankSideBeneficiaryUseCase. The constructor only keeps the two providers, so
 * their values are fetched lazily in get().
 */
public final class DeleteBankSideBeneficiaryUseCase_Factory implements Module {
    private final Module<BeneficiaryApi> repositoryProvider;
    private final Module<CoroutineDispatcher> dispatcherProvider;

    public DeleteBankSideBeneficiaryUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
                                                    Module<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Every call asks both providers afresh and builds a new use case. No instance is kept between
     * calls.
     */
    @Override
    public DeleteBankSideBeneficiaryUseCase get() {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static DeleteBankSideBeneficiaryUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
                                                                  Module<CoroutineDispatcher> dispatcherProvider) {
        return new DeleteBankSideBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Bypasses the providers. Parameter order must stay repository, then dispatcher, to match the
     * constructor.
     */
    public static DeleteBankSideBeneficiaryUseCase newInstance(BeneficiaryApi repository,
                                                               CoroutineDispatcher dispatcherProvider) {
        return new DeleteBankSideBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
