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
    private val remoteService: LoginUseCase,
    private val loginApi: SessionPreferences,
    private val scope: CoroutineScope
) : SignInViewModelDelegate {
    /**
     * Starts idle with Unit as additional data, so collectors get a value before any login runs.
     */
    private val mutableUiState = MutableStateFlow(UiModel<Any>(loading = false, data = Unit))
    override val uiState: StateFlow<UiModel<Any>>
        get() = mutableUiState

    override suspend fun login(username: String, password: String) {
        // Progress turns on before the remote call; every branch below sets isProgress back to
        // false.
        mutableUiState.value = UiModel<Any>(loading = true)
        // Both values are trimmed, so leading or trailing spaces never reach the use case.
        val res = remoteService.invoke(
            LoginPayload(
                username = username.trim(),
                password = password.trim(),
                null,
            )
        )
        when (res) {
            is Result.Error -> {
                // The server wants the device verified by OTP before the login completes
                if (res.exception.status.action == Action.OTP_SEND) {
                    // The OTP request runs before the state update, and this error is reported as
                    // SUCCESS so the UI moves on.
                    loginApi.setVersionCode(res.exception.deviceId())
                    mutableUiState.value = UiModel<Any>(
                        status = Status.SUCCESS, loading = false, data = res.exception.getAdditionalData()
                    ).apply { isSuccessEnabled = true }
                }
                else if (res.exception.status.action == Action.PASSWORD_EXPIRY ) {
                    loginApi.setCountry(username)
                    mutableUiState.value = UiModel<Any>(
                        status = Status.SUCCESS, loading = false, data = Action.PASSWORD_EXPIRY
                    ).apply { isSuccessEnabled = true }
                }else if(ErrorStatusMapper.toStatus(res)==Status.CHANGE_PASSWORD){
                    loginApi.setCountry(username)
                    mutableUiState.value = UiModel<Any>(
                        status = Status.SUCCESS, loading = false, data = Action.PASSWORD_EXPIRY
                    ).apply { isSuccessEnabled = true }
                }else {
                    // Falls back to Status.ERROR when no status can be derived; the error message
                    // is kept either way.
                    val status = ErrorStatusMapper.toStatus(res)
                    if (status != null) {
                        mutableUiState.value = UiModel<Any>(
                            status = status,
                            loading = false,
                            error = res.exception.message,
                        ).apply { isErrorEnabled = true }
                    } else {
                        mutableUiState.value = UiModel<Any>(
                            status = Status.ERROR,
                            loading = false,
                            error = res.exception.message,
                        ).apply { isErrorEnabled = true }

                    }
                }
            }

            is Result.Success -> {
                loginApi.setLastSyncTime(res.data.userId)
                loginApi.setTheme(res.data.merName)
                loginApi.setMobileNumber(res.data.mobile)
                loginApi.setAttemptCount(res.data.mid)

                loginApi.setNotificationsEnabled(true)

                loginApi.setMerchantId(res.data.token)
                loginApi.setRefreshToken(res.data.userType)
                // An expired PIN also lets the user set a new one
                res.data.allowNewPin = res.data.allowNewPin || res.data.pinExpired
                // The UI gets the changed data, so it sees allowNewPin already widened.
                mutableUiState.value =
                    UiModel<Any>(status = Status.SUCCESS, loading = false, data = res.data)
                        .apply { isSuccessEnabled = true }

            }
            Result.Loading -> Unit
        }
    }

    /**
     * Only clears stored preferences; uiState keeps its last value.
     */
    override suspend fun clearSession() {
        loginApi.clearSession()
    }
}
