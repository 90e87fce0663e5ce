package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Builds AddBeneficiaryResendOtpUseCase on demand. The two providers are only stored here; neither
 * is asked for a value until get() runs.
 */
public final class AddBeneficiaryResendOtpUseCase_Factory implements Module {
    private final Module<BeneficiaryApi> repositoryProvider;
    private final Module<CoroutineDispatcher> dispatcherProvider;

    public AddBeneficiaryResendOtpUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
                                                  Module<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Each call creates a new use case and queries both providers again, the repository first and
     * then the dispatcher.
     */
    @Override
    public AddBeneficiaryResendOtpUseCase get() {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static AddBeneficiaryResendOtpUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
                                                                Module<CoroutineDispatcher> dispatcherProvider) {
        return new AddBeneficiaryResendOtpUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Skips the providers so callers that already hold the dependencies can build the use case
     * directly.
     */
    public static AddBeneficiaryResendOtpUseCase newInstance(BeneficiaryApi repository,
                                                             CoroutineDispatcher dispatcherProvider) {
        return new AddBeneficiaryResendOtpUseCase(repository, dispatcherProvider);
    }
}
