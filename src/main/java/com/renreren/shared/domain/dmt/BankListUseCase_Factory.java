package com.renreren.shared.domain.dmt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.a_2;

/**
 * Builds a BankListUseCase. Each get() asks both providers again and returns a new instance.
 */
public final class BankListUseCase_Factory implements a_2 {
    private final a_2<CoroutineDispatcher> dispatcherProvider;
    private final a_2<BeneficiaryApi> repositoryProvider;

    public BankListUseCase_Factory(a_2<BeneficiaryApi> repositoryProvider, a_2<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public BankListUseCase get() {
        return BankListUseCase_Factory.newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
    }

    public static BankListUseCase_Factory create(a_2<BeneficiaryApi> provider0, a_2<CoroutineDispatcher> provider1) {
        return new BankListUseCase_Factory(provider0, provider1);
    }

    /**
     * This constructs directly without providers. Arguments go repository first, then dispatcher.
     */
    public static BankListUseCase newInstance(BeneficiaryApi beneficiaryAPI, CoroutineDispatcher dispatcherProvider) {
        return new BankListUseCase(beneficiaryAPI, dispatcherProvider);
    }
}
