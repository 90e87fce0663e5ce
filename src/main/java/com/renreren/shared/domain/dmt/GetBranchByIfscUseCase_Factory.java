/*
 * Builds GetBranchByIfscUseCase instances from a BeneficiaryApi provider and a CoroutineDispatcher
 * provider. Whenever get is called, it draws a value from each provider and hands both to
 * newInstance, which invokes the constructor. create and newInstance give callers outside the
 * dependency graph a way to make either the factory or the use case.
 */
package com.renreren.shared.domain.dmt;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBranchByIfscUseCase_Factory implements Factory<GetBranchByIfscUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<BeneficiaryApi> repositoryProvider;

    public GetBranchByIfscUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public GetBranchByIfscUseCase get() {
        return GetBranchByIfscUseCase_Factory.newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
    }

    public static GetBranchByIfscUseCase_Factory create(Provider<BeneficiaryApi> provider0, Provider<CoroutineDispatcher> provider1) {
        return new GetBranchByIfscUseCase_Factory(provider0, provider1);
    }

    /**
     * The API is passed before the dispatcher, the order the constructor expects.
     */
    public static GetBranchByIfscUseCase newInstance(BeneficiaryApi beneficiaryAPI, CoroutineDispatcher dispatcherProvider) {
        return new GetBranchByIfscUseCase(beneficiaryAPI, dispatcherProvider);
    }
}
