/*
 * Builds the phone-entry form. A remembered PhoneFieldState backs a single numeric mobile input.
 * On submit, DmtLoginResultHandler checks the field and, only if it is valid, DmtLoginPhoneSubmit
 * stores the number and starts the login.
 */
package app.dmt.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.model.cms.InputTypes
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.shared.result.UiModel

@Composable
fun DmtLoginSubmitButton(
    isLoading: MutableState<Boolean>,
    resultState: State<UiModel<Any?>>,
    viewModel: DMTLoginViewModel
) {
    // The remitter's mobile number is the body's one input; a valid number starts the login.
    val phone = remember(calculation = DmtLoginDefaultState)
    // Rebuilt on every recomposition, but it always wraps the PhoneFieldState currently held by
    // the remembered phone state.
    val mobile = DynamicInput(phone.value, stringResource(R.string.text_remitter_mobile), "mobile", inputType = InputTypes.NUMBER)
    // Loading text comes from the login result state, while the loader flag is the separate
    // isLoading state.
    DynamicInputsBody(
        uiModel = UiModel(loading = getLoginUiModel(resultState).loading, data = listOf(mobile)),
        showLoader = isLoading,
        onSubmit = { DmtLoginResultHandler(phone, DmtLoginPhoneSubmit(viewModel))() }
    )
}
