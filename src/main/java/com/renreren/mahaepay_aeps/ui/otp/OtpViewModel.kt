/*
 * Runs the OTP screen's network steps and its resend countdown, and publishes each outcome through
 * uiState. Callers first fill in the payload field that an operation reads, such as otpRequest or
 * refundPayload, then call that operation. The operation sets a loading model, calls a use case in
 * viewModelScope, and replaces the model with a success or error model. A 30-second CountDownTimer
 * starts when the view model is built and again after a successful resend. It drives timerText and
 * timerFinished, which the screen can use to enable resending.
 */
package com.renreren.mahaepay_aeps.ui.otp

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cashwithdrawal.CWLAddBankPayload as AddBankPayload
import cashwithdrawal.CashWithdrawalPayload
import cashwithdrawal.CashWithdrawalVerifyUseCase
import cashwithdrawal.CWLAddBankUseCase
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtAddBeneficiaryVerifyUiModel
import com.renreren.model.AddBeneficiaryPayload
import com.renreren.model.CommonResponse
import com.renreren.model.CommonResult
import com.renreren.model.DmtCommonTriplePayload
import com.renreren.model.DmtLoginVerifyOtpPayload
import com.renreren.model.DmtRefundCommonPayload
import com.renreren.model.VerifyOtherBankOtpPayload
import com.renreren.shared.domain.dmt.addBeneficiary.AddBeneficiaryResendOtpUseCase
import com.renreren.shared.domain.dmt.addBeneficiary.ConfirmVerifiedBeneficiaryUseCase
import com.renreren.shared.domain.dmt.addBeneficiary.DmtVerifyBeneficiaryOtpUseCase
import com.renreren.shared.domain.dmt.deleteBeneficiary.ResentOtpDeleteBeneficiaryUseCase
import com.renreren.shared.domain.dmt.deleteBeneficiary.VerifyDeleteBeneficiaryUseCase
import com.renreren.shared.domain.dmt.otp.DmtLoginResendOtpUseCase
import com.renreren.shared.domain.dmt.otp.DmtLoginVerifyOtpUseCase
import com.renreren.shared.domain.dmt.refund.RefundSendOtpUseCase
import com.renreren.shared.domain.dmt.registerOtherBank.ResentOtpRegisterOtherBankUseCase
import com.renreren.shared.domain.dmt.registerOtherBank.VerifyOtherBankOtpUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import credit2.ApproveRejectCreditRequestPayload
import credit2.ApproveRejectCreditRequestUseCase
import credit2.RequestCreditResendOtpUseCase
import app.interceptor.StringUtils.setIfChanged as updateValue
import domain.gold.login.GoldResendOtpUseCase
import domain.gold.login.GoldVerifyOtpUseCase
import app.hilt.StatusViewModel
import api2.SessionPreferences
import intra.transfer.IntraTransferResendOtpUseCase
import intra.transfer.IntraTransferVerifyOtpUseCase
import intra.transfer.IntraVerifyPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper
import app.transaction.CreditReversePayLoad as CreditReversePayload
import app.transaction.CreditReverseVerifyOtpUseCase
import app.transaction.ResendReverseCreditOtpUseCase
import java.util.Locale

class OtpViewModel(
    val preferenceStorage: SessionPreferences,
    val sendOtpUseCase: CWLAddBankUseCase,
    val otpRepository: CashWithdrawalVerifyUseCase,
    val otpStateHolder: GoldVerifyOtpUseCase,
    val otpNavigator: GoldResendOtpUseCase,
    val dmtLoginVerifyOtpUseCase: DmtLoginVerifyOtpUseCase,
    val dmtLoginResendOtpUseCase: DmtLoginResendOtpUseCase,
    val verifyOtherBankOtpUseCase: VerifyOtherBankOtpUseCase,
    val resentOtpRegisterOtherBankUseCase: ResentOtpRegisterOtherBankUseCase,
    val dmtVerifyBeneficiaryOtpUseCase: DmtVerifyBeneficiaryOtpUseCase,
    val addBeneficiaryResendOtpUseCase: AddBeneficiaryResendOtpUseCase,
    val confirmVerifiedBeneficiaryUseCase: ConfirmVerifiedBeneficiaryUseCase,
    val refundSendOtpUseCase: RefundSendOtpUseCase,
    val verifyDeleteBeneficiaryUseCase: VerifyDeleteBeneficiaryUseCase,
    val resentOtpDeleteBeneficiaryUseCase: ResentOtpDeleteBeneficiaryUseCase,
    val deleteBeneficiaryRepository: ResendReverseCreditOtpUseCase,
    val refundRepository: CreditReverseVerifyOtpUseCase,
    val registerBankRepository: IntraTransferResendOtpUseCase,
    val beneficiaryRepository: IntraTransferVerifyOtpUseCase,
    val goldOtpRepository: RequestCreditResendOtpUseCase,
    val goldOtpStatusRepository: ApproveRejectCreditRequestUseCase
) : StatusViewModel() {

    /**
     * Compared only against "RESEND" in executeLoginOtp. Any other value, including the default,
     * verifies without restarting the countdown.
     */
    var otpAction: String = ""
    var loginVerifyPayload: DmtLoginVerifyOtpPayload? = null
    var otpMessageMapper: ApproveRejectCreditRequestPayload? = null
    var otherBankVerifyPayload: VerifyOtherBankOtpPayload? = null
    var addBeneficiaryPayload: AddBeneficiaryPayload? = null
    var beneficiaryTriple: DmtCommonTriplePayload<String, String, String>? = null
    var refundPayload: DmtRefundCommonPayload? = null
    var otpSession: CashWithdrawalPayload? = null
    var otpRequest: AddBankPayload? = null
    var otpReference: String? = null
    var otpAnalytics: CreditReversePayload? = null
    var otpTracker: IntraVerifyPayload? = null
    /**
     * Starts as a non-loading model. Each operation replaces it first with loading = true and then
     * with a SUCCESS model that has successEnabled set, or an error model that has errorEnabled
     * set.
     */
    val uiState = MutableStateFlow<UiModel<*>>(UiModel<String>(loading = false))
    var otpType = -1
    /**
     * Starts false and becomes true only in the timer's onFinish. It is reset to false whenever a
     * countdown starts or ticks.
     */
    val timerFinished = MutableLiveData<Boolean>().apply { value = false }
    val timerText = MutableLiveData<String>()
    /**
     * Holds the running countdown so that starting a new one can cancel it, which keeps two timers
     * from writing timerText at once.
     */
    private var resendTimer: CountDownTimer? = null

    init {
        // The first countdown begins as soon as the view model exists, before any OTP request has
        // been made.
        startResendTimer()
    }

    fun verifyLoginOtp() {
        // Loading is published synchronously, before the coroutine starts, so the screen shows
        // progress right away.
        uiState.value = UiModel<Any?>(loading = true)
        viewModelScope.launch {
            executeLoginOtp()
        }
    }

    suspend fun executeLoginOtp() {
        // No request payload means no call. Because otpRequest is a mutable property, the !! below
        // reads it again after this check.
        if (otpRequest == null) return
        val state = sendOtpUseCase(otpRequest!!)
        if (state is Result.Success<*>) {
            // The countdown restarts only when a resend succeeds. A failed resend leaves the
            // current timer running.
            if (otpAction == "RESEND")
                startResendTimer()
            // The success payload is cast to CommonResponse and only its message is shown. A
            // result of any other type would throw a ClassCastException here.
            uiState.value = UiModel(
                Status.SUCCESS, false, data = (state.data as CommonResponse).message
            ).apply {
                // The entered code is cleared on the request after both success and failure, so
                // the next submission does not resend a stale OTP.
                otpRequest?.otp = ""
                successEnabled = true
            }
        } else if (state is Result.Error) {
            // ErrorStatusMapper chooses the error status from the failed Result, and the exception
            // message becomes the text shown to the user.
            uiState.value = UiModel(
                ErrorStatusMapper.map(state),
                false,
                message = state.exception.message,
                data = null
            ).apply {
                otpRequest?.otp = ""
                errorEnabled = true
            }
        }
    }

    fun resendLoginOtp() {
        uiState.value = UiModel<Any?>(loading = true)
        viewModelScope.launch {
        }
    }

    // Counts down 30 seconds before a resend is allowed, publishing the remaining time as mm:ss
    fun startResendTimer() {
        // The finished flag is lowered before the old timer is cancelled, so the resend control
        // turns off right away.
        timerFinished.updateValue(false)
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: millisUntilFinished = 29400 gives 29 seconds, which is 0 minutes and 29
                // seconds, so "00:29" is shown.
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                timerFinished.updateValue(false)
                // Locale.US keeps the digits ASCII and zero-padded whatever the device locale is.
                timerText.value =
                    "${String.format(Locale.US, "%02d", minutes)}:${
                        String.format(
                            Locale.US, "%02d", seconds
                        )
                    }"
            }

            override fun onFinish() {
                timerFinished.updateValue(true)
            }
        }.start()
    }

    fun refundApi(otp: String?) {
        uiState.value = UiModel<Any?>(loading = true)
        viewModelScope.launch {
            if (refundPayload == null) return@launch
            // The OTP decides the action. Null or "" sends "RESEND" to request a new code, while a
            // value such as "123456" sends "VERIFY" with that code.
            refundPayload?.action = if (otp.isNullOrEmpty()) "RESEND" else "VERIFY"
            refundPayload?.otp = otp
            refundSendOtpUseCase(refundPayload!!).run {
                if (this is Result.Success<*>) {
                    // Only a successful resend restarts the countdown. A successful verify does
                    // not touch the timer.
                    if (otp.isNullOrEmpty()) startResendTimer()
                    uiState.value = UiModel<Any?>(
                        Status.SUCCESS, false, data = (data as CommonResult<*>).message
                    ).apply {
                        successEnabled = true
                    }
                } else if (this is Result.Error) {
                    uiState.value = UiModel(
                        ErrorStatusMapper.map(this),
                        false,
                        message = exception.message,
                        data = null
                    ).apply {
                        errorEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Builds the add-beneficiary payload from the verify response and the stored session values.
     */
    fun updateDmtAddBeneficiaryVerifyOtpPayload(addBeneficiaryResponse: DmtAddBeneficiaryVerifyUiModel) {
        viewModelScope.launch {
            // The payload is assigned only after the coroutine has read the first value of both
            // preference flows. Code that reads addBeneficiaryPayload right after calling this
            // method may still see the earlier value.
            addBeneficiaryPayload = AddBeneficiaryPayload(
                preferenceStorage.mid.first(),
                preferenceStorage.userId.first(),
                addBeneficiaryResponse.beneficiaryName,
                addBeneficiaryResponse.maBankMasterId,
                addBeneficiaryResponse.accountNumber,
                mobileNumber = addBeneficiaryResponse.mobileNumber,
                addBeneficiaryResponse.ifscCode,
                uic = addBeneficiaryResponse.uic,
                relationship = addBeneficiaryResponse.relationship,
                bankVerify = addBeneficiaryResponse.bankVerify,
                maBankVerificationId = addBeneficiaryResponse.maBankVerificationId,
                aggregatorOrderId = addBeneficiaryResponse.aggregatorOrderId,
                sessionRQ = addBeneficiaryResponse.sessionRQ,
                beneMobileNumber = addBeneficiaryResponse.beneMobileNumber,
                maBeneficiariesId = addBeneficiaryResponse.maBeneficiariesId,
                addBeneficiaryResponse.orderid,
                maBeneVerificationId = addBeneficiaryResponse.maBeneVerificationId
            )
        }
    }
}
