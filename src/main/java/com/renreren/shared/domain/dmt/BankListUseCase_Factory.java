/*
 * Builds BankListUseCase instances from a BeneficiaryApi provider and a CoroutineDispatcher
 * provider. get asks both providers for a value on every call and hands them to newInstance, which
 * calls the constructor, so each call returns a freshly constructed use case.
 */
package com.renreren.shared.domain.dmt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankListUseCase_Factory implements Factory<BankListUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<BeneficiaryApi> repositoryProvider;

    public BankListUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public BankListUseCase get() {
        return BankListUseCase_Factory.newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
    }

    public static BankListUseCase_Factory create(Provider<BeneficiaryApi> provider0, Provider<CoroutineDispatcher> provider1) {
        return new BankListUseCase_Factory(provider0, provider1);
    }

    /**
     * Lets callers outside the dependency graph build the use case directly, passing the API first
     * and the dispatcher second.
     */
    public static BankListUseCase newInstance(BeneficiaryApi beneficiaryAPI, CoroutineDispatcher dispatcherProvider) {
        return new BankListUseCase(beneficiaryAPI, dispatcherProvider);
    }
}
