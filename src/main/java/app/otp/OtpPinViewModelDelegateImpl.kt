package app.otp

import android.os.CountDownTimer
import mapper.ErrorStatusMapper
import androidx.lifecycle.MutableLiveData
import api2.SessionPreferences
import app.cms.CMSOtpVerifyPayload as CmsOtpVerifyPayload
import app.cms.CmsOtpVerifyUseCase
import app.interceptor.StringUtils.setIfChanged
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import pin.PinOtpResendUseCase
import java.util.Locale

/**
 * Implementation of OTP ViewModel Delegate
 *
 * Verifies OTP codes, resends OTPs and runs the resend countdown.
 */
class OtpPinViewModelDelegateImpl(
    /**
     * CMS OTP verify. Success = Result.Success, Failure = Result.Error.
     */
    private val repository: CmsOtpVerifyUseCase,
    /**
     * OTP resend.
     */
    private val resendOtpUseCase: PinOtpResendUseCase,

    private val preferences: SessionPreferences
) : OtpPinViewModelDelegate {

    /**
     * UI state represents the current state of OTP verification
     */
    override val uiState = MutableStateFlow<UiModel<Any>>(UiModel(loading = false, data = Unit))
    override val timerText = MutableLiveData<String>()
    override val canResend = MutableLiveData<Boolean>().apply {
        // Resend stays disabled until a countdown has run to its end.
        value = false
    }
    private var countDownTimer: OtpCountDownTimer? = null

    override fun startTimer() {
        canResend.setIfChanged(false)
        countDownTimer?.cancel()
        countDownTimer = OtpCountDownTimer().apply { start() }
    }


    override suspend fun resendOtp(orderId: String) {
        // Show loading state
        uiState.value = UiModel<Any>(loading = true)
        // first() suspends until each preference flow emits, then uses only that one value. The
        // values become userId and mid, in that order.
        val userId = preferences.userId.first()
        val mid = preferences.mid.first()

        val params = Triple(userId, mid, orderId)
        // resendOtpUseCase takes the Triple by position (userId, mid, orderId). On success the data
        // pair starts with false to mark a resend; verifyOtp puts true there.
        when (val result = resendOtpUseCase(params)) {
            is Result.Success -> {
                // Success state with data
                uiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    loading = false,
                    data = Pair(false, result.data)
                ).also {
                    it.successEnabled = true
                }
            }
            is Result.Error -> {
                // Error state with message
                val status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR
                // Status is whatever ErrorStatusMapper.toStatus returns, or Status.ERROR when that is null. The
                // message may be null.
                uiState.value = UiModel<Any>(status = status, loading = false, message = result.exception.message).also {
                    it.errorEnabled = true
                }
            }
            is Result.Loading -> Unit
        }

        // The countdown restarts after success and after error alike, so resend is blocked for
        // another 30 seconds either way.
        canResend.setIfChanged(false)
        countDownTimer?.cancel()
        countDownTimer = OtpCountDownTimer().apply { start() }
    }

    /**
     * Verify OTP code
     */
    override suspend fun verifyOtp(otp: String, transactionId: String) {
        // Show loading state
        uiState.value = UiModel<Any>(loading = true)
        val userId = preferences.userId.first()
        val mid = preferences.mid.first()
        val payload = CmsOtpVerifyPayload(
            userId = userId,
            mid = mid,
            otp = otp,
            orderId = transactionId
        )

        // On success the data pair starts with true, which separates a verify result from a resend
        // result in the shared uiState.
        when (val result = repository(payload)) {
            is Result.Success<Any> -> {
                val fullResponse = result.data
                print(fullResponse)
                // Success state with data
                uiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    loading = false,
                    data = Pair(true, result.data)
                ).also {
                    it.successEnabled = true
                }
            }
            is Result.Error -> {
                // Error state with message
                val status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR
                uiState.value =
                    UiModel<Any>(status = status, loading = false, message = result.exception.message).also {
                        it.errorEnabled = true
                    }
            }
            is Result.Loading -> Unit
        }
    }

    /**
     * A 30-second countdown ticking once a second. With 25,400 ms left, onTick shows "00:25".
     * onFinish then re-enables resend.
     */
    private inner class OtpCountDownTimer : CountDownTimer(30000, 1000) {
        override fun onFinish() {

            canResend.setIfChanged(true)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: 59,500 ms gives 59 seconds. Since the countdown never
            // exceeds 30,000 ms, minutes is always 0 here.
            val seconds = (millisUntilFinished / 1000).toInt()
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60

            canResend.setIfChanged(false)
            timerText.value =
                "${String.format(Locale.US, "%02d", minutes)}:${
                    String.format(
                        Locale.US,
                        "%02d",
                        remainingSeconds
                    )
                }"
        }
    }
}
