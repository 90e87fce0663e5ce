/*
 * Lays out the balance transfer history screen: a header card, then either the paged transaction
 * list or an empty view, with a filter sheet that is dragged up over them. One swipeable state,
 * with anchors at offset 0 (closed) and at minus the usable height (open), drives both the drag
 * gesture and the progress passed to the sheet. The back button, the sheet's close action and the
 * filter's Done action all animate it back to closed. Two dialogs sit outside the swipeable box
 * and are shown only while their caller-owned boolean states are true.
 */
package app.balance.transfer

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.RetailerTransactionItem
import app.ui.showEmptyState as EmptyListView
import app.ui.NumberInputField
import app.ui.TransactionPagingList
import app.ui.Spacer as VerticalSpacer
import app.widget.DialogSurface as AppDialog
import app.widget.BottomSheetContent
import kotlinx.coroutines.launch

/**
 * History content for Balance Transfer: transaction list or empty state,
 * a vertically swipeable filter sheet, and the filter and date-range dialogs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BalanceTransferHistoryContent(
    transactions: LazyPagingItems<RetailerTransactionItem>,
    onTransactionSelected: (BalanceTransferHistoryEvents) -> Unit,
    retailers: State<RetailersDataItem>,
    selectedIndex: Int,
    viewModel: BalanceTransferHistoryViewModel,
    context: Context,
    navigator: androidx.appcompat.app.AppCompatActivity,
    searchQuery: MutableState<String>,
    filters: NumberInputField,
    showDateRange: MutableState<Boolean>,
    showDateRangeSheet: MutableState<Boolean>,
    showFilterSheet: MutableState<Boolean>,
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    BoxWithConstraints {
        // Closed serves both as the starting value and as the state mapped to offset 0 in the
        // anchors below.
        val sheetState = SheetState.Closed
        // Remembered, so drags and animations persist across recompositions; the initial Closed
        // value is used only on first composition.
        val sheetHolder = rememberSwipeableState(sheetState)
        val density = LocalDensity.current
        // Converted from dp to pixels with the current density so it can be subtracted from the
        // pixel height constraint.
        val minimumOffsetPx = with(density) { BottomSheetContent.topBarHeight.toPx() }
        // Distance the sheet travels between closed and open: for example, a 2000px maxHeight
        // minus a 112px top bar gives 1888px.
        val maxSheetOffsetPx = constraints.maxHeight - minimumOffsetPx
        val scope = rememberCoroutineScope()

        // Back is intercepted only while the sheet's current value is Open; otherwise the default
        // back handling runs.
        BackHandler(sheetHolder.currentValue == SheetState.Open) {
            scope.launch { sheetHolder.animateTo(SheetState.Closed) }
        }

        // Open lies at a negative offset, so dragging up opens the sheet; with the 0.5 fractional
        // threshold, a release past halfway between the anchors settles on the far one, and
        // otherwise the sheet returns.
        Box(
            modifier = Modifier.swipeable(
                state = sheetHolder,
                anchors = mapOf(0f to sheetState, -maxSheetOffsetPx to SheetState.Open),
                orientation = Orientation.Vertical,
                thresholds = { _, _ -> FractionalThreshold(0.5f) }
            )
        ) {
            // 0 when the sheet is closed, 1 when it is fully open
            val sheetProgress = (
                if (sheetHolder.offset.value.isNaN()) 0f
                else -sheetHolder.offset.value / maxSheetOffsetPx
                ).coerceIn(0f, 1f)

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.dimen.margin_regular))
            ) {
                VerticalSpacer()
                Surface(
                    shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_large)),
                    elevation = dimensionResource(R.dimen.elevation_regular)
                ) {
                    // Reading retailers.value here recomposes the header whenever the retailer
                    // state changes.
                    BalanceTransferHeader(
                        onEvent = onTransactionSelected,
                        retailer = retailers.value,
                        selectedIndex = selectedIndex
                    )
                }
                VerticalSpacer()
                // The empty view appears only when there are no items and the refresh is not
                // loading, so an initial load shows the list rather than the empty state.
                if (transactions.itemCount < 1 && transactions.loadState.refresh != LoadState.Loading) {
                    EmptyListView(showAction = false)
                } else {
                    TransactionPagingList(items = transactions) {
                        transactionItems(viewModel, transactions, context)
                    }
                }
            }

            // Progress comes from the swipe offset, with NaN read as 0: an offset of -944 out of
            // 1888 gives 0.5, and the result is clamped to the range 0 to 1.
            BottomSheetContent.DraggableSheet(
                progress = sheetProgress,
                maxWidth = constraints.maxWidth,
                maxHeight = constraints.maxHeight,
                title = stringResource(R.string.text_filter),
                backgroundColor = MaterialTheme.colors.primary,
                content = {
                    FilterSheetBody(
                        viewModel = viewModel,
                        context = context,
                        navigator = navigator,
                        onDone = { scope.launch { sheetHolder.animateTo(SheetState.Closed) } }
                    )
                },
                onClose = { scope.launch { sheetHolder.animateTo(SheetState.Closed) } }
            )
        }

        // Each dialog is shown only while its flag is true; both the dismiss callback and the
        // dialog content, which receives the same state, can set the flag back to false.
        if (showFilterSheet.value) {
            AppDialog(
                onDismissRequest = { showFilterSheet.value = false }
            ) {
                FilterSheetDialog(
                    searchQuery = searchQuery,
                    showSheet = showFilterSheet,
                    transactions = transactions
                )
            }
        }

        // The date range dialog follows the same pattern and also receives the filters, the
        // showDateRange flag, the view model and the activity launcher.
        if (showDateRangeSheet.value) {
            AppDialog(
                onDismissRequest = { showDateRangeSheet.value = false }
            ) {
                BTDateRangeDialog(
                    filters = filters,
                    showDateRange = showDateRange,
                    showSheet = showDateRangeSheet,
                    viewModel = viewModel,
                    context = context,
                    activityLauncher = activityLauncher
                )
            }
        }
    }
}
