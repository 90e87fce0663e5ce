package com.renreren.shared.domain.dmt;

import ip.a_2;

/**
 * Every get() returns a new BeneListPagingUseCase. Whether the BeneListUseCase inside is shared
 * depends only on the provider passed in.
 */
public final class BeneListPagingUseCase_Factory implements a_2 {
    private final a_2<BeneListUseCase> useCaseProvider;

    public BeneListPagingUseCase_Factory(a_2<BeneListUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BeneListPagingUseCase get() {
        return BeneListPagingUseCase_Factory.newInstance(this.useCaseProvider.get());
    }

    public static BeneListPagingUseCase_Factory create(a_2<BeneListUseCase> provider0) {
        return new BeneListPagingUseCase_Factory(provider0);
    }

    public static BeneListPagingUseCase newInstance(BeneListUseCase beneListUseCase) {
        return new BeneListPagingUseCase(beneListUseCase);
    }
}
