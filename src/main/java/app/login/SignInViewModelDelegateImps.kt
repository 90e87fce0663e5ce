/*
 * Runs a login through the use case and publishes its outcome as UiModel values on a state flow,
 * saving session details to preferences. OTP and password-expiry errors are published as successes
 * carrying follow-up data. Other errors carry a mapped status and the message. A success saves the
 * session before the login data is published.
 */
package app.login

import mapper.ErrorStatusMapper
import com.renreren.model.LoginPayload
import com.renreren.model.UserCredentialsData
import com.renreren.shared.result.Action
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import api2.SessionPreferences
import app.login3.LoginUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class SignInViewModelDelegateImps(
    private val loginUseCase: LoginUseCase,
    private val preferences: SessionPreferences,
    private val scope: CoroutineScope
) : SignInViewModelDelegate {
    /**
     * Starts idle, not loading and with Unit data, before any login runs.
     */
    private val mutableUiState = MutableStateFlow(UiModel<Any>(loading = false, data = Unit))
    /**
     * Exposes the private mutable flow only as a StateFlow.
     */
    override val uiState: StateFlow<UiModel<Any>>
        get() = mutableUiState

    override suspend fun login(username: String, password: String) {
        // Published before suspending on the use case, so the UI sees loading while the request
        // runs.
        mutableUiState.value = UiModel<Any>(loading = true)
        // Both fields are trimmed, so " alice " is sent as "alice"; the third payload argument is
        // always null.
        val result = loginUseCase.invoke(
            LoginPayload(
                username = username.trim(),
                password = password.trim(),
                null,
            )
        )
        when (result) {
            is Result.Error -> {
                // The server wants the device verified by OTP before the login completes
                if (result.exception.status.action == Action.OTP_SEND) {
                    // Saves the error's device id and reports the OTP step as a success whose data
                    // is the error's additional data.
                    preferences.setDeviceId(result.exception.deviceId())
                    mutableUiState.value = UiModel<Any>(
                        status = Status.SUCCESS, loading = false, data = result.exception.getAdditionalData()
                    ).apply { isSuccessEnabled = true }
                }
                else if (result.exception.status.action == Action.PASSWORD_EXPIRY ) {
                    // Saves the username through setCountry and reports expiry as a success with
                    // Action.PASSWORD_EXPIRY as data.
                    preferences.setCountry(username)
                    mutableUiState.value = UiModel<Any>(
                        status = Status.SUCCESS, loading = false, data = Action.PASSWORD_EXPIRY
                    ).apply { isSuccessEnabled = true }
                }else if(ErrorStatusMapper.toStatus(result)==Status.CHANGE_PASSWORD){
                    // A mapped CHANGE_PASSWORD status is handled the same way as the
                    // PASSWORD_EXPIRY action above.
                    preferences.setCountry(username)
                    mutableUiState.value = UiModel<Any>(
                        status = Status.SUCCESS, loading = false, data = Action.PASSWORD_EXPIRY
                    ).apply { isSuccessEnabled = true }
                }else {
                    // Any other error keeps its mapped status, or Status.ERROR when mapping gives
                    // null, plus the exception message.
                    val status = ErrorStatusMapper.toStatus(result)
                    if (status != null) {
                        mutableUiState.value = UiModel<Any>(
                            status = status,
                            loading = false,
                            error = result.exception.message,
                        ).apply { isErrorEnabled = true }
                    } else {
                        mutableUiState.value = UiModel<Any>(
                            status = Status.ERROR,
                            loading = false,
                            error = result.exception.message,
                        ).apply { isErrorEnabled = true }

                    }
                }
            }

            is Result.Success -> {
                // Session details are all written before the success model is published below.
                preferences.setUserId(result.data.userId)
                preferences.setTheme(result.data.merName)
                preferences.setMobileNumber(result.data.mobile)
                preferences.setMaUserId(result.data.mid)

                preferences.setLoginState(true)

                preferences.setToken(result.data.token)
                preferences.setUserType(result.data.userType)
                // An expired PIN also lets the user set a new one
                result.data.allowNewPin = result.data.allowNewPin || result.data.pinExpired
                // With allowNewPin false and pinExpired true, the published login data carries
                // allowNewPin true.
                mutableUiState.value =
                    UiModel<Any>(status = Status.SUCCESS, loading = false, data = result.data)
                        .apply { isSuccessEnabled = true }

            }
            // Nothing is published here, so the loading model set at the start stays.
            Result.Loading -> Unit
        }
    }

    override suspend fun clearSession() {
        preferences.clearSession()
    }
}
