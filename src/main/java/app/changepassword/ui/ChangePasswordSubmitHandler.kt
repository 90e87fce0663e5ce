package app.changepassword.ui

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.password.change.ChangePasswordViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Form submit callback taking current, new and confirm passwords. The work runs in viewModelScope,
 * so it is cancelled when the view model is cleared.
 */
class ChangePasswordSubmitHandler(private val viewModel: ChangePasswordViewModel) : (String, String, String) -> Unit {
    override fun invoke(currentPassword: String, newPassword: String, confirmPassword: String) {
        // The startup flag is read once, at submit time. The startup flow also sends the stored
        // login user name.
        if (viewModel.startUpState.value) {
            viewModel.viewModelScope.launch {
                // A missing stored login user name is sent as an empty string
                val loginUsername = viewModel.userPreferences.getLoginUsername().first() ?: ""
                viewModel.changePasswordDelegate.startUpChangePassword(
                    loginUsername,
                    currentPassword,
                    newPassword,
                    confirmPassword
                )
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.changePasswordDelegate.changePassword(currentPassword, newPassword, confirmPassword)
            }
        }
    }
}
