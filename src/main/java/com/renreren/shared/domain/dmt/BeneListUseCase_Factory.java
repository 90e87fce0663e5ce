/*
 * Builds BeneListUseCase instances from a BeneficiaryApi provider and a CoroutineDispatcher
 * provider. Each call to get draws one value from each provider and passes them to newInstance,
 * which runs the constructor, so every call yields a new use case object.
 */
package com.renreren.shared.domain.dmt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BeneListUseCase_Factory implements Factory<BeneListUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<BeneficiaryApi> repositoryProvider;

    public BeneListUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public BeneListUseCase get() {
        return BeneListUseCase_Factory.newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
    }

    public static BeneListUseCase_Factory create(Provider<BeneficiaryApi> provider0, Provider<CoroutineDispatcher> provider1) {
        return new BeneListUseCase_Factory(provider0, provider1);
    }

    /**
     * Builds the use case without the graph; the API comes first and the dispatcher second, as in
     * get.
     */
    public static BeneListUseCase newInstance(BeneficiaryApi beneficiaryAPI, CoroutineDispatcher dispatcherProvider) {
        return new BeneListUseCase(beneficiaryAPI, dispatcherProvider);
    }
}
