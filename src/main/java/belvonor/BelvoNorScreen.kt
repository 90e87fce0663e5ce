/*
 * Builds the gold login screen: a scaffold whose back button emits GoldBackNav, around a list
 * where the user enters a mobile number. The view model's uiState flow is collected with lifecycle
 * awareness and passed both to UiStateContainer, with its loading flag, and to the content. When
 * that state reports success with a String payload, the content starts OtpActivity with the
 * payload, and OtpResultHandler turns the activity's result into a GoldNavigation event.
 */
package belvonor

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.login.BelvoNorViewModel
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.shared.result.UiModel
import app.ui.PhoneFieldState
import app.ui.UiModelContent as UiStateContainer
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import app.widget.TopAppBar

@Composable
fun BelvoNorScreen(
    model: BelvoNorViewModel = hiltViewModel(),
    onNavigation: (GoldNavigation) -> Unit,

    ) {


    // Until the flow emits, the initial UiModel with loading set to false is shown, so the content
    // first renders in its idle state.
    Scaffold(
        topBar = {
            TopAppBar(title = stringResource(R.string.text_gold), onBackClick = {
                onNavigation(GoldNavigation.GoldBackNav)
            })
        },
        content = { innerPadding ->

            val uiState by rememberFlowWithLifecycle(model.uiState)
                .collectAsState(initial = UiModel<Any>(loading = false))
            UiStateContainer(
                modifier = Modifier.padding(innerPadding),
                uiModel = uiState,
                handleErrors = true,
                isLoading = uiState.loading,
            ) {
                BelvoNorContent(model, state = uiState, onNavigation)
            }
        }

    )
}


@Composable
fun BelvoNorContent(model: BelvoNorViewModel, state: UiModel<Any>, onNavigation: (GoldNavigation) -> Unit) {
    // The mobile number being entered and whether the OTP request is in progress are held in composable state.
    val mobileField = remember { PhoneFieldState() }
    var isOtpDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // This is reassigned on every recomposition, so the flag always follows state.loading and
    // never keeps a value of its own.
    isOtpDialog.value = state.loading

    // The verified customer's status (OtpActivity's result) picks gold home or registration.
    val otpLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(),
        OtpResultHandler(onNavigation, mobileField)::invoke)

    // Once the OTP request succeeds, open the OTP screen once with the returned data.
    if (state.isSuccessEnabled && state.data is String) {
        // Clearing the flag on the shared UiModel makes later recompositions that still hold the
        // same state skip this branch.
        state.isSuccessEnabled = false
        val intent = Intent(context, OtpActivity::class.java)
        // The payload is sent under DATA and the fixed value 9 under TYPE.
        intent.putExtras(bundleOf("DATA" to state.data, "TYPE" to 9))
        otpLauncher.launch(intent)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_medium))
    ) {
        // The list content receives the phone field, the dialog flag and the view model created
        // above, so it works on the same state.
        LazyColumnContent(mobileField, isOtpDialog, model)
    }
}
