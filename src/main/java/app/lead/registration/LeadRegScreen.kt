/*
 * Shows the lead registration form, asks for an OTP for the entered phone number, and turns a
 * successful reply into a navigation event. LeadRegRoute collects the view model's uiState and
 * passes each value to LeadRegScreen. The submit button writes new UiModel values back into that
 * same uiState from a coroutine in the view model's scope, which closes the loop. A success state
 * whose data is the phone number makes the route call onNavigationEvent, while an error state
 * carries the exception message with isErrorEnabled set.
 */
package app.lead.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.registration.LeadRegViewModel
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.errorStatusOf as mapErrorStatus
import app.ui.LoaderOverlay
import app.ui.PhoneFieldState
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.widget.LoadingButton
import app.widget.PhoneNumberTextField
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Spacer

@Composable
fun LeadRegScreen(viewModel: LeadRegViewModel, uiModel: UiModel<out Any>) {
    // Remembered so that the typed text survives recomposition; this composable owns the state,
    // not the view model.
    val phoneState = remember { PhoneFieldState() }
    val loading = remember { mutableStateOf(false) }
    // Copied from uiModel on each recomposition, so the button always reflects the latest state
    // the route passed in.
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
            contentDescription = stringResource(
                R.string.app_name
            ),
            modifier = Modifier.size(
                width = dimensionResource(R.dimen.login_logo_width),
                height = dimensionResource(R.dimen.login_logo_height)
            )

        )
        Spacer(dimensionResource(R.dimen.margin_medium))
        Image(
            painter = painterResource( R.drawable.ic_welcome),
            contentDescription = "",
            modifier = Modifier.size(dimensionResource(R.dimen.login_banner_size))
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.text_welcome),
            style = MaterialTheme.typography.h6.copy(
                color = colorResource(R.color.blue)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.text_register_message),
            style = MaterialTheme.typography.subtitle2
        )
        Spacer(modifier = Modifier.height(8.dp))
        PhoneNumberTextField(
            phoneState,
            stringResource(R.string.text_mobile_number),
            PaddingValues(8.dp, 8.dp, 8.dp),
            imeAction = ImeAction.Done
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Enabled only while the number is valid, so the else branch below runs only if validity
        // changes between composition and the click.
        LoadingButton(
            text = stringResource(R.string.text_submit),
            enabled = phoneState.isValid(),
            loading = loading
        ) {
            if (phoneState.isValid()) {
                val phone = phoneState.text
                // Requests an OTP for the phone number and publishes the outcome as UI state
                viewModel.viewModelScope.launch {
                    // Publishing loading first means the collected state has loading set to true
                    // for as long as leadRepository suspends.
                    viewModel.uiState.value = UiModel(loading = true)
                    // The payload is stored on the view model before the call, so the last
                    // submitted number stays there afterwards.
                    viewModel.payload = MobileNumberPayload(phone)
                    when (val result = viewModel.leadRepository(viewModel.payload)) {
                        is Result.Success -> {
                            // The phone number becomes data so that the route can hand it to
                            // NavigateOTP; for example, a success for 9876543210 leads to
                            // NavigateOTP("9876543210").
                            viewModel.uiState.value = UiModel(loading = false, data = phone).apply {
                                isSuccessEnabled = true
                            }
                        }

                        is Result.Error -> {
                            viewModel.uiState.value =
                                UiModel(mapErrorStatus(result), false, message = result.exception.message, data = "").apply {
                                    isErrorEnabled = true
                                }
                        }

                        else -> {}
                    }
                }
            } else {
                phoneState.showErrorIfLostFocus()
            }
        }
    }
}


@Composable
fun LeadRegRoute(
    viewModel: LeadRegViewModel = viewModel(),
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    Scaffold {
        // Until the flow emits, the route works from a UiModel that is not loading.
        val uiState by rememberFlowWithLifecycle(viewModel.uiState).collectAsState(UiModel(loading = false))
        if (uiState.isSuccessEnabled && uiState.data is String) {
            // The flag is cleared on the state object itself before navigating, so recomposing
            // with the same object does not send NavigateOTP again; only a new success UiModel
            // sets the flag again.
            uiState.isSuccessEnabled = false
            onNavigationEvent.invoke(NavigationEvent.NavigateOTP(uiState.data as String))
        }
        // Here it is the Scaffold's content padding.
        LoaderOverlay(modifier = Modifier.padding(it), uiModel = uiState) {
            LeadRegScreen(viewModel, uiState)
        }
    }
}
