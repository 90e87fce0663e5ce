/*
 * Manages the OTP flow for a customer operation. requestOtp sends the session userId and mid to
 * the request use case, stores the returned request and transaction numbers, and restarts the
 * countdown. performOperation then sends the OTP with those numbers to the verify use case. Every
 * outcome is published on uiState as a loading, success or error UiModel, while the timer drives
 * isOtpValid and writes the remaining time into errorMessage. performOperation depends on an
 * earlier successful requestOtp; without one it emits an error and skips the use case.
 */
package app.taltazo.otp

import mapper.ErrorStatusMapper
import androidx.lifecycle.MutableLiveData
import api2.SessionPreferences
import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.model.CommonPairPayload
import com.renreren.model.CommonTriplePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import valmebex.TaltazoOtpVerifyUseCase
import valmebex.TaltazoRequestOtpUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal class TaltazoOtpDelegate(
    private val verifyUseCase: TaltazoOtpVerifyUseCase,
    private val resendUseCase: TaltazoRequestOtpUseCase,
    private val otpSessionSource: SessionPreferences
) : TaltazoOtpSource {

    /**
     * Starts idle with Unit as success data, so observers see a non-loading state before any call.
     */
    override val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, successData = Unit))
    override val errorMessage = MutableLiveData<String>()
    /**
     * Starts false, so the OTP counts as not yet valid until a countdown finishes.
     */
    override val isOtpValid = MutableLiveData<Boolean>().apply { setValue(false) }

    /**
     * Only a successful requestOtp sets these numbers, and a failed request leaves the previous
     * values in place.
     */
    private var requestNumber: String? = null
    private var transactionNumber: String? = null
    /**
     * The old timer is always cancelled before a new one is assigned, so only one countdown writes
     * to the LiveData at a time.
     */
    private var countdownTimer: OtpCountdownTimer? = null

    override fun reset() {

        StringUtils.setIfChanged(isOtpValid, false)

        countdownTimer?.cancel()
        countdownTimer = OtpCountdownTimer(this).apply { start() }
    }


    override suspend fun requestOtp(
        mobileNumber: String,
        jitAuthType: Int
    ) {

        // Replaces the whole model, so earlier status and data are dropped while the call runs.
        uiState.value = UiModel(
            isLoading = true
        )

        val result = resendUseCase(
            CommonPairPayload(
                otpSessionSource.userId.first(),
                otpSessionSource.mid.first(),
                mobileNumber,
                jitAuthType
            )
        )

        if (result is Result.Success) {

            requestNumber = result.data.requestNumber
            transactionNumber = result.data.transactionNumber

            uiState.value = UiModel<Any>(
                status = Status.SUCCESS,
                isLoading = false,
                successData = result.data.message
            ).apply { successEnabled = true }

        } else if (result is Result.Error) {

            // Uses Status.ERROR when ErrorStatusMapper.toStatus returns null.
            uiState.value = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                isLoading = false,
                errorMessage = result.exception.message
            ).apply { errorEnabled = true }
        }

        // Runs after both success and error, so the countdown restarts even when the request
        // failed.
        StringUtils.setIfChanged(isOtpValid, false)
        countdownTimer?.cancel()
        countdownTimer = OtpCountdownTimer(this).apply { start() }

    }

    override suspend fun performOperation(
        otp: String,
        customerNumber: String,
        jitAuthType: Int,
        operation: TaltazoCustomerOperation
    ) {

        // Guards against verifying before any OTP request has stored both numbers.
        if (transactionNumber.isNullOrEmpty() || requestNumber.isNullOrEmpty()) {

            uiState.value = UiModel<Any>(
                status = Status.ERROR,
                isLoading = false,
                errorMessage = "Something went wrong"
            ).apply { errorEnabled = true }
            return
        }

        uiState.value = UiModel(
            isLoading = true
        )

        val result = verifyUseCase(
            CommonTriplePayload(
                otpSessionSource.userId.first(),
                otpSessionSource.mid.first(),
                otp,
                transactionNumber ?: "",
                requestNumber ?: ""
            )
        )

        if (result is Result.Success) {

            System.out.print(result.data)

            // The success payload carries the customer number, both stored numbers, jitAuthType
            // and the operation so the next step can continue the transaction.
            uiState.value = UiModel<Any>(
                status = Status.SUCCESS,
                isLoading = false,
                successData = TaltazoDataPayload(
                    customerNumber, transactionNumber ?: "",
                    requestNumber ?: "", jitAuthType, operation
                )
            ).apply { successEnabled = true }

        } else if (result is Result.Error) {

            // The error status falls back to Status.ERROR the same way as in requestOtp.
            uiState.value = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                isLoading = false,
                errorMessage = result.exception.message
            ).apply { errorEnabled = true }
        }

    }


}
