package com.renreren.shared.domain.dmt;

import ip.a_2;

/**
 * Every get() returns a new BankListPagingUseCase. Whether the BankListUseCase inside is shared
 * depends only on the provider passed in.
 */
public final class BankListPagingUseCase_Factory implements a_2 {
    private final a_2<BankListUseCase> useCaseProvider;

    public BankListPagingUseCase_Factory(a_2<BankListUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BankListPagingUseCase get() {
        return BankListPagingUseCase_Factory.newInstance(this.useCaseProvider.get());
    }

    public static BankListPagingUseCase_Factory create(a_2<BankListUseCase> provider0) {
        return new BankListPagingUseCase_Factory(provider0);
    }

    public static BankListPagingUseCase newInstance(BankListUseCase bankListUseCase) {
        return new BankListPagingUseCase(bankListUseCase);
    }
}
