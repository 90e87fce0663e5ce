/*
 * Produces ResentOtpDeleteBeneficiaryUseCase objects for Dagger; it stores providers for a
 * BeneficiaryApi and a CoroutineDispatcher and combines their values into a new use case whenever
 * get() is invoked.
 */
package com.renreren.shared.domain.dmt.deleteBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResentOtpDeleteBeneficiaryUseCase_Factory implements Factory<ResentOtpDeleteBeneficiaryUseCase> {
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public ResentOtpDeleteBeneficiaryUseCase_Factory(Provider<BeneficiaryApi> repositoryProvider,
                                                     Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ResentOtpDeleteBeneficiaryUseCase get() {
        // Repository first, then dispatcher, matching the order that newInstance and the use case
        // constructor expect.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }

    /**
     * Only captures the providers; resolving them waits until get().
     */
    public static ResentOtpDeleteBeneficiaryUseCase_Factory create(Provider<BeneficiaryApi> repositoryProvider,
                                                                   Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ResentOtpDeleteBeneficiaryUseCase_Factory(repositoryProvider, dispatcherProvider);
    }

    /**
     * Constructs the use case from values the caller already holds, with no provider involved.
     */
    public static ResentOtpDeleteBeneficiaryUseCase newInstance(BeneficiaryApi repository,
                                                                CoroutineDispatcher dispatcherProvider) {
        return new ResentOtpDeleteBeneficiaryUseCase(repository, dispatcherProvider);
    }
}
