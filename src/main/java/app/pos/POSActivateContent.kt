/*
 * Renders the POS activation screen by passing the current UiModel, the merchant device list and
 * the scroll state to ActivateDeviceContent. Serial-number submission launches activation in the
 * view model's scope. The download-manual action and navigation events both reach onEvent.
 */
package app.pos

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.renreren.mahaepay_aeps.ui.pos.POSActivateViewModel
import com.renreren.model.PosMerchantDetail
import com.renreren.shared.result.UiModel

@Composable
fun POSActivateContent(
    viewModel: POSActivateViewModel,
    merchantDetails: List<PosMerchantDetail>,
    scrollState: ScrollState,
    onEvent: (PosActivateEvent) -> Unit,
    uiModelState: State<UiModel<Any>>,
) {
    // Reading value here subscribes this composable to uiModelState, so it recomposes whenever the
    // state changes.
    val uiState = uiModelState.value

    // The download-manual handler is remembered per onEvent and kept across recompositions. The serial-number handler is built
    // anew on each one.
    ActivateDeviceContent(
        uiDeviceTypeModel = uiState,
        viewModel = viewModel,
        activePosDevice = merchantDetails,
        verticalScroll = scrollState,
        onActivatePosDevice = SerialNoSubmitHandler(viewModel),
        onDownloadManual = remember(onEvent) { DoneEventHandler(onEvent) },
        onNavigationEvent = onEvent
    )
}
