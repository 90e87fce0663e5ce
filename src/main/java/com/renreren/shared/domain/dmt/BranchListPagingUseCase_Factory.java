/*
 * Builds BranchListPagingUseCase objects from one BranchListUseCase provider, which get asks for a
 * value on each call.
 */
package com.renreren.shared.domain.dmt;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BranchListPagingUseCase_Factory implements Factory<BranchListPagingUseCase> {
    private final Provider<BranchListUseCase> useCaseProvider;

    public BranchListPagingUseCase_Factory(Provider<BranchListUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BranchListPagingUseCase get() {
        return BranchListPagingUseCase_Factory.newInstance(this.useCaseProvider.get());
    }

    public static BranchListPagingUseCase_Factory create(Provider<BranchListUseCase> provider0) {
        return new BranchListPagingUseCase_Factory(provider0);
    }

    /**
     * Wraps the supplied BranchListUseCase in a new paging use case, giving the graph and direct
     * callers one construction path.
     */
    public static BranchListPagingUseCase newInstance(BranchListUseCase branchListUseCase) {
        return new BranchListPagingUseCase(branchListUseCase);
    }
}
