/*
 * Renders the receipt screen. ReceiptScreen collects the view model's UiModel and shows a spinner,
 * the receipt sheet or an empty state, and ReceiptSheet draws the receipt body under a titled
 * sheet that moves up when open. The sheet's position is held in a SwipeableState that
 * ReceiptScreen creates and passes down, and ReceiptSheet turns its pixel offset into a 0-to-1
 * progress for TitledSheet. Opening and closing go through launcher objects that share one
 * coroutine scope, that sheet state and a launchClose flag.
 */
package receipt

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.ui.ProgressSpinner
import app.ui.showEmptyState
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.ui.receipt.ReceiptViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.widget.SheetState
import app.widget.topBarHeight
import kotlinx.coroutines.CoroutineScope
import receipt.ReceiptBillDetailsContent
import com.renreren.model.Receipt
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.ReceiptAction

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ReceiptSheet(
    action: ReceiptAction,
    context: Context,
    receiptState: State<UiModel<Receipt>>,
    onEvent: (ReceiptEvent) -> Unit,
    sheetState: SwipeableState<SheetState>
) = BoxWithConstraints {
    val density = LocalDensity.current
    // topBarHeight is in dp and is converted to px because constraints and swipeable anchors are
    // in px; for example, maxHeight 2000 px with a 200 px bar gives sheetOffsetMax 1800.
    val topBarHeight = with(density) { topBarHeight.toPx() }
    val sheetOffsetMax = constraints.maxHeight - topBarHeight
    val maxWidth = constraints.maxWidth
    val maxHeight = constraints.maxHeight
    val coroutineScope = rememberCoroutineScope()
    // Remembered across recompositions and shared with the close and toggle launchers; while it is
    // true, the effect further down is in composition.
    val launchClose = remember { mutableStateOf(false) }
    // Back presses are taken here only while the sheet is settled open, and are left to other
    // handlers otherwise.
    BackHandler(
        enabled = sheetState.currentValue == SheetState.Open,
        onBack = ReceiptSheetCloseLauncher(coroutineScope, launchClose, sheetState)
    )
    // Negative offsets move the sheet up, so Open sits at -sheetOffsetMax and Closed at 0; with
    // enabled = false users cannot drag it, so its position changes only when code drives
    // sheetState.
    Box(
        modifier = Modifier.swipeable(
            state = sheetState,
            anchors = mapOf(0.0f to SheetState.Closed, -sheetOffsetMax to SheetState.Open),
            orientation = Orientation.Vertical,
            enabled = false,
            thresholds = { _, _ -> FractionalThreshold(0.5f) }
        )
    ) {
        // Fraction of the way the sheet has been pulled open, 0 = closed, 1 = fully open.
        val progress = (
            if (sheetState.offset.value.isNaN()) 0.0f
            else -sheetState.offset.value / sheetOffsetMax
        ).coerceIn(0.0f, 1.0f)
        // progress stays 0 while the offset is still NaN before the anchors are registered; with
        // sheetOffsetMax 1800, an offset of -900 gives 0.5, and overshoot past either anchor is
        // clamped to 0..1.
        val receipt = receiptState.value.data
        if (receipt != null) {
            val receiptContextProvider = ReceiptContextTextAction(context)
            // Keyed on onEvent, so the mapper is rebuilt only when a different callback arrives,
            // whereas ReceiptContextTextAction above is built anew on every recomposition.
            val eventConsumerFactory = remember(onEvent) { ReceiptActionEventMapper(onEvent) }
            ReceiptBody(
                receipt, action, receiptContextProvider,
                eventConsumerFactory,
                ReceiptSheetOpenLauncher(coroutineScope, sheetState)
            )
        }
        if (launchClose.value) {
            // openBlock is kept per sheetState so that LaunchedEffect, keyed on coroutineScope,
            // gets a stable block; the effect starts when launchClose turns true and is cancelled
            // when the flag turns false and the effect leaves composition.
            val openBlock = remember<suspend CoroutineScope.() -> Unit>(sheetState) { { receiptSheetOpenOnClickSuspend(sheetState) } }
            LaunchedEffect(coroutineScope, openBlock)
        }
        // Drawn after the body, so inside the Box it sits on top of it; it gets the progress and
        // the full px size, and its click goes to the toggle launcher.
        TitledSheet(
            progress,
            maxWidth,
            maxHeight,
            stringResource(R.string.text_addition_info),
            elevation = 0.dp,
            content = { ReceiptBillDetailsContent(receiptState) },
            onClick = ReceiptSheetToggleAction(coroutineScope, launchClose, sheetState)
        )
    }
}

/**
 * The receipt screen: loads through [viewModel], shows the receipt with its additional-info sheet,
 * and reports close, share and the retry action through [onEvent].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ReceiptScreen(viewModel: ReceiptViewModel, onEvent: (ReceiptEvent) -> Unit) {
    // collectAsState recomposes this screen on every new UiModel from the view model.
    val receiptState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Remembered here rather than in ReceiptSheet, so the sheet's position survives ReceiptSheet
    // leaving composition while loading is shown.
    val sheetState = rememberSwipeableState(SheetState.Closed)
    Scaffold(
        topBar = {
            TopAppBar(
                title = "",
                icon = Icons.Filled.Close,
                onBack = ReceiptEventClick(onEvent),
                actions = {
                    if (receiptState.value.data != null) {
                        // Share is offered only once receipt data exists, and the click handler
                        // gets both onEvent and the view model.
                        IconButton(onClick = ReceiptViewModelEventSender(onEvent, viewModel)) {
                            Icon(Icons.Filled.Share, contentDescription = "Share")
                        }
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            val model = receiptState.value
            // Order matters: loading wins even if data is present, data wins over an error, and if
            // no branch applies the box stays empty.
            when {
                model.loading -> ProgressSpinner()
                model.data != null -> ReceiptSheet(viewModel.action, context, receiptState, onEvent, sheetState)
                model.isErrorEnabled -> showEmptyState(message = model.error, showRetry = false)
            }
        }
    }
}
