/*
 * Creates SendOtpVerifiedBeneficiaryUseCase objects on demand: two providers are captured by the
 * constructor or create, and get() turns their current values into a new use case via newInstance.
 */
package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendOtpVerifiedBeneficiaryUseCase_Factory implements Factory<SendOtpVerifiedBeneficiaryUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public SendOtpVerifiedBeneficiaryUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                                     Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SendOtpVerifiedBeneficiaryUseCase get() {
        // Provider lookups happen here rather than in the constructor, so the factory can exist
        // before its dependencies are resolvable.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static SendOtpVerifiedBeneficiaryUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                                   Provider<CoroutineDispatcher> dispatcherProvider) {
        return new SendOtpVerifiedBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * The only place the use case constructor is called, and get() relies on it, so any change to
     * the constructor's parameters must be mirrored here and in get().
     */
    public static SendOtpVerifiedBeneficiaryUseCase newInstance(BeneficiaryApi repository,
                                                                CoroutineDispatcher dispatcherProvider) {
        return new SendOtpVerifiedBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
