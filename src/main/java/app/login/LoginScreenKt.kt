/*
 * Builds the Compose login UI and turns view-model results into navigation events. LoginScreen
 * collects the view model's UI model and mirrors its loading flag into a MutableState shared with
 * the form. When the model is marked as a success, the type of its payload picks a
 * LoginNavigationEvent, and the flag is cleared first. LoginForm draws the fields and links: the
 * login button sends the typed text through LoginSubmitAction to a LoginSubmitHandler, which
 * starts the view model's login. The forgot-password and register links send their events
 * directly.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.login.LoginViewModel
import com.renreren.model.UserCredentialsData
import com.renreren.shared.result.Action
import com.renreren.shared.result.UiModel
import app.ui.HorizontalSpacer as HorizontalSpace
import app.ui.LoaderOverlay as StandardOverlayScen
import app.ui.RegexField as TextFieldState
import app.ui.Spacer as VerticalSpace
import app.ui.rememberFlowWithLifecycle
import app.widget.Button as Btn
import app.widget.ModifiedTextField as InputField
import app.widget.PasswordTextField as PasswordField

/**
 * The Login Screen
 */
@Composable
fun LoginScreen(
    model: LoginViewModel = viewModel(),
    onNavigation: (LoginNavigationEvent) -> Unit
) {
    Scaffold {
        // Until the flow emits, state is a UiModel with null data and loading false.
        val state by rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel(null, false))
        // Kept as a MutableState because LoginForm and the button receive the state object itself,
        // not a snapshot of its value.
        val loading = remember { mutableStateOf(false) }
        // Keep the loading flag in sync with the latest UI model
        loading.value = state.loading

        // Navigation happens only when the model marks its payload as a success, and the payload's
        // type picks the destination.
        if (state.isSuccessEnabled) {
            when (val stateData = state.data) {
                is UserCredentialsData -> {
                    // Cleared before navigating, so a recomposition with the same model does not
                    // send a second event.
                    state.isSuccessEnabled = false
                    // The credentials' allowNewPin flag becomes the Success event's pin value.
                    onNavigation(LoginNavigationEvent.Success(stateData.allowNewPin))
                }

                is String -> {
                    state.isSuccessEnabled = false
                    // A String payload is forwarded as the Otp event's phone value.
                    onNavigation(LoginNavigationEvent.Otp(stateData))
                }

                // Matched by equality, so only this exact Action value leads to the password
                // change, with isStartUp left at its default of true.
                Action.PASSWORD_EXPIRY -> {
                    state.isSuccessEnabled = false
                    onNavigation(LoginNavigationEvent.ChangePassword())
                }

                else -> {}
            }
        }

        // padding(it) applies the Scaffold's content insets, and the overlay gets the whole UI
        // model as well as the current loading value.
        StandardOverlayScen(
            modifier = Modifier
                .padding(it),
            uiModel = state,
            loading = loading.value,
            content = { LoginForm(loading, onNavigation, LoginSubmitHandler(model)) }
        )
    }
}

/**
 * Keeps the field text itself but takes the loading flag and both callbacks from its caller, so it
 * never touches a view model directly.
 */
@Composable
fun LoginForm(
    loading: MutableState<Boolean>,
    onNavigation: (LoginNavigationEvent) -> Unit,
    onLogin: (String, String) -> Unit
) {
    // Scrolls vertically so content taller than the screen can still be reached.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.margin_medium)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpace()
        Image(
            painter = painterResource(R.drawable.renreren),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.size(
                dimensionResource(R.dimen.login_logo_width),
                dimensionResource(R.dimen.login_logo_height)
            )
        )
        VerticalSpace(dimensionResource(R.dimen.margin_medium))
        Image(
            painter = painterResource(R.drawable.ic_login),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.size(dimensionResource(R.dimen.login_banner_size))
        )
        VerticalSpace(dimensionResource(R.dimen.margin_large))
        // rememberSaveable keeps each field object across recompositions and restores it from
        // saved instance state.
        val usernameState = rememberSaveable { TextFieldState() }
        val passwordState = rememberSaveable { TextFieldState() }
        InputField(
            state = usernameState,
            label = stringResource(R.string.text_username),
            imeAction = ImeAction.Next,
            singleLine = true
        )
        VerticalSpace(dimensionResource(R.dimen.margin_regular))
        // Password input is limited to 15 characters, and Done ends the IME sequence that the
        // username field's Next begins.
        PasswordField(
            label = stringResource(R.string.text_password),
            state = passwordState,
            imeAction = ImeAction.Done,
            maxLength = 15
        )
        VerticalSpace(dimensionResource(R.dimen.margin_small))
        // remember keyed on onNavigation reuses one handler until the callback changes, instead of
        // building a new one on each recomposition.
        TextButton(
            onClick = remember(onNavigation) { ForgotPasswordAction(onNavigation) },
            modifier = Modifier.align(Alignment.End)
        ) {
            Text(stringResource(R.string.text_forgot_password))
        }
        VerticalSpace(dimensionResource(R.dimen.margin_small))
        // Enabled only while both fields report valid input, and passed the shared loading state.
        Btn(
            text = stringResource(R.string.text_login),
            enabled = usernameState.isValid() && passwordState.isValid(),
            loading = loading,
            onClick = LoginSubmitAction(onLogin, usernameState, passwordState)
        )
        VerticalSpace(dimensionResource(R.dimen.margin_small))
        Row {
            Text(stringResource(R.string.text_login_screen_bottom_register_message))
            HorizontalSpace(dimensionResource(R.dimen.margin_extra_small))
            // The register text itself is the tap target, using a remembered RegisterAction in the
            // same way as the forgot-password button.
            Text(
                text = stringResource(R.string.text_register_here),
                modifier = Modifier.clickable(onClick = remember(onNavigation) { RegisterAction(onNavigation) }),
                color = MaterialTheme.colors.primary
            )
        }
    }
}
