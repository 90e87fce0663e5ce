package com.renreren.shared.domain.dmt.deleteBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import ip.Module;

/**
 * Supplies ResentOtpDeleteBeneficiaryUseCase. The two providers are kept unresolved, and neither
 * is checked for null at this point.
 */
public final class ResentOtpDeleteBeneficiaryUseCase_Factory implements Module {
    private final Module<BeneficiaryApi> repositoryProvider;
    private final Module<CoroutineDispatcher> dispatcherProvider;

    public ResentOtpDeleteBeneficiaryUseCase_Factory(Module<BeneficiaryApi> repositoryProvider,
                                                     Module<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Every call builds a distinct use case after asking the repository provider and then the
     * dispatcher provider for values.
     */
    @Override
    public ResentOtpDeleteBeneficiaryUseCase get() {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    public static ResentOtpDeleteBeneficiaryUseCase_Factory create(Module<BeneficiaryApi> repositoryProvider,
                                                                   Module<CoroutineDispatcher> dispatcherProvider) {
        return new ResentOtpDeleteBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Direct path for callers that already hold the dependencies. Argument order mirrors the
     * constructor.
     */
    public static ResentOtpDeleteBeneficiaryUseCase newInstance(BeneficiaryApi repository,
                                                                CoroutineDispatcher dispatcherProvider) {
        return new ResentOtpDeleteBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
