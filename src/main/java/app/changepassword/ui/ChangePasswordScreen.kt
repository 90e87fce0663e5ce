/*
 * Builds the change-password screen from a top bar, a loader overlay and a three-field password
 * form. The screen collects the view model's change-password delegate state and uses it to drive
 * both the loader and the result dialogs. When success is flagged and the payload is a String, the
 * confirm button of the dialog sends Success. When the payload is a CommonResponse, confirming
 * clears the session instead. ChangePasswordContent owns the field states and reports only the
 * three texts upward, and those texts reach the view model through ChangePasswordSubmitHandler.
 */
package app.changepassword.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.Divider
import app.ui.FormField
import app.ui.LoaderOverlay
import app.ui.PasswordField
import app.ui.PasswordFieldState
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle as rememberFlow
import app.widget.AlertDialog
import app.widget.Button
import app.widget.PasswordTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.password.change.ChangePasswordViewModel
import com.renreren.model.CommonResponse
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel = viewModel(),
    onNavigationEvent: (ChangePasswordEvent) -> Unit
) {

    // This scope is tied to the composable, so a clearSession launched from the dialog is
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.text_change_password),
                onBackNavigation = {
                    onNavigationEvent(ChangePasswordEvent.Dismissed)
                }
            )
        }
    ) { paddingValues ->

        val state by rememberFlow(viewModel.changePasswordDelegate.uiState).collectAsState(UiModel())

        // Both the success flag and a String payload are needed here, so a plain success with
        // another payload type skips this dialog.
        if (state.isSuccessEnabled && state.data is String) {
            // The flag is reset on the collected object itself, so a later recomposition with the
            // same object does not draw this dialog again.
            state.isSuccessEnabled = false
            AlertDialog(
                text = (state.data as String),
                onPositive = {
                    onNavigationEvent(ChangePasswordEvent.Success)
                }
            )
        }

        // A CommonResponse payload shows the server message, and confirming launches clearSession
        // instead of navigating.
        if (state.isSuccessEnabled && state.data is CommonResponse) {
            state.isSuccessEnabled = false
            AlertDialog(
                text = (state.data as CommonResponse).message,
                onPositive = {
                    scope.launch {
                        viewModel.clearSession()
                    }
                }
            )
        }

        // With showContentOnLoader set, the form stays visible while state.loading is true, and
        // the scaffold padding keeps the content below the top bar.
        LoaderOverlay(
            showContentOnLoader = true,
            uiModel = state,
            isLoading = state.loading,
            modifier = Modifier.padding(paddingValues)
        ) {
            // Each submit creates a new ChangePasswordSubmitHandler around the view model and
            // calls it with the texts in current, new, confirm order.
            ChangePasswordContent(
                uiModel = state,
                onSubmit = { currentPassword, newPassword, confirmPassword ->
                    ChangePasswordSubmitHandler(viewModel)(currentPassword, newPassword, confirmPassword)
                }
            )
        }
    }
}

@Composable
fun ChangePasswordContent(
    uiModel: UiModel<out Any>,
    onSubmit: (String, String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The field states are remembered so that typed text and validation survive recomposition
        // of this column.
        val currentPwd = remember { FormField(minLength = 21) }
        val newPwd = remember { PasswordFieldState() }
        // The confirm field is given newPwd as its passwordState, which ties it to the
        // new-password state.
        val confirmPwd = remember { PasswordField(passwordState = newPwd) }

        Spacer(size = dimensionResource(id = R.dimen.margin_extra_large))
        PasswordTextField(
            label = stringResource(id = R.string.text_current_password),
            state = currentPwd,
            imeAction = ImeAction.Next,
            maxLength = 21,
        )
        Spacer(size = dimensionResource(id = R.dimen.margin_regular))
        PasswordTextField(
            label = stringResource(id = R.string.text_new_password),
            state = newPwd,
            imeAction = ImeAction.Next,
            maxLength = 21,
        )
        Spacer(size = dimensionResource(id = R.dimen.margin_regular))
        PasswordTextField(
            label = stringResource(id = R.string.text_confirm_password),
            state = confirmPwd,
            imeAction = ImeAction.Done,
            maxLength = 21,
        )

        Spacer(size = dimensionResource(id = R.dimen.margin_extra_large))
        // This is recomputed on every recomposition, so submit becomes enabled only once all three
        // fields report valid.
        val enabled = currentPwd.isValid() && newPwd.isValid() && confirmPwd.isValid()

        Button(
            text = stringResource(id = R.string.text_submit),
            enabled = enabled,
            isLoading = uiModel.loading,
        ) {
            // The texts are passed raw, in the same order that ChangePasswordScreen's lambda
            // expects.
            onSubmit(
                currentPwd.text,
                newPwd.text,
                confirmPwd.text,
            )
        }

        Spacer(size = dimensionResource(id = R.dimen.margin_medium))
        Text(text = stringResource(id = R.string.text_password_rule))
        Spacer(size = dimensionResource(id = R.dimen.margin_medium))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    BorderStroke(
                        dimensionResource(id = R.dimen.stroke_regular),
                        MaterialTheme.colors.primaryVariant.copy(alpha = 0.05f)
                    ),
                    RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium))
                )
                .background(MaterialTheme.colors.onSurface.copy(alpha = 0.05f))
                .padding(dimensionResource(id = R.dimen.margin_medium)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each rule string becomes a row made of a bullet, a Divider and the rule text, and a
            // Spacer is placed before every row.
            stringArrayResource(id = R.array.password_rules).forEach { rule ->
                Spacer()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(id = R.string.bullet), style = MaterialTheme.typography.subtitle2)
                    Divider()
                    Text(text = rule, style = MaterialTheme.typography.subtitle2)
                }
            }
        }
    }
}
