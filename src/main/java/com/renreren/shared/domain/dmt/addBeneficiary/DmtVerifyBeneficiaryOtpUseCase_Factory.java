/*
 * Supplies DmtVerifyBeneficiaryOtpUseCase instances through Dagger's Factory interface; unlike the
 * two-dependency use cases in this package, it also needs SessionPreferences, so it holds three
 * providers and resolves all three each time get() runs.
 */
package com.renreren.shared.domain.dmt.addBeneficiary;

import app.dmt.BeneficiaryApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

import api2.SessionPreferences;

public final class DmtVerifyBeneficiaryOtpUseCase_Factory implements Factory<DmtVerifyBeneficiaryOtpUseCase> {
    private final Provider<SessionPreferences> preferenceStorageProvider;
    private final Provider<BeneficiaryApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public DmtVerifyBeneficiaryOtpUseCase_Factory(Provider<SessionPreferences> preferenceStorageProvider,
                                                  Provider<BeneficiaryApi> repositoryProvider,
                                                  Provider<CoroutineDispatcher> dispatcherProvider) {
        this.preferenceStorageProvider = preferenceStorageProvider;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DmtVerifyBeneficiaryOtpUseCase get() {
        // Resolution order is preferences, repository, dispatcher, matching the use case
        // constructor; each call produces a new use case built from freshly requested values.
        return newInstance(preferenceStorageProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
    }

    /**
     * Argument order here must match the constructor's, but since the three Provider parameters
     * have different type arguments, a mix-up fails to compile rather than failing at runtime.
     */
    public static DmtVerifyBeneficiaryOtpUseCase_Factory create(Provider<SessionPreferences> preferenceStorageProvider,
                                                                Provider<BeneficiaryApi> repositoryProvider,
                                                                Provider<CoroutineDispatcher> dispatcherProvider) {
        return new DmtVerifyBeneficiaryOtpUseCase_Factory(preferenceStorageProvider, repositoryProvider, dispatcherProvider);
    }

    /**
     * Builds the use case directly from resolved values, bypassing the providers.
     */
    public static DmtVerifyBeneficiaryOtpUseCase newInstance(SessionPreferences preferenceStorage,
                                                             BeneficiaryApi repository,
                                                             CoroutineDispatcher dispatcherProvider) {
        return new DmtVerifyBeneficiaryOtpUseCase(preferenceStorage, repository, dispatcherProvider);
    }
}
