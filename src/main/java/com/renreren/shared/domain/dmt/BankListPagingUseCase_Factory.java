/*
 * Builds BankListPagingUseCase objects from a single provider of BankListUseCase, which get
 * queries afresh on each call.
 */
package com.renreren.shared.domain.dmt;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankListPagingUseCase_Factory implements Factory<BankListPagingUseCase> {
    private final Provider<BankListUseCase> useCaseProvider;

    public BankListPagingUseCase_Factory(Provider<BankListUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BankListPagingUseCase get() {
        return BankListPagingUseCase_Factory.newInstance(this.useCaseProvider.get());
    }

    public static BankListPagingUseCase_Factory create(Provider<BankListUseCase> provider0) {
        return new BankListPagingUseCase_Factory(provider0);
    }

    /**
     * Wraps the given BankListUseCase in a new paging use case, so the graph and direct callers
     * construct it the same way.
     */
    public static BankListPagingUseCase newInstance(BankListUseCase bankListUseCase) {
        return new BankListPagingUseCase(bankListUseCase);
    }
}
