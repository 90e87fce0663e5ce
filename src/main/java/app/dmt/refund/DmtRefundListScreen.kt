/*
 * A Compose screen that lists transfers for refund and starts OTP verification for a chosen
 * refund. `DmtRefundListScreen` builds a scaffold whose back button sends `RefundNavEvent.Close`.
 * It collects the view model's `uiState` and passes it, under a loader overlay, to
 * `DmtRefundListContent`. The content keeps the last received transfer list in local state. It
 * shows an empty state with a retry action when there is nothing to show. When the state carries a
 * refund payload, it launches `OtpActivity`, and the result of that activity goes back to the view
 * model. `TransfersItem` draws one transfer as a bordered card.
 */
package app.dmt.refund

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtRefundPayloadUiModel
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.model.TransfersData
import com.renreren.shared.result.UiModel
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import app.ui.showEmptyState

@Composable
fun DmtRefundListScreen(
    model: DmtRefundListViewModel = viewModel(),
    onNavigation: (RefundNavEvent) -> Unit
) {

    // Until the flow emits, the screen gets a non-loading `UiModel` with no data, so the first
    // frame shows the empty state, not the loader.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_initiate_refund),
                onBack = { onNavigation(RefundNavEvent.Close) }
            )
        },
        content = { padding ->
            val uiState: UiModel<*> by rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel<Any?>(loading = false))

            LoaderOverlay(
                modifier = Modifier.padding(padding),
                uiModel = uiState,
                loading = uiState.loading,
                content = { DmtRefundListContent(model, uiState) }
            )
        }
    )
}

@Composable
fun DmtRefundListContent(model: DmtRefundListViewModel, uiState: UiModel<*>) {

    val context = LocalContext.current

    // The launcher is registered during composition, before any launch. Every activity result goes
    // to `RefundResultHandler`, which is built on the same model.
    val otpLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RefundResultHandler(model)
    )

    // The list lives in remembered state, so it stays in place when a later success state holds a
    // payload instead of a list. The same state object is given to `RefundListBuilder`.
    val uiListState = remember { mutableStateOf(emptyList<TransfersData>()) }
    var uiList by uiListState

    // States that are not successes leave the current list unchanged.
    if (uiState.isSuccessEnabled) {

        // A list replaces the shown transfers; a refund payload starts OTP verification.
        when (val data = uiState.data) {
            is List<*> -> uiList = data as List<TransfersData>
            is DmtRefundPayloadUiModel -> LaunchedEffect(data) {
                // Because the effect is keyed on the payload, OTP opens once for each distinct
                // payload, not on every recomposition.
                Intent(context, OtpActivity::class.java).apply {
                    putExtras(bundleOf("DATA" to data, "TYPE" to 19))
                }.let { otpLauncher.launch(it) }
            }
        }
    }

    // The empty state needs both an empty list and no loading. For example, an empty list with
    // loading true still renders the empty `LazyColumn` under the loader.
    if (uiList.isEmpty() && !uiState.loading) {
        showEmptyState(tryAction = RefreshAction(model))
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium)),
            content = RefundListBuilder(uiListState, model)
        )
    }
}

@Composable
fun TransfersItem(data: TransfersData, onSelected: (Int) -> Unit) {
    // Selection is not handled by the card. `onSelected` is passed through to
    // `TransferDetailCard`.
    Card(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_small)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
        border = BorderStroke(0.8.dp, MaterialTheme.colors.primary.copy(alpha = 0.95f)),
        content = { TransferDetailCard(data, onSelected) }
    )
}
