/*
 * Runs the DMT customer login through a use case and publishes the outcome on loginState as a
 * UiModel. On success it keeps the OTP verification data, the credential data and the beneficiary
 * flag for later screens. customerLogin suspends, so the caller owns the coroutine. phoneNumber
 * must be set first, because it is copied into both stored models.
 */
package com.renreren.mahaepay_aeps.ui.dmt.login

import androidx.lifecycle.ViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtLoginVerifyOtpUiModel
import com.renreren.model.DmtLoginPayload
import com.renreren.shared.domain.dmt.login.DmtLoginUseCase
import com.renreren.shared.domain.dmt.login.PreCustomerLoginUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import mapper.ErrorStatusMapper
import api2.SessionPreferences

@HiltViewModel
class DMTLoginViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val loginUseCase: DmtLoginUseCase,
    val preCustomerLoginUseCase: PreCustomerLoginUseCase,

    ) : ViewModel() {

    /**
     * Moves from not loading, to loading when customerLogin starts, then to a success or error
     * model.
     */
    val loginState = MutableStateFlow(UiModel<Any?>(isLoading = false))

    val otpState = MutableStateFlow(UiModel<List<DynamicInput>>(isLoading = false))

    /**
     * Not sent in the payload; it is only copied into verifyOtpData and dmtCommonData when a login
     * succeeds.
     */
    var phoneNumber: String = ""

    var verifyOtpData: DmtLoginVerifyOtpUiModel? = null

    // Set by a successful login; read when navigating to the dashboard.
    lateinit var dmtCommonData: DmtCredentialData

    var beneExists: Boolean = false

    /**
     * Sets loading first, then awaits the use case and replaces the state once with the result.
     */
    suspend fun customerLogin(payload: DmtLoginPayload) {
        loginState.value = UiModel(isLoading = true)

        // Any Result other than Success or Error falls into the empty branch and leaves loginState
        // at loading.
        when (val result = loginUseCase(payload)) {
            is Result.Success -> {
                verifyOtpData = DmtLoginVerifyOtpUiModel(
                    mobileNumber = phoneNumber,
                    sessionRQ = result.data.sessionRQ,
                    orderId = result.data.orderid,
                )

                // The flag and dmtCommonData are assigned before loginState changes, so anything
                // that reacts to the success state already sees them filled.
                beneExists = result.data.beneExists
                dmtCommonData = DmtCredentialData(
                    sessionRQ = result.data.sessionRQ,
                    uic = result.data.uic,
                    mobileNumber = phoneNumber,
                    remitterName = result.data.remitterName,
                    kycStatus = result.data.kycStatus
                )

                val successModel = UiModel<Any?>(isLoading = false, successResponse = result.data)
                // The flag is set after construction, on the model that is then published.
                successModel.successEnabled = true
                loginState.value = successModel
            }

            is Result.Error -> {
                // ErrorStatusMapper turns the error into a status, and the exception message is
                // carried as the text. successResponse is an empty string rather than null.
                val errorModel =
                    UiModel<Any?>(
                        ErrorStatusMapper.map(result),
                        false,
                        errorMessage = result.exception.message,
                        successResponse = ""
                    )
                errorModel.errorEnabled = true
                loginState.value = errorModel

            }

            else -> {}
        }
    }

}
