/*
 * Runs the two change-password requests and turns each outcome into one shared UI state that
 * callers can only read. Each flow first publishes a loading state, then calls its use case and
 * replaces the state with a success model flagged isSuccessEnabled, or with an error model flagged
 * isErrorEnabled that carries the mapped status and the exception message. The start-up flow trims
 * all three passwords before sending them. The regular flow reads the device and user ids from
 * session preferences and sends the passwords as given. resetState returns the state to its idle
 * starting value.
 */
package app.changepassword.ui

import api2.SessionPreferences
import app.password.domain.StartUpChangePasswordUseCase
import changepassword.ChangePasswordRequest
import changepassword.ChangePasswordUseCase
import com.renreren.model.password.StartUpChangePasswordPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class ChangePasswordViewModelDelegateImpl(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val startUpChangePasswordUseCase: StartUpChangePasswordUseCase,
    private val settingsRepository: SessionPreferences
) : ChangePasswordViewModelDelegate {
    /**
     * The idle start is not loading and holds Unit data, and resetState writes this same value
     * again.
     */
    private val _uiState = MutableStateFlow(UiModel<Any>(loading = false, data = Unit))
    override val uiState: StateFlow<UiModel<Any>>
        get() = _uiState
    override suspend fun startUpChangePassword(
        pincode: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // This replaces any earlier success or error before the request runs.
        _uiState.value = UiModel(loading = true)
        when (val result = startUpChangePasswordUseCase.invoke(
            StartUpChangePasswordPayload(
                userName = pincode,
                oldPassword = currentPassword.trim(),
                newPassword = newPassword.trim(),
                confirmPassword = confirmPassword.trim()
            )
        )) {
            is Result.Success -> {
                _uiState.value =
                    UiModel<Any>(loading = false, data = result.data).apply { isSuccessEnabled = true }
            }
            is Result.Error -> {
                // On failure the data is an empty string, and the error text is null when the
                // exception has no message.
                _uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.map(result),
                    loading = false,
                    error = result.exception.message,
                    data = ""
                )
                    .apply { isErrorEnabled = true }
            }
            is Result.Loading -> Unit
        }
    }

    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        _uiState.value = UiModel(loading = true)

        // Stored mid and userId are read once per call, after loading is already shown, and
        // first() suspends until each flow emits.
        val mid = settingsRepository.mid.first()
        val userId = settingsRepository.userId.first()
        val request = ChangePasswordRequest(
            deviceId = mid,
            retailerId = userId,
            newPassword = newPassword,
            confirmPassword = confirmPassword,
            currentPassword = currentPassword
        )

        when (val result = changePasswordUseCase.invoke(request)) {
            is Result.Success -> {
                _uiState.value =
                    UiModel<Any>(loading = false, data = result.data).apply { isSuccessEnabled = true }
            }

            is Result.Error -> {
                _uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.map(result),
                    loading = false,
                    error = result.exception.message,
                    data = ""
                )
                    .apply { isErrorEnabled = true }
            }

            is Result.Loading -> Unit
        }
    }

    override suspend fun resetState() {
        _uiState.value = UiModel(loading = false, data = Unit)
    }
}
