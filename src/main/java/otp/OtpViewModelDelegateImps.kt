/*
 * Runs OTP verification and resend through two use cases, reporting progress through uiState and
 * the resend countdown through two LiveData values. Each call first publishes a loading model,
 * then replaces it with a success or error model. A Result that is neither leaves the loading
 * model in place. A successful verify writes the returned credentials into the session preferences
 * before announcing success. clearError and resendOtp both cancel any running timer and start a
 * fresh 30 second one, so only one countdown ticks at a time and resendEnabled stays false until
 * it finishes.
 */
package otp

import android.os.CountDownTimer
import mapper.ErrorStatusMapper
import androidx.lifecycle.MutableLiveData
import api2.SessionPreferences
import app.login3.OtpResendUseCase
import app.login3.OtpVerifyUseCase
import com.renreren.model.UserCredentialsData
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import app.interceptor.StringUtils.setIfChanged
import java.util.Locale

class OtpViewModelDelegateImps(
    private val verifier: OtpVerifyUseCase,
    private val sender: OtpResendUseCase,
    private val repository: SessionPreferences
) : OtpRepository {

    /**
     * Starts as a non-loading model with Unit data, so collectors see an idle state before any
     * call.
     */
    override val uiState = MutableStateFlow(UiModel<Any>(loading = false, data = Unit))
    private val timerText = MutableLiveData<String>()
    override val resendEnabled = MutableLiveData<Boolean>().apply { value = false }
    private var countDownTimer: OtpCountDownTimer? = null

    /**
     * Cancelling the old timer first stops its onFinish from later setting resendEnabled to true
     * while the new countdown runs.
     */
    override fun clearError() {
        resendEnabled.setIfChanged(false)
        countDownTimer?.cancel()
        countDownTimer = OtpCountDownTimer().apply { start() }
    }

    // Counts down the 30 second wait before the OTP can be resent, publishing the remaining time as mm:ss
    inner class OtpCountDownTimer : CountDownTimer(30000, 1000) {
        override fun onFinish() {
            resendEnabled.setIfChanged(true)
        }

        /**
         * Integer division truncates, so 29500 ms gives 29 seconds, shown as "00:29".
         */
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            val minutesLeft = seconds / 60
            val secondsLeft = seconds % 60
            resendEnabled.setIfChanged(false)
            timerText.setValue(
                String.format(Locale.US, "%02d", minutesLeft)
                        + ":" + String.format(Locale.US, "%02d", secondsLeft)
            )
        }
    }

    /**
     * Returns the same LiveData the countdown writes, so observers of maskedMobile receive the
     * mm:ss text.
     */
    override val maskedMobile: MutableLiveData<String> get() = timerText

    override suspend fun verifyOtp(mobile: String, otp: String) {

        uiState.value = UiModel<Any>(loading = true)
        // first() suspends until the device id flow emits, then uses that single value.
        val result = verifier(
            Triple(mobile, otp, repository.deviceId.first())
        )
        if (result !is Result.Success) {
            if (result is Result.Error) {
                val errorModel = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                    loading = false,
                    error = result.exception.message
                )
                errorModel.isErrorEnabled = true
                uiState.value = errorModel
            }
            return
        }
        // The cast expects the success payload to be UserCredentialsData; any other type throws
        // ClassCastException after uiState was left loading.
        val userCredentials = result.data as UserCredentialsData
        // Persist the session details of the logged-in user
        repository.setUserId(userCredentials.userId)
        repository.setTheme(userCredentials.merName)
        repository.setMobileNumber(userCredentials.mobile)
        repository.setMaUserId(userCredentials.mid)
        repository.setLoginState(true)
        repository.setToken(userCredentials.token)
        repository.setUserType(userCredentials.userType)

        // An expired PIN also allows setting a new one
        userCredentials.allowNewPin = userCredentials.allowNewPin || userCredentials.pinExpired
        val successModel = UiModel<Any>(
            status = Status.SUCCESS,
            loading = false,
            data = userCredentials
        )
        // The flag is set before the model is published, so collectors never see the success model
        // without it.
        successModel.isSuccessEnabled = true
        uiState.value = successModel
    }


    override suspend fun resendOtp(mobile: String) {
        uiState.value = UiModel<Any>(loading = true)
        val responseDto = sender(mobile)
        if (responseDto is Result.Success) {
            uiState.value = UiModel<Any>(
                status = Status.SUCCESS,
                loading = false,
                data = responseDto.data
            )
        } else if (responseDto is Result.Error) {
            val errorModel = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(responseDto) ?: Status.ERROR,
                loading = false,
                error = responseDto.exception.message
            )
            errorModel.isErrorEnabled = true
            uiState.value = errorModel
        }
        // The countdown restarts whatever the outcome, so a failed resend also waits 30 seconds.
        resendEnabled.setIfChanged(false)
        countDownTimer?.cancel()
        countDownTimer = OtpCountDownTimer().apply { start() }

    }
}
