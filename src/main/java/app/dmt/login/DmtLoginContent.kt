/*
 * Picks the login body from the showLoader flag. When it is true, a DynamicInputList is built from
 * the options and login result states, and its submit goes to DmtLoginOptionsHandler. Otherwise a
 * TitledSection shows the stored phone number, and its name submission goes to DmtLoginNameSubmit,
 * which opens OtpActivity.
 */
package app.dmt.login

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel

@Composable
fun DmtLoginContent(
    showLoader: MutableState<Boolean>,
    viewModel: DMTLoginViewModel,
    outerPadding: FormField,
    innerPadding: FormField,
    showDialog: MutableState<Boolean>,
    optionsState: State<UiModel<List<DynamicInput>>>,
    resultState: State<UiModel<Any?>>,
    context: Context,
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    if (showLoader.value) {
        DynamicInputList(
            inputs = getOptionsUiModel(optionsState),
            uiModel = getLoginUiModel(resultState),
            onSubmit = DmtLoginOptionsHandler(viewModel)
        )
    } else {
        // The name-submit callback is the last, positional argument. It is rebuilt with the
        // current context and launcher on every recomposition.
        TitledSection(
            phoneNumber = viewModel.phoneNumber,
            outerPadding = outerPadding,
            innerPadding = innerPadding,
            showDialog = showDialog,
            DmtLoginNameSubmit(viewModel, context, activityLauncher)
        )
    }
}
