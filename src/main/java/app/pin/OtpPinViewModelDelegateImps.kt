/*
 * Runs the OTP step of a PIN change, either requesting a fresh OTP or verifying the OTP with the
 * new PIN and a security answer. Each suspend call sets a loading model, reads user id and mid
 * from session preferences and calls its use case. It then replaces the model with a success or
 * error result. A 30-second countdown holds the resend flag false and writes an mm:ss text each
 * second, setting the flag true only when it finishes.
 */
package app.pin

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import api2.SessionPreferences
import com.renreren.model.pin.Verify
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import pin.PinOtpResendUseCase
import pin.PinVerifyUseCase
import app.interceptor.StringUtils.setIfChanged
import mapper.ErrorStatusMapper

class OtpPinViewModelDelegateImps(
    val pinVerifyUseCase: PinVerifyUseCase,
    val otpRepository: PinOtpResendUseCase,
    val preferences: SessionPreferences
) : PinActions {

    /**
     * Starts idle with Unit data. Every request replaces the whole model, so fields from an
     * earlier result never carry over.
     */
    private val mutableUiState: MutableStateFlow<UiModel<Any>> =
        MutableStateFlow(UiModel(loading = false, data = Unit))

    /**
     * Starts false, so resending stays blocked until a countdown finishes.
     */
    private val resendEnabled = MutableLiveData<Boolean>().apply { value = false }
    private val timerText = MutableLiveData<String>()
    private var resendTimer: ResendTimer? = null
    override val uiState: StateFlow<UiModel<Any>> get() = mutableUiState

    /**
     * loadingState and errorMessage hand out the resend flag and the countdown text themselves, so
     * observers see each timer update directly.
     */
    override val loadingState: MutableLiveData<Boolean> get() = resendEnabled
    override val errorMessage: MutableLiveData<String> get() = timerText

    /**
     * Cancelling before creating a new timer keeps only one countdown running, so an older timer
     * cannot set the flag true early.
     */
    override fun reset() {
        resendEnabled.setIfChanged(false)
        resendTimer?.cancel()
        resendTimer = ResendTimer().apply { start() }
    }

    override suspend fun resendOtp(orderId: String) {
        mutableUiState.value = UiModel(loading = true)
        // A Result.Loading outcome leaves the model at loading = true, because no branch replaces
        // it.
        when (
            val result = otpRepository.invoke(
                Triple(
                    preferences.userId.first(),
                    preferences.mid.first(),
                    orderId,
                )
            )
        ) {
            is Result.Success -> {
                // The false in the pair marks a resend result, while verifyOtp uses true, so one
                // observer can tell the two successes apart.
                mutableUiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    loading = false,
                    data = Pair(false, result.data),
                ).apply { isSuccessEnabled = true }
            }

            is Result.Error -> {
                mutableUiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    loading = false,
                    error = result.exception.message,
                ).apply { isErrorEnabled = true }
            }
            is Result.Loading -> Unit
        }
        // The countdown restarts after every request, whatever its outcome, errors included.
        resendEnabled.setIfChanged(false)
        resendTimer?.cancel()
        resendTimer = ResendTimer().apply { start() }
    }

    override suspend fun verifyOtp(
        otp: String,
        orderId: String,
        securityAnswer: String,
        newPin: String
    ) {
        mutableUiState.value = UiModel(loading = true)
        when (
            val result = pinVerifyUseCase.invoke(
                Verify(preferences.userId.first(),
                preferences
                    .mid.first(), newPin,otp,orderId,securityAnswer)
            )
        ) {
            is Result.Success -> {
                print(
                    result.data
                )
                mutableUiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    loading = false,
                    data = Pair(true, result.data),
                ).apply { isSuccessEnabled = true }
            }
            is Result.Error -> {
                mutableUiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    loading = false,
                    error = result.exception.message,
                ).apply { isErrorEnabled = true }
            }
            is Result.Loading -> Unit
        }
    }

    inner class ResendTimer : CountDownTimer(30_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 29,500 ms left gives 29 s, which is 0 minutes and 29
            // seconds, shown as 00:29.
            val seconds = (millisUntilFinished / 1000).toInt()
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60

            resendEnabled.setIfChanged(false)
            // Locale.US keeps the digits ASCII whatever the device locale.
            timerText.value = "${
                String.format(Locale.US, "%02d", minutes)
            }:${
                String.format(Locale.US, "%02d", remainingSeconds)
            }"
        }

        /**
         * Runs once after 30 s and is the only place the resend flag becomes true.
         */
        override fun onFinish() {
            resendEnabled.setIfChanged(true)
        }
    }
}
