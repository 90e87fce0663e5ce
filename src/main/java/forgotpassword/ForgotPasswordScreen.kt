/*
 * Builds the forgot-password screen, a form that takes a username and a phone number, wrapped in a
 * route that binds it to ForgotPasswordViewModel. The route collects the view model's uiState as a
 * UiModel and passes it down, so loading, data and error flow one way from the view model into the
 * form. Submitting the form launches submitForgotPasswordCoroutine in the view model's scope. That
 * coroutine writes new UiModel values back into uiState, which drives the next recomposition. A
 * successful StartUpPasswordResponse shows an alert, and dismissing it emits BackEvent to the
 * caller.
 */
package forgotpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import app.ui.PhoneFieldState
import app.ui.FormField
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.widget.AlertDialog
import app.widget.Button
import app.widget.PhoneFieldWithLabel
import app.widget.ModifiedTextField as TextFieldWithLabel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.password.forgot.ForgotPasswordViewModel
import com.renreren.model.password.StartUpPasswordResponse
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

@Composable
fun ForgotPasswordForm(
    uiModel: UiModel<out Any>,
    onSubmit: (String, String) -> Unit
) {
    // Both field states are remembered, so typed text survives recomposition; they are read below
    // for validation and for the submitted values.
    val userName = remember { FormField() }
    val mobileNumber = remember { PhoneFieldState() }
        val loading = remember {
            mutableStateOf(false)
        }
        // This is copied from uiModel on every recomposition, so the button's loading indicator
        // always mirrors the latest state rather than a value held from an earlier pass.
        loading.value = uiModel.loading

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_medium))
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(dimensionResource(R.dimen.margin_large))
            Image(
                painter = painterResource(id = R.drawable.renreren),
                contentDescription = stringResource(id = R.string.app_name),
                modifier = Modifier
                    .size(
                        width = dimensionResource(R.dimen.login_logo_width),
                        height = dimensionResource(R.dimen.login_logo_height)
                    )
            )
            Spacer(dimensionResource(R.dimen.margin_medium))
            Image(
                painter = painterResource(id = R.drawable.ic_forgot_password),
                contentDescription = "",
                modifier = Modifier
                        .size(dimensionResource(R.dimen.login_banner_size))
            )
            Spacer(Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.text_forgot_password),
                style = MaterialTheme.typography.h6.copy(color = colorResource(R.color.blue)),
            )
            Spacer(Modifier.height(8.dp))

            Spacer(dimensionResource(R.dimen.margin_medium))
            TextFieldWithLabel(
                state = userName,
                label = stringResource(id = R.string.text_username),
                padding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp),
                imeAction = ImeAction.Next,
                singleLine = true
            )
            PhoneFieldWithLabel(
                state = mobileNumber,
                label = stringResource(id = R.string.text_mobile_number),
                padding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp),
                imeAction = ImeAction.Done
            )
            Spacer(dimensionResource(R.dimen.margin_medium))
            // Enabled is recomputed on each recomposition from the validity of both fields, so the
            // button unlocks only once the username and the phone number each pass their checks; a
            // click passes their current text in that order.
            Button(
                text = stringResource(id = R.string.text_submit),
                padding = PaddingValues(8.dp),
                enabled = (userName.isValid() && mobileNumber.isValid()),
                loading = loading,
                onClick = { onSubmit(userName.getText(), mobileNumber.getText()) })
        }
}

@Composable
fun ForgotPasswordRoute(
    model: ForgotPasswordViewModel = viewModel(),
    onNavigationEvent: (ForgotPasswordEvent) -> Unit
) {
    // Each call launches a separate coroutine in viewModelScope, so the request is tied to the
    // view model's lifetime rather than to this composable's.
    val submit = { userName: String, mobileNumber: String ->
        model.viewModelScope.launch {
            submitForgotPasswordCoroutine(
                    model,
                    userName,
                    mobileNumber
            )
        }
    }

    Scaffold {
        // Until the flow emits, the screen renders with a not-loading UiModel that has no data.
        val state by rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel(loading = false))
        val data = state.data
        if (state.successEnabled) {

            if (data is StartUpPasswordResponse) {
                // Clearing the flag on the state object means a later recomposition with the same
                // UiModel no longer passes the check above, while the dialog is still drawn in
                // this pass.
                state.successEnabled = false
                // Dismissing this alert is the only path here that emits BackEvent.
                AlertDialog(message = data.message,
                    onDismiss = {
                        onNavigationEvent(ForgotPasswordEvent.BackEvent)
                    })
            }
        }

        // The Scaffold's content padding is applied to the overlay, which receives the same state
        // as the form.
        LoaderOverlay(
                modifier = Modifier.padding(it),
                uiModel = state
        ) {
            ForgotPasswordForm(uiModel = state, onSubmit = { username, mobileNumber ->
                submit(username, mobileNumber);
            })
        }
    }

}
