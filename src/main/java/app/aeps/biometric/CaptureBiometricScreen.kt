/*
 * Builds the AEPS fingerprint capture screen: a scaffold with a toolbar and loader overlay, and a
 * list showing reader status, an animation and capture buttons. A button tap puts the view model
 * into a loading state and, for MANTRA, sends its PID options on resultChannel. Each value
 * collected from resultFlow launches an RD service capture intent, and a PID_DATA result is
 * converted from XML to JSON for the view model. One current location fix is requested when the
 * content enters composition.
 */
package app.aeps.biometric

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricViewModel
import com.renreren.mahaepay_aeps.util.RDServiceType
import com.renreren.shared.result.UiModel
import org.json.XML
import app.ui.LoaderOverlay
import app.ui.limitWidth
import app.ui.rememberFlowWithLifecycle
import app.util.updateLoadingState as applyLoadingState
import app.interceptor.StringUtils
import app.widget.TopAppBar as AppToolbar
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch

@Composable
fun CaptureScreen(
    viewModel: CaptureBiometricViewModel,
    onNavigation: (NavigationEvent) -> Unit
) {
    val context = LocalContext.current
    // Until the view model's flow emits, the state holds a UiModel that is not loading.
    val uiState = rememberFlowWithLifecycle(viewModel.uiState).collectAsState(UiModel(isLoading = false))
    // Starts true and is passed, with the latest UiModel, to applyLoadingState on every
    // recomposition; the overlay reads this holder, not the UiModel.
    val isLoading = remember { mutableStateOf(true) }
    // rememberSaveable keeps this flag across configuration changes, while isLoading is rebuilt as
    // true.
    val result = rememberSaveable { mutableStateOf(false) }
    uiState.value.applyLoadingState(isLoading)

    // The toolbar's back click sends NavigationEvent.Dismiss to the caller.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .limitWidth(),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.text_aeps),
                onBackClick = {
                    onNavigation(NavigationEvent.Dismiss)
                }
            )
        },
        content = { paddingValues ->

                LoaderOverlay(
                    uiModel = uiState.value,
                    isLoading = isLoading.value,
                    modifier = Modifier.padding(paddingValues)
                ) {
                    CaptureBiometricContent(
                        context = context,
                        uiState = uiState,
                        viewModel = viewModel,
                        result = result,
                        isLoading = isLoading,
                        onNavigation = onNavigation
                    )
                }

        }
    )
}

@Composable
fun CaptureProgressIndicator(rawId: Int) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The composition stays null while the raw resource loads. Once loaded, it loops forever
        // at 60% of the width, centred.
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawId))
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.fillMaxWidth(0.6f).align(Alignment.Center)
        )
    }
}

@Composable
fun CaptureContent(viewModel: CaptureBiometricViewModel, loading: MutableState<Boolean>) {
    // Starts as an empty string, so the screen shows not connected until the flow emits a
    // non-empty value.
    val pidData      by viewModel.pidDataFlow.collectAsState("")
    var alreadyCaptured by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Only a RESULT_OK result with a PID_DATA extra is used, and other results are ignored. The
    // XML is turned into a JSON string with org.json, then handlePidData runs in viewModelScope,
    // so it is not cancelled when this composable leaves.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val extras = activityResult.data?.extras
            if (extras != null && extras.containsKey("PID_DATA")) {
                val jsonObject = XML.toJSONObject(extras.getString("PID_DATA")).toString()
                viewModel.viewModelScope.launch { viewModel.handlePidData(jsonObject) }
            }
        }
    }
    // Read call on the location client; the result is handed to the view model
    val locationClient = LocationServices.getFusedLocationProviderClient(context)
    LaunchedEffect(locationClient) {
        // Only a success listener is attached and the token is never cancelled, so a failed
        // request leaves the view model without a location.
        locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
            .addOnSuccessListener { location ->
                viewModel.updateLocation(location)
                alreadyCaptured = true
            }
    }
    val resultFlow = rememberFlowWithLifecycle(viewModel.resultFlow)
    LaunchedEffect(resultFlow) {
        // Each PID options value emitted launches one capture intent for the
        // in.gov.uidai.rdservice.fp.CAPTURE action.
        resultFlow.collect { pidOption ->
            try {
                launcher.launch(Intent().apply {
                    action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    putExtra("PID_OPTIONS", pidOption)
                })
            } catch (e: ActivityNotFoundException) {
                // Thrown when no installed app handles the action. The loading state is cleared so
                // the overlay does not stay up.
                e.printStackTrace()
                viewModel.uiState.value = UiModel(isLoading = false)
            }
        }
    }

    // While true, the animation switches to the success asset.
    val processing by rememberFlowWithLifecycle(viewModel.isProcessing).collectAsState(false)

    // Sets the loading state first, then sends the PID options only for MANTRA. For any other type
    // nothing is sent and the loading state stays set.
    val handleFpClick: () -> Unit = {
        viewModel.uiState.value = UiModel(isLoading = true)
        when (viewModel.selectedRdService.value) {
            RDServiceType.MANTRA -> StringUtils.sendEvent(viewModel.resultChannel, viewModel.pidOptions.value)
            else -> {}
        }
    }

    LazyColumn(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_regular))
    ) {
        // The device row and the place-finger prompt appear only when pidData (the connected
        // reader's name) is non-empty. Otherwise the not-connected prompt shows.
        if (!pidData.isNullOrEmpty()) item {
            Text(
                text = stringResource(R.string.text_connected_device, pidData ?: ""),
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.margin_large)),
                textAlign = TextAlign.Center
            )
        }
        item {
            CaptureProgressIndicator(if (processing) R.raw.finger_print_success else R.raw.finger_print_scan)
        }
        item {
            Text(
                text = stringResource(
                    if (!pidData.isNullOrEmpty()) R.string.text_place_finger else R.string.text_device_not_connected
                ),
                modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_regular)),
                textAlign = TextAlign.Center
            )
        }
        // Capture is offered once a reader is connected; the wireless scan uses the same handler.
        item {
            // Enabled only with a non-empty pidData and a false loading flag. When reached from
            // CaptureScreenContent, that flag is the screen's result holder.
            Button(
                onClick = handleFpClick,
                enabled = !pidData.isNullOrEmpty() && !loading.value,
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.text_initialize)) }
        }
        item {
            // Always enabled, even when no reader is connected.
            OutlinedButton(onClick = handleFpClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.text_scan_wireless_device), textAlign = TextAlign.Center)
            }
        }
    }
}
