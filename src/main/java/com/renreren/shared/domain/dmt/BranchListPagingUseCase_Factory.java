package com.renreren.shared.domain.dmt;

import ip.a_2;

/**
 * Every get() returns a new BranchListPagingUseCase. Whether the BranchListUseCase inside is
 * shared depends only on the provider passed in.
 */
public final class BranchListPagingUseCase_Factory implements a_2 {
    private final a_2<BranchListUseCase> useCaseProvider;

    public BranchListPagingUseCase_Factory(a_2<BranchListUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BranchListPagingUseCase get() {
        return BranchListPagingUseCase_Factory.newInstance(this.useCaseProvider.get());
    }

    public static BranchListPagingUseCase_Factory create(a_2<BranchListUseCase> provider0) {
        return new BranchListPagingUseCase_Factory(provider0);
    }

    public static BranchListPagingUseCase newInstance(BranchListUseCase branchListUseCase) {
        return new BranchListPagingUseCase(branchListUseCase);
    }
}
