/*
 * Builds a POS device activation screen in two steps: a serial number is first checked through the
 * view model, and a successful check (response code 1000) shows a read-only device type field and
 * turns the main button into an activation button. POSActivateScreen collects two view-model
 * flows, one holding the list of already active devices and one holding the check or activation
 * result, and passes both into ActivateDeviceContent. That content reacts to the type of result
 * that arrives: a CheckSerialNoData unlocks activation, and an ActivatedPOSDetails resets the form
 * and sends a success navigation event. Each active device is drawn with PosDetailRow, which lays
 * out its fields in pairs through InfoRowPair.
 */
package app.pos

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.pos.ActivatedPOSDetails
import com.renreren.mahaepay_aeps.ui.pos.POSActivateViewModel
import com.renreren.mahaepay_aeps.util.LoaderType
import com.renreren.model.ActivePOSList
import com.renreren.model.CheckSerialNoData
import com.renreren.model.PosMerchantDetail
import com.renreren.shared.result.UiModel
import app.ui.ExpandableFab
import app.ui.HorizontalSpacer
import app.ui.TextFieldStateControllerImpl
import app.ui.UiModelContent as UiModelContainer
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.ui.showEmptyState
import app.widget.Button
import app.widget.ModifiedTextField as TextFieldWithLabel
import app.widget.TopAppBar
import androidx.compose.material.Button as MaterialButton

/**
 * Renders the serial form and the active device list for the given result model. On each
 * recomposition it checks the model's success flag and data type to decide whether to unlock
 * activation or navigate away.
 */
@Composable
fun ActivateDeviceContent(
    uiDeviceTypeModel: UiModel<out Any>,
    viewModel: POSActivateViewModel,
    activePosDevice: List<PosMerchantDetail>,
    verticalScroll: ScrollState,
    onActivatePosDevice: (String) -> Unit,
    onDownloadManual: () -> Unit,
    onNavigationEvent: (PosActivateEvent) -> Unit
) {
    // Kept as a remembered state object because Button takes the State itself. It is overwritten
    // with the model's buttonLoader on every recomposition, so the spinner follows the latest
    // model.
    val loader = remember { mutableStateOf(false) }
    loader.value = uiDeviceTypeModel.buttonLoader

    Column(
        modifier = Modifier
            .verticalScroll(verticalScroll)
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_medium))
    ) {

        // rememberSaveable keeps the typed serial and the fetched device type across configuration
        // changes, and the serial is capped at 15 characters.
        val serialController = rememberSaveable { TextFieldStateControllerImpl(maxLength = 15) }
        val deviceTypeController = rememberSaveable { TextFieldStateControllerImpl() }

        // False means verify mode and true means the serial has been checked and activation is
        // offered. True also makes the serial field read-only.
        val successEnabled = rememberSaveable { mutableStateOf(false) }
        serialController.clear()
        // Setting isSuccessEnabled to false on the shared model consumes the result, so later
        // recompositions with the same model do not run this branch again. Only response code 1000
        // unlocks activation; any other code leaves the form in verify mode.
        if (uiDeviceTypeModel.isSuccessEnabled && uiDeviceTypeModel.data is CheckSerialNoData) {
            uiDeviceTypeModel.isSuccessEnabled = false
            val checkSerialNoData = uiDeviceTypeModel.data as CheckSerialNoData
            if (checkSerialNoData.respcode == 1000) {
                successEnabled.value = true
                deviceTypeController.setValue(checkSerialNoData.deviceType.toString())
            }
        }

        // An activation result clears the serial and returns to verify mode before it hands the
        // details to the navigation callback, so the form is blank if the user comes back.
        if(uiDeviceTypeModel.isSuccessEnabled&&uiDeviceTypeModel.data is ActivatedPOSDetails){
            uiDeviceTypeModel.isSuccessEnabled = false
            serialController.setValue("")
            successEnabled.value = false
            val activatedPOSDetails=uiDeviceTypeModel.data as ActivatedPOSDetails
            onNavigationEvent(PosActivateEvent.NavigateSuccess(activatedPOSDetails))
        }



        Text(
            text = stringResource(R.string.text_activate_new_pos), style = MaterialTheme.typography.h6
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_regular))
        TextFieldWithLabel(
            value = serialController,
            label = stringResource(R.string.text_device_serial),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            readOnly = successEnabled.value,
            singleLine = true
        )
        // The device type is shown only after a successful check, and it is read-only because its
        // value comes from the check response.
        if (successEnabled.value) {

            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            TextFieldWithLabel(
                value = deviceTypeController,
                label = stringResource(R.string.text_device_type),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                readOnly = true
            )
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        // In verify mode only the serial must be valid; in activate mode both the serial and the
        // filled device type must be valid, so for example an empty device type keeps Activate
        // disabled.
        Button(
            text = if (successEnabled.value) stringResource(R.string.text_activate) else stringResource(R.string.text_verify_device),
            enabled = if (successEnabled.value) serialController.isValid() && deviceTypeController.isValid() else serialController.isValid(),
            loading = loader,
        ) {
            // The same button calls either the activation callback or the serial check, depending
            // on the mode chosen above.
            if (successEnabled.value) {
                onActivatePosDevice(serialController.getValue())
            } else {
                val serialNo = serialController.getValue()
                viewModel.checkSerialNumber(serialNo)


            }
        }
        // Cancel returns to verify mode and empties both fields so that a different serial can be
        // checked. It stays disabled while the serial text is empty.
        if (successEnabled.value) {
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            MaterialButton(
                onClick = {
                    successEnabled.value = false
                    serialController.setValue("")
                    deviceTypeController.setValue("")
                    serialController.clear()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.button_height_regular)),
                enabled = serialController.getValue().length > 0,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.error.copy(alpha = 0.05f),
                    contentColor = MaterialTheme.colors.onSecondary
                )
            ) {
                Text(text = stringResource(R.string.text_cancel))
            }
        }



        VerticalSpacer(dimensionResource(R.dimen.margin_medium))

        // Each device row is followed by a spacer and a divider. An empty list shows the empty
        // state without a retry action.
        if (activePosDevice.isNotEmpty()) {
            activePosDevice.forEach { posDetail ->
                PosDetailRow(posDetail)
                VerticalSpacer()
                Divider()
            }
        } else
            showEmptyState(showRetry = false)


    }
}

/**
 * Hosts the activation content in a scaffold, loads the active device list once on entry, and ties
 * the expanded state of the floating button to the scroll direction.
 */
@Composable
fun POSActivateScreen(
    viewModel: POSActivateViewModel = viewModel(), onNavigationEvent: (PosActivateEvent) -> Unit
) {
    val verticalScroll = rememberScrollState()
    // The FAB stays expanded while the content is not scrolling down
    val isScrollUpState = remember { mutableStateOf(true) }
    // Keyed on the scroll state, so the collector starts only once. For example, scrolling from 0
    // to 120 gives 120 > 0 and the button collapses; scrolling back to 80 gives 80 <= 120 and it
    // expands again.
    LaunchedEffect(verticalScroll) {
        var previousValue = 0
        snapshotFlow { verticalScroll.value }.collect { current ->
            isScrollUpState.value = current <= previousValue
            previousValue = current
        }
    }
    // Keyed on Unit, so the list is requested only when this screen first enters composition and
    // not on each recomposition.
    LaunchedEffect(Unit) { viewModel.loadActivePosList() }
    Scaffold(
        topBar = {
            TopAppBar(stringResource(R.string.title_pos_activate)) {
                onNavigationEvent(PosActivateEvent.BackEvent)
            }
        },
        floatingActionButton = {
            ExpandableFab(
                expanded = isScrollUpState.value,
                icon = { Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null) },
                text = { Text(text = stringResource(R.string.text_download_manual)) },
                onClick = { onNavigationEvent(PosActivateEvent.RetryEvent) }
            )
        }
    ) {
        // Both flows start from a loading model, so the full-screen loader shows until their first
        // values arrive.
        val activePosListState = rememberFlowWithLifecycle(viewModel.activateUiState)
            .collectAsState(initial = UiModel(loading = true))
        val deviceTypeState = rememberFlowWithLifecycle(viewModel.activateResultState)
            .collectAsState(initial = UiModel(loading = true))
        // Rebuilt on each recomposition. It stays empty unless the list state reports success with
        // ActivePOSList data, and a null posMerchantDetails also leaves it empty, which leads to
        // the empty state in the content.
        val activePosDevice = ArrayList<PosMerchantDetail>()
        if (activePosListState.value.isSuccessEnabled && activePosListState.value.data is ActivePOSList) {
            val posMerchantDetails = (activePosListState.value.data as ActivePOSList).posMerchantDetails
            if (posMerchantDetails != null) {
                activePosDevice.addAll(posMerchantDetails)
            }
        }
        // The loader shows while either the list or the check/activation request is loading. A
        // result flagged with buttonLoader selects a different loader type than the initial list
        // load.
        UiModelContainer(
            modifier = Modifier.padding(it),
            uiModel = deviceTypeState.value,
            isLoading = activePosListState.value.loading || deviceTypeState.value.loading,
            loaderType = if (deviceTypeState.value.buttonLoader) LoaderType.NON_CLICKABLE_FULLSCREEN
            else LoaderType.NON_CLICKABLE_FULLSCREEN_LOADER
        ) {
            // Activation goes back through the view model. Its result arrives on
            // activateResultState and is handled in ActivateDeviceContent on the next
            // recomposition.
            ActivateDeviceContent(
                deviceTypeState.value,
                viewModel,
                activePosDevice,
                verticalScroll,
                onActivatePosDevice = { serialNo ->
                    viewModel.activate(serialNo)

                },
                onDownloadManual = {
                },
                onNavigationEvent
            )
        }
    }
}


/**
 * Shows one active device: an icon card on the left and, beside it, the serial and device type in
 * one row, the merchant and terminal IDs in a second row, then the activation date.
 */
@Composable
fun PosDetailRow(posMerchantDetail: PosMerchantDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.margin_medium),
                bottom = dimensionResource(R.dimen.margin_regular)
            )
    ) {

        Card(modifier = Modifier.size(32.dp).clip(RoundedCornerShape(2))) {
            Icon(imageVector = Icons.Default.Info, contentDescription = null)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.margin_regular))
        ) {
            InfoRowPair(
                titleLeft = stringResource(R.string.text_serial_no),
                valueLeft = posMerchantDetail.posSerialNo.toString(),
                titleRight = stringResource(R.string.text_device_type),
                valueRight = posMerchantDetail.deviceType.toString(),
            )
            VerticalSpacer()
            InfoRowPair(
                titleLeft = stringResource(R.string.text_merchant_id),
                valueLeft = posMerchantDetail.renrerenMid.toString(),
                titleRight = stringResource(R.string.text_terminal_id),
                valueRight = posMerchantDetail.renrerenTid.toString()
            )

            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            // The label and colon are joined with the date, so a null activation date leaves just
            // the label and the colon.
            val activationDate = stringResource(R.string.text_activation_date) + stringResource(R.string.symbol_colon)
            Text(
               text = activationDate + (posMerchantDetail.activationDate ?: ""),
               style = MaterialTheme.typography.button
            )
        }

    }
}

/**
 * Lays out two title/value pairs side by side. Both columns have weight 1f, so each takes half of
 * the width left after the horizontal spacer, and both align to Start unless the caller overrides
 * them.
 */
@Composable
fun InfoRowPair(
    titleStyle: TextStyle = MaterialTheme.typography.body2,
    valueStyle: TextStyle = MaterialTheme.typography.button,
    alignLeft: Alignment.Horizontal = Alignment.Start,
    alignRight: Alignment.Horizontal = Alignment.Start,
    titleLeft: String,
    valueLeft: String,
    titleRight: String,
    valueRight: String
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = alignLeft
        ) {
            Text(
                text = titleLeft,
                style = titleStyle
            )
            Text(
                text = valueLeft,
                style = valueStyle
            )
        }
        HorizontalSpacer()
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = alignRight
        ) {
            Text(
                text = titleRight,
                style = titleStyle
            )
            Text(
                text = valueRight,
                style = valueStyle
            )
        }
    }
}
