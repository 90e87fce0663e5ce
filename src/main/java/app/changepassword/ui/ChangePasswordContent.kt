/*
 * Reads the current UI state and passes it to the form, with a submit handler built around the
 * view model.
 */
package app.changepassword.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.password.change.ChangePasswordViewModel
import com.renreren.shared.result.UiModel
import app.changepassword.ui.ChangePasswordContent as ChangePasswordForm

@Composable
fun ChangePasswordContent(uiState: State<UiModel<Any>>, viewModel: ChangePasswordViewModel) {
    // Reading uiState.value here subscribes this composable, so each new state recomposes it.
    ChangePasswordForm(uiState.value, ChangePasswordSubmitHandler(viewModel))
}
