/*
 * Builds BranchListUseCase instances from a BeneficiaryApi provider and a CoroutineDispatcher
 * provider. get pulls a value from each on every call and passes them to newInstance, which calls
 * the constructor, so each call returns a separately constructed use case.
 */
package com.renreren.shared.domain.dmt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BranchListUseCase_Factory implements Factory<BranchListUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<BeneficiaryApi> repositoryProvider;

    public BranchListUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public BranchListUseCase get() {
        return BranchListUseCase_Factory.newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
    }

    public static BranchListUseCase_Factory create(Provider<BeneficiaryApi> provider0, Provider<CoroutineDispatcher> provider1) {
        return new BranchListUseCase_Factory(provider0, provider1);
    }

    /**
     * Lets code outside the graph construct the use case directly, with the API before the
     * dispatcher, in the same order as get.
     */
    public static BranchListUseCase newInstance(BeneficiaryApi beneficiaryAPI, CoroutineDispatcher dispatcherProvider) {
        return new BranchListUseCase(beneficiaryAPI, dispatcherProvider);
    }
}
