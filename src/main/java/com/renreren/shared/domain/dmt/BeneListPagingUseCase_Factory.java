/*
 * Builds BeneListPagingUseCase objects from a single BeneListUseCase provider, which get queries
 * on each call.
 */
package com.renreren.shared.domain.dmt;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BeneListPagingUseCase_Factory implements Factory<BeneListPagingUseCase> {
    private final Provider<BeneListUseCase> useCaseProvider;

    public BeneListPagingUseCase_Factory(Provider<BeneListUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BeneListPagingUseCase get() {
        return BeneListPagingUseCase_Factory.newInstance(this.useCaseProvider.get());
    }

    public static BeneListPagingUseCase_Factory create(Provider<BeneListUseCase> provider0) {
        return new BeneListPagingUseCase_Factory(provider0);
    }

    /**
     * Wraps the given BeneListUseCase in a new paging use case; the graph and direct callers build
     * it the same way.
     */
    public static BeneListPagingUseCase newInstance(BeneListUseCase beneListUseCase) {
        return new BeneListPagingUseCase(beneListUseCase);
    }
}
