package com.renreren.shared.domain.dmt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.a_2;

/**
 * Builds a BeneListUseCase. Each get() asks both providers again and returns a new instance.
 */
public final class BeneListUseCase_Factory implements a_2 {
    private final a_2<CoroutineDispatcher> dispatcherProvider;
    private final a_2<BeneficiaryApi> repositoryProvider;

    public BeneListUseCase_Factory(a_2<BeneficiaryApi> repositoryProvider, a_2<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public BeneListUseCase get() {
        return BeneListUseCase_Factory.newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
    }

    public static BeneListUseCase_Factory create(a_2<BeneficiaryApi> provider0, a_2<CoroutineDispatcher> provider1) {
        return new BeneListUseCase_Factory(provider0, provider1);
    }

    /**
     * This constructs directly without providers. Arguments go repository first, then dispatcher.
     */
    public static BeneListUseCase newInstance(BeneficiaryApi beneficiaryAPI, CoroutineDispatcher dispatcherProvider) {
        return new BeneListUseCase(beneficiaryAPI, dispatcherProvider);
    }
}
