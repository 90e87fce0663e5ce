/*
 * Builds AddBeneficiaryResendOtpUseCase objects on demand for Dagger: the two providers are stored
 * at construction, and each get() call draws one BeneficiaryApi and one CoroutineDispatcher from
 * them and hands both to newInstance, which calls the use case constructor.
 */
package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddBeneficiaryResendOtpUseCase_Factory implements Factory<AddBeneficiaryResendOtpUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public AddBeneficiaryResendOtpUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                                  Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public AddBeneficiaryResendOtpUseCase get() {
        // The providers are queried on every call, not at construction, so each result is a new
        // use case; whether the API and dispatcher are shared depends on how their bindings are
        // scoped.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static AddBeneficiaryResendOtpUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                                Provider<CoroutineDispatcher> dispatcherProvider) {
        return new AddBeneficiaryResendOtpUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Lets callers skip the providers and build the use case directly from values they already
     * hold.
     */
    public static AddBeneficiaryResendOtpUseCase newInstance(BeneficiaryApi repository,
                                                             CoroutineDispatcher dispatcherProvider) {
        return new AddBeneficiaryResendOtpUseCase(repository, dispatcherProvider);
    }
}
