package app.dmt.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.shared.result.UiModel

/**
 * Phone entry body whose submit stores the number and starts the mobile login job.
 */
@Composable
fun DmtLoginSubmitButton(
    isLoading: MutableState<Boolean>,
    resultState: State<UiModel<Any?>>,
    viewModel: DMTLoginViewModel
) {
    DmtLoginPhoneBody(
        uiModel = getLoginUiModel(resultState),
        isLoading = isLoading,
        onSubmit = DmtLoginPhoneSubmit(viewModel)
    )
}
