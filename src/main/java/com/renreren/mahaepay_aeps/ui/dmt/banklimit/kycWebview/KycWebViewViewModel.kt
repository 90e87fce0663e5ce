/*
 * Holds the KYC web view state and checks the bio-KYC status. checkKycBioStatus combines the
 * stored mid and user ID with the credential data the fragment supplies, calls the use case, and
 * publishes the outcome through uiState. The fragment must set dmtCredentialData before any check
 * runs.
 */
package com.renreren.mahaepay_aeps.ui.dmt.banklimit.kycWebview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.model.CheckKycBioStatus
import com.renreren.model.DmtKycPayload
import com.renreren.shared.domain.dmt.registerOtherBank.kyc.KycBioStatusUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class KycWebViewViewModel(
    private val preferenceStorage: SessionPreferences,
    private val kycBioStatusUseCase: KycBioStatusUseCase
) : ViewModel() {

    val url = MutableStateFlow("")
    lateinit var dmtCredentialData: DmtCredentialData
    /**
     * Starts true and is cleared only when a check reports SUCCESS; nothing in this class sets it
     * back to true.
     */
    var kycPending = true
    val uiState: MutableStateFlow<UiModel<CheckKycBioStatus?>> = MutableStateFlow(UiModel(null, false))
    /**
     * Each call takes only the first value emitted by the mid and user ID preference flows, so it
     * suspends until both have produced one.
     */
    suspend fun checkKycBioStatus() {
        val mid = preferenceStorage.mid.first()
        val userId = preferenceStorage.userId.first()
        val uic = dmtCredentialData.uic
        val mobileNumber = dmtCredentialData.mobileNumber
        val sessionRQ = dmtCredentialData.sessionRQ
        val maBankOnBoardingId = dmtCredentialData.maBankOnBoardingId
        when (
            val result = kycBioStatusUseCase(
                DmtKycPayload(
                    uic = uic,
                    mid = mid,
                    userId = userId,
                    mobileNumber = mobileNumber,
                    sessionRQ = sessionRQ,
                    maBankOnBoardingId = maBankOnBoardingId
                )
            )
        ) {
            is Result.Success -> {
                // The match is exact, so a success whose kycStatus is, for example, "PENDING" or
                // "success" leaves both uiState and kycPending unchanged.
                if (result.data.kycStatus == "SUCCESS") {
                    kycPending = false
                    uiState.value = UiModel<CheckKycBioStatus?>(
                        null,
                        false,
                        data = result.data,
                    ).apply { successEnabled = true }
                }
            }

            is Result.Error -> {
                // An error replaces any earlier state, including a previous success, with the
                // mapped error status and the exception message, and it clears data.
                uiState.value = UiModel<CheckKycBioStatus?>(
                    ErrorStatusMapper.map(result),
                    false,
                    message = result.exception.message,
                    data = null
                ).apply { errorEnabled = true }
            }

            else -> Unit
        }
    }
}
