/*
 * Builds a BankListSource from two providers: one for the BankListPayload that carries the request
 * parameters, and one for the BankListUseCase. get reads both providers on each call and passes
 * the values to newInstance.
 */
package com.renreren.shared.domain.dmt;

import com.renreren.model.BankListPayload;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankListSource_Factory implements Factory<BankListSource> {
    private final Provider<BankListPayload> parametersProvider;
    private final Provider<BankListUseCase> useCaseProvider;

    public BankListSource_Factory(Provider<BankListPayload> parametersProvider, Provider<BankListUseCase> useCaseProvider) {
        this.parametersProvider = parametersProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BankListSource get() {
        return BankListSource_Factory.newInstance(this.parametersProvider.get(), this.useCaseProvider.get());
    }

    public static BankListSource_Factory create(Provider<BankListPayload> provider0, Provider<BankListUseCase> provider1) {
        return new BankListSource_Factory(provider0, provider1);
    }

    /**
     * Payload comes first, use case second. The same order is kept in the constructor, in create
     * and in get, so swapping them would not compile.
     */
    public static BankListSource newInstance(BankListPayload payload, BankListUseCase bankListUseCase) {
        return new BankListSource(payload, bankListUseCase);
    }
}
