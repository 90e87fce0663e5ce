/*
 * Builds a BeneListSource from a provider of the BeneListPayload that holds the request parameters
 * and a provider of the BeneListUseCase. get reads both providers each time and passes the values
 * to newInstance in that order.
 */
package com.renreren.shared.domain.dmt;

import com.renreren.model.BeneListPayload;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BeneListSource_Factory implements Factory<BeneListSource> {
    private final Provider<BeneListPayload> parametersProvider;
    private final Provider<BeneListUseCase> useCaseProvider;

    public BeneListSource_Factory(Provider<BeneListPayload> parametersProvider, Provider<BeneListUseCase> useCaseProvider) {
        this.parametersProvider = parametersProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BeneListSource get() {
        return BeneListSource_Factory.newInstance(this.parametersProvider.get(), this.useCaseProvider.get());
    }

    public static BeneListSource_Factory create(Provider<BeneListPayload> provider0, Provider<BeneListUseCase> provider1) {
        return new BeneListSource_Factory(provider0, provider1);
    }

    /**
     * The payload is passed before the use case, matching the constructor's parameter order;
     * create and the constructor take their providers in the same order.
     */
    public static BeneListSource newInstance(BeneListPayload payload, BeneListUseCase beneListUseCase) {
        return new BeneListSource(payload, beneListUseCase);
    }
}
