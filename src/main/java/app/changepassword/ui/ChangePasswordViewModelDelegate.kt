/*
 * Contract for running the change-password flows as suspend calls and publishing their progress
 * and result through one observable UI state.
 */
package app.changepassword.ui

import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow

interface ChangePasswordViewModelDelegate {
    val uiState: StateFlow<UiModel<Any>>
    /**
     * The implementation sends pincode as the user name.
     */
    suspend fun startUpChangePassword(
        pincode: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    )

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    )

    /**
     * Puts uiState back to its starting value (idle, nothing to show).
     */
    suspend fun resetState()
}
