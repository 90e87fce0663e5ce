package app.pin

import androidx.lifecycle.w_2
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow as b1_2

interface PinActions {
    val uiState: b1_2<UiModel<Any>>

    fun resetState()

    /**
     * Both methods suspend, so callers must run them from a coroutine.
     */
    suspend fun verifyOtp(otp: String)

    suspend fun submitSecurityAnswers(
        firstAnswer: String, secondAnswer: String, thirdAnswer: String, fourthAnswer: String,
    )

    val loadingState: w_2<Boolean>

    val errorMessage: w_2<String>
}
