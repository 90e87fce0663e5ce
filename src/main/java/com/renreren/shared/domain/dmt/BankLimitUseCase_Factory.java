/*
 * Builds BankLimitUseCase instances for the dependency graph from two providers, one for the
 * BeneficiaryApi and one for the CoroutineDispatcher. On every call, get takes a value from each
 * provider and passes both to newInstance, which calls the constructor.
 */
package com.renreren.shared.domain.dmt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankLimitUseCase_Factory implements Factory<BankLimitUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<BeneficiaryApi> repositoryProvider;

    public BankLimitUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public BankLimitUseCase get() {
        return BankLimitUseCase_Factory.newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
    }

    public static BankLimitUseCase_Factory create(Provider<BeneficiaryApi> provider0, Provider<CoroutineDispatcher> provider1) {
        return new BankLimitUseCase_Factory(provider0, provider1);
    }

    /**
     * Argument order is API first, dispatcher second, matching both the constructor and the order
     * in which get supplies them.
     */
    public static BankLimitUseCase newInstance(BeneficiaryApi beneficiaryAPI, CoroutineDispatcher dispatcherProvider) {
        return new BankLimitUseCase(beneficiaryAPI, dispatcherProvider);
    }
}
