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
     * Starts idle and not loading, with Unit as the success value.
     */
    private val _uiState = MutableStateFlow(UiModel<Any>(isLoading = false, success = Unit))
    override val uiState: StateFlow<UiModel<Any>>
        get() = _uiState
    override suspend fun startUpChangePassword(
        pincode: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // Loading is published before the call, replacing any earlier error or success.
        _uiState.value = UiModel(isLoading = true)
        // Passwords are trimmed before sending. The pincode is sent as given, so it may be empty.
        when (val result = startUpChangePasswordUseCase.invoke(
            StartUpChangePasswordPayload(
                pincode=pincode,
                currentPassword = currentPassword.trim(),
                newPassword = newPassword.trim(),
                reTypeNewPassword = confirmPassword.trim()
            )
        )) {
            is Result.Success -> {
                // successEnabled marks this state as a completed success, unlike the initial Unit
                // state.
                _uiState.value =
                    UiModel(isLoading = false, success = result.data).apply { successEnabled = true }
            }
            is Result.Error -> {
                // The error state carries the mapped status and exception message. It sets success
                // to an empty string, dropping earlier data.
                _uiState.value = UiModel<Any>(
                    error = ErrorStatusMapper.map(result),
                    isLoading = false,
                    message = result.exception.message,
                    success = ""
                )
                    .apply { errorEnabled = true }
            }
            is Result.Loading -> Unit
        }
    }

    /**
     * Unlike startUpChangePassword, passwords are passed here untrimmed.
     */
    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        _uiState.value = UiModel(isLoading = true)

        // Each preference flow is read once through first(), which suspends until it emits.
        val retryCount = settingsRepository.getRetryCount().first()
        val lastSyncTime = settingsRepository.getLastSyncTime().first()
        val request = ChangePasswordRequest(
            deviceId = retryCount,
            retailerId = lastSyncTime,
            newPassword = newPassword,
            confirmPassword = confirmPassword,
            currentPassword = currentPassword
        )

        // A Loading result changes nothing, so the loading state set above stays published.
        when (val result = changePasswordUseCase.invoke(request)) {
            is Result.Success -> {
                _uiState.value =
                    UiModel<Any>(isLoading = false, success = result.data).apply { successEnabled = true }
            }

            is Result.Error -> {
                _uiState.value = UiModel<Any>(
                    error = ErrorStatusMapper.map(result),
                    isLoading = false,
                    message = result.exception.message,
                    success = ""
                )
                    .apply { errorEnabled = true }
            }

            is Result.Loading -> Unit
        }
    }
}
