/*
 * Wraps the mobile-number submit button in LoaderOverlay, padded by the given padding values. The
 * overlay's uiModel and its loading text both come from the login result state through
 * getLoginUiModel. Errors are enabled with showError, and loading drives the button body through
 * isLoading. The view model is handed straight to the button, which starts the login.
 */
package app.dmt.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.LoaderOverlay
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.shared.result.UiModel

@Composable
fun DmtLoginScaffold(
    paddingValues: PaddingValues,
    resultState: State<UiModel<Any?>>,
    isLoading: MutableState<Boolean>,
    viewModel: DMTLoginViewModel
) {
    LoaderOverlay(
        uiModel = getLoginUiModel(resultState),
        modifier = Modifier.padding(paddingValues),
        showError = true,
        loadingText = getLoginUiModel(resultState).loading,
        content = {
            DmtLoginSubmitButton(
                isLoading = isLoading,
                resultState = resultState,
                viewModel = viewModel
            )
        }
    )
}
