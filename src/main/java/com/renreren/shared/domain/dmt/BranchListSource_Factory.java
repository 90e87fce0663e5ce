/*
 * Builds a BranchListSource from two providers: a BranchListPayload with the request parameters
 * and a BranchListUseCase. Each call to get reads both providers and forwards the values to
 * newInstance, so every call gives a new source.
 */
package com.renreren.shared.domain.dmt;

import com.renreren.model.BranchListPayload;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BranchListSource_Factory implements Factory<BranchListSource> {
    private final Provider<BranchListPayload> parametersProvider;
    private final Provider<BranchListUseCase> useCaseProvider;

    public BranchListSource_Factory(Provider<BranchListPayload> parametersProvider, Provider<BranchListUseCase> useCaseProvider) {
        this.parametersProvider = parametersProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BranchListSource get() {
        return BranchListSource_Factory.newInstance(this.parametersProvider.get(), this.useCaseProvider.get());
    }

    public static BranchListSource_Factory create(Provider<BranchListPayload> provider0, Provider<BranchListUseCase> provider1) {
        return new BranchListSource_Factory(provider0, provider1);
    }

    /**
     * Payload first, use case second, matching the constructor. create and the factory constructor
     * keep that same order for their providers.
     */
    public static BranchListSource newInstance(BranchListPayload payload, BranchListUseCase branchListUseCase) {
        return new BranchListSource(payload, branchListUseCase);
    }
}
