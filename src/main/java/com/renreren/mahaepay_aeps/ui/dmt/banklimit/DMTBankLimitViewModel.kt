/*
 * Holds the state for the DMT bank limit screen and runs its requests through the injected use
 * cases. Every request builds its payload from dmtCredentialData plus the first mid and userId
 * read from session preferences, so dmtCredentialData must be set before any call. Each result
 * goes into one of the MutableStateFlows as a UiModel with successEnabled or errorEnabled set, and
 * bankLimitState also carries the loading and error state for the KYC calls. Bank card actions
 * enter through fetchDynamicInputs, which hands off to OnRegisterNowAction or
 * OnKycPreRegisterLambda, while submitDynamicInputs hands off to SubmitDynamicDataAction.
 */
package com.renreren.mahaepay_aeps.ui.dmt.banklimit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.dmt.banklimit.OnKycPreRegisterLambda
import app.dmt.banklimit.OnRegisterNowAction
import app.dmt.banklimit.SubmitDynamicDataAction
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.model.BankLimits
import com.renreren.model.DmtCommonPayload
import com.renreren.model.DmtKycPayload
import com.renreren.shared.domain.dmt.BankLimitUseCase
import com.renreren.shared.domain.dmt.registerOtherBank.RegisterOtherBankUseCase
import com.renreren.shared.domain.dmt.registerOtherBank.kyc.DmtPostKycRegisterUseCase
import com.renreren.shared.domain.dmt.registerOtherBank.kyc.DmtPreKycRegistrationUseCase
import com.renreren.shared.domain.dmt.registerOtherBank.kyc.KycBioStatusUseCase
import com.renreren.shared.domain.dmt.registerOtherBank.kyc.KycBioUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DMTBankLimitViewModel(
    val preferenceStorage: SessionPreferences,
    private val bankLimitUseCase: BankLimitUseCase,
    val registerOtherBankUseCase: RegisterOtherBankUseCase,
    val preKycRegistrationUseCase: DmtPreKycRegistrationUseCase,
    val postKycRegisterUseCase: DmtPostKycRegisterUseCase,
    private val kycBioUseCase: KycBioUseCase,
    kycBioStatusUseCase: KycBioStatusUseCase,
) : ViewModel() {

    /**
     * Set by the fragment from its arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dmtCredentialData: DmtCredentialData

    // State of the bank limit list
    val bankLimitState = MutableStateFlow(UiModel<Any?>(isLoading = false))

    // State of the KYC biometric request
    val successState = MutableStateFlow(UiModel<Any?>(isLoading = false))

    // The extra details a partner bank asks for the remitter's e-KYC
    val dynamicInputsState = MutableStateFlow(UiModel<List<DynamicInput>>(isLoading = false))

    // The partner bank's e-KYC page for the remitter
    val kycStatusState = MutableStateFlow(UiModel<String>(isLoading = false))

    // The e-KYC details sent to the partner bank
    val registerState = MutableStateFlow(UiModel<Any?>(isLoading = false))

    // Loads the bank limits for the current DMT credentials
    fun getBankLimit() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            bankLimitState.value = UiModel(isLoading = true)
            // Each first() call suspends until that preference flow emits a value, then stops
            // collecting.
            val payload = DmtCommonPayload(
                dmtCredentialData.uic,
                preferenceStorage.mid.first(),
                preferenceStorage.userId.first(),
                dmtCredentialData.mobileNumber,
                dmtCredentialData.sessionRQ
            )
            // A Result.Loading answer changes nothing, so bankLimitState stays at isLoading = true
            // from above.
            val result = bankLimitUseCase(payload)
            if (result is Result.Success) {
                bankLimitState.value = UiModel<Any?>(isLoading = false, data = result.data.bankListLimits)
                    .apply {
                        successEnabled = true
                    }
            } else if (result is Result.Error) {
                bankLimitState.value = UiModel<Any?>(isLoading = false, data = null, status = ErrorStatusMapper.map(result), errorMessage = result.exception.message)
                    .apply {
                        errorEnabled = true
                    }
            } else if (result is Result.Loading) {
                // Nothing to show while the request is still loading
            }
        }
    }

    /**
     * Suspends in the caller's coroutine rather than launching its own; type fills the same last
     * payload slot that generateKycLink fills with a bank id.
     */
    suspend fun submitKycRegistration( type: Int) {
        val mid = preferenceStorage.mid.first()
        val userId = preferenceStorage.userId.first()
        val payload = DmtKycPayload(
            dmtCredentialData.uic,
            mid,
            userId,
            dmtCredentialData.mobileNumber,
            dmtCredentialData.sessionRQ,
            type,
        )

        val result = kycBioUseCase(payload)
        if (result is Result.Success){
            successState.value = UiModel<Any?>(isLoading = false, data = result.data)
                .apply {
                    successEnabled = true
                }
            // The new model has no data, so on success any bank limit list held in bankLimitState
            // is dropped along with the loading flag.
            bankLimitState.value = UiModel(isLoading = false)
        } else if (result is Result.Error) {
            // The same error state is shown on both flows
            val errorModel = UiModel<Any?>(isLoading = false, data = null, status = ErrorStatusMapper.map(result), errorMessage = result.exception.message)
                .apply {
                    errorEnabled = true
                }
            // The same UiModel instance goes into both flows; a Result.Loading answer updates
            // neither flow.
            bankLimitState.value = errorModel
            successState.value = errorModel
        }
    }

    /**
     * A bank card's link: registers the remitter with a bank it is not registered with (the bank
     * answers with an OTP), else starts the remitter's e-KYC with that bank.
     */
    fun fetchDynamicInputs(limits: BankLimits) {
        // With no onboarding id the method returns before loading is set, so the state does not
        // change.
        val bankId = limits.maBankOnBoardingId ?: return
        // Loading is set synchronously, before the coroutine starts, so the screen sees it at
        // once.
        bankLimitState.value = UiModel(isLoading = true)
        viewModelScope.launch {
            // Only the exact string UNREGISTERED takes the register path; any other status, null
            // included, goes to the KYC branch, so a status of REGISTERED builds
            // OnKycPreRegisterLambda and invokes it.
            if (limits.bankRegisterStatus == "UNREGISTERED") {
                // The action is only constructed here with this view model and the bank id; unlike
                // the other branch, it is not invoked as a function.
                OnRegisterNowAction(this@DMTBankLimitViewModel, bankId)
            } else {
                OnKycPreRegisterLambda(this@DMTBankLimitViewModel, bankId)()
            }
        }
    }

    /** Asks the partner bank for its biometric e-KYC page; the screen opens it. */
    suspend fun generateKycLink(bankId: Int) {
        val payload = DmtKycPayload(
            dmtCredentialData.uic,
            preferenceStorage.mid.first(),
            preferenceStorage.userId.first(),
            dmtCredentialData.mobileNumber,
            dmtCredentialData.sessionRQ,
            bankId,
        )
        when (val result = kycBioUseCase(payload)) {
            is Result.Success -> {
                // On success, bankLimitState loses its loading flag and kycStatusState receives
                // the returned page address; on error, only bankLimitState changes and
                // kycStatusState keeps its previous value.
                bankLimitState.value = UiModel(isLoading = false)
                kycStatusState.value = UiModel<String>(isLoading = false, data = result.data).apply { successEnabled = true }
            }

            is Result.Error -> bankLimitState.value = UiModel<Any?>(
                isLoading = false, data = null, status = ErrorStatusMapper.map(result), errorMessage = result.exception.message
            ).apply { errorEnabled = true }

            else -> {}
        }
    }

    /** Sends the e-KYC details the bank asked for. */
    fun submitDynamicInputs(inputs: List<DynamicInput>) {
        // A new, empty LinkedHashMap is passed on each call, so no entries carry over from one
        // submission to the next, and its iteration follows insertion order.
        viewModelScope.launch { SubmitDynamicDataAction(inputs, this@DMTBankLimitViewModel, LinkedHashMap()) }
    }
}
