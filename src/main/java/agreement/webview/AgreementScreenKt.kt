/*
 * Builds an agreement screen with a web page, an agree checkbox and one action button that either
 * submits acceptance or moves on to eSign. AgreementScreen collects the view model's ui, loading
 * and error flows. It turns a terms-and-conditions success into a navigation event and draws
 * AgreementWebViewScreenContent inside ResultContent. AgreementBody keeps two checkbox flags and
 * copies the device's last location into the view model. It then picks the button's label and
 * action from agreementAccepted and the agreed argument. Submitting only goes ahead once a
 * location has been stored.
 */
package agreement.webview

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.interceptor.StringUtils
import app.ui.HorizontalSpacer
import app.ui.UiModelContent as ResultContent
import app.ui.Spacer
import app.ui.WebViewScreen
import app.ui.rememberFlowWithLifecycle as rememberLifecycleFlow
import app.widget.LoadingButton
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.agreement.AgreementWebViewViewModel
import com.renreren.model.AgreementResponsePayload
import com.renreren.model.TermsAndConditionResponsePayload
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.launch

/**
 * Checkbox row for the agreement screen.
 */
@Composable
fun AgreementCheckbox(modifier: Modifier = Modifier, isEnable: MutableState<Boolean>, isChecked:(Boolean)->Unit){
    // The tick lives only in this composable and resets when it leaves composition; callers learn
    // of changes only through isChecked.
    val checkedState = remember { mutableStateOf(false) }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {

        // While isEnable is false the box can't be toggled, so the caller's flag stays at its last
        // value.
        Checkbox(checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                isChecked(it)
            }, enabled = isEnable.value,
            colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.primary)
        )

        HorizontalSpacer()

        // The label is dimmed to half alpha while the checkbox is disabled, so it reads as
        // unavailable.
        Text(text = stringResource(id = R.string.text_i_agree_terms_condition), color = if(isEnable.value) MaterialTheme.colors.onSurface else MaterialTheme.colors.onSurface.copy(0.5f))

    }
}

/**
 * Full agreement screen.
 */
@Composable
fun AgreementScreen(
    model: AgreementWebViewViewModel = viewModel(),
    onNavigationEvent: (AgreementNavEvent) -> Unit
) {
    // Passed down as the enable flag; saveable, so it outlives configuration changes, unlike the
    // checkbox tick itself.
    val isEnable = rememberSaveable { mutableStateOf(false) }
    // this visit accepts the agreement (Continue); once accepted, the button offers the eSign
    val isAgreed = rememberSaveable { mutableStateOf(true) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.title_agreement),
                onBackClick = BackEventAction(onNavigationEvent)
            )
        }
    ) {
        // Each flow starts from an invisible UiModel, so nothing shows before the first emission.
        val uiState by model.uiState.rememberLifecycleFlow()
            .collectAsState(UiModel(needToMakeVisible = false))

        val loadingState by model.loadingState.rememberLifecycleFlow()
            .collectAsState(UiModel(needToMakeVisible = false))

        val errorState = model.errorState.rememberLifecycleFlow()
            .collectAsState(UiModel(needToMakeVisible = false))

        // Keyed on the event flow, so the collector restarts only if a different flow instance is
        // supplied.
        LaunchedEffect(model.eventFlow, AgreementLoadingCollector(model, isEnable))

        // Success is consumed once: after navigating, the flag is cleared on the same object so a
        // later recomposition doesn't navigate again.
        if (uiState.isSuccessEnabled) {
            when (uiState.data) {
                is TermsAndConditionResponsePayload -> {
                    onNavigationEvent(
                        AgreementNavEvent.NavigateSuccess(
                            (uiState.data as TermsAndConditionResponsePayload).type.toString()
                        )
                    )
                    uiState.isSuccessEnabled = false
                }
            }
        }
        ResultContent(Modifier.padding(it), loadingState) {
            // A fresh false state is remembered here and handed down; it is not shared with
            // isEnable or isAgreed.
            AgreementWebViewScreenContent(isEnable, isAgreed, remember { mutableStateOf(false) }, onNavigationEvent, model, errorState)
        }
    }

}

/**
 * Body of the agreement screen. It recomposes with its caller (never skipped), so that each pass,
 * such as the one after the location warning closes, reads the device's last location again.
 */
@NonSkippableComposable
@Composable
fun AgreementBody(
    model: UiModel<AgreementResponsePayload>,
    onEvent: (AgreementNavEvent) -> Unit,
    viewModel: AgreementWebViewViewModel,
    context: Context,
    agreed:Boolean
) {
    // The client is fetched anew on each pass, since this composable is never skipped.
    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    //Checkbox State
    val isTermsAndCondition = remember { mutableStateOf(false) }
    // Becomes true only through the checkbox callback, and the button needs it along with
    // isTermsAndCondition.
    val isPrivacyAndPolicy = remember { mutableStateOf(false) }
    // Once the view model reports acceptance, the button switches to the eSign label and action
    // whatever agreed says.
    val isAgree by viewModel.agreementAccepted.collectAsState()
    // With no payload data, nothing is drawn below.
    model.data?.let {
        val modifier = Modifier.fillMaxSize()
        Column(modifier = modifier) {
            val link = it.link ?: ""
            // The web view's load callback sets isTermsAndCondition, which is also what enables
            // the checkbox below.
            WebViewScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = dimensionResource(id = R.dimen.margin_regular),
                        horizontal = dimensionResource(id = R.dimen.margin_medium)
                    )
                    .weight(.8f, true), link
            ) { loaded ->
                isTermsAndCondition.value = loaded
            }
            Spacer()
            AgreementCheckbox(Modifier.padding(dimensionResource(id = R.dimen.margin_regular)), isTermsAndCondition) { checked ->
                isPrivacyAndPolicy.value = checked

            }
            Spacer()
            // Despite its name, this state only mirrors model.loading each pass and drives the
            // button's spinner.
            val isCheckboxEnable = remember { mutableStateOf(false) }
            isCheckboxEnable.value = model.loading
            // Label choice, for example: isAgree false and agreed true gives Continue, while
            // isAgree true, or both false, gives the eSign text.
            val text = if (isAgree) stringResource(id = R.string.text_esin_agreement) else if(agreed)stringResource(
                id = R.string.text_continue) else stringResource(id = R.string.text_esin_agreement)
            // Enabled only when the page has loaded and the box is ticked.
            LoadingButton(modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                text =text,
                enabled = isTermsAndCondition.value && isPrivacyAndPolicy.value,
                loading = isCheckboxEnable
            ) {
                // The branches follow the same order as the label, so the text always matches the
                // action taken.
                if (isAgree) {
                    onEvent(AgreementNavEvent.NavigateESignOption(link))
                }
                else if(agreed){
                    if (viewModel.location != null){
                        // Submits acceptance with "Y" on the view model's scope, so the work isn't
                        // tied to this composition.
                        viewModel.viewModelScope.launch(block = SubmitAgreementCoroutine(viewModel, "Y"))
                    }
                    else{
                        // With no stored location, a local error message is built instead of a
                        // request.
                        val response = UiModel<AgreementResponsePayload>(
                            status = Status.LOCAL_MESSAGE,
                            needToMakeVisible = false,
                            errorMessage = viewModel.app.getString(
                                R.string.text_location_not_found)
                        )
                        // The flag is set before posting so the receiver treats this as an error
                        // to show.
                        response.isErrorEnabled = true
                        StringUtils.postEvent(viewModel.eventChannel, response)
                    }


                }
                else {
                    // Reached only when agreed is false, and goes straight to eSign with the same
                    // link.
                    onEvent(AgreementNavEvent.NavigateESignOption(link))
                }
            }
            if (agreed)
                // Runs on every recomposition while agreed, re-adding a listener each time. The
                // submit tap needs viewModel.location set, so a tap before this listener fires, or
                // after a null cached fix, posts the location-not-found error instead.
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location -> viewModel.location = location }
        }
    }

}
