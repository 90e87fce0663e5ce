/*
 * Lays out the passbook screen inside box constraints: a paged passbook list, a filter sheet that
 * swipes vertically, and two dialogs shown on demand. One remembered swipeable state drives the
 * swipe modifier, a 0 to 1 progress value for SlidingSheet, the back handler and the sheet
 * actions. The caller owns the visibility of both dialogs through the showFilter and showStorage
 * states, and the dismiss actions set those states back to false.
 */
package app.gold.passbook2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.widget.AlertDialog as MessageDialog
import app.widget.topBarHeight as SheetPeekHeight
import app.components.SlidingSheet
import app.components.showFilterDialog
import app.ui.PagedList
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.PassbookDetails
import androidx.appcompat.app.AppCompatActivity as h_2

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxWithConstraintsScope.PassBookContent2(
    showFilter: MutableState<Boolean>,
    showStorage: MutableState<Boolean>,
    passbookDetails: LazyPagingItems<PassbookDetails>,
    viewModel: GoldPassBookViewModel,
    launcher: h_2,
    onFilterChange: (Pair<String, String>) -> Unit,
    onOrderClick: (OrderDetailsPayload) -> Unit,
    changedFlags: Int,
    context: Context
) {
    val initialState = SheetState.Closed
    val sheetState = rememberSwipeableState(initialState)
    // Converts the peek height to pixels with the current density, so it can be subtracted from
    // the pixel height constraint.
    val peekHeightPx = with(LocalDensity.current) { SheetPeekHeight.toPx() }
    // Distance the sheet travels between its closed and open anchors
    val sheetTravel = constraints.maxHeight - peekHeightPx
    val scope = rememberCoroutineScope()

    // Back presses are intercepted only while the sheet is open, and SheetOpenAction then animates
    // it to Closed. While the sheet is closed, back falls through to the normal handling.
    BackHandler(sheetState.currentValue == SheetState.Open, SheetOpenAction(scope, sheetState))

    // Keys are pixel offsets. Closed rests at 0 and Open at minus the travel, so opening drags the
    // sheet upward. For example, with a max height of 2000 px and a peek of 150 px, Open sits at
    // -1850.
    val anchors = mapOf(0f to initialState, -sheetTravel to SheetState.Open)
    Box(
        modifier = Modifier.swipeable(
            state = sheetState,
            anchors = anchors,
            orientation = Orientation.Vertical,
            thresholds = SheetAnchorsProvider
        )
    ) {
        // The offset is NaN until anchors are applied, so progress starts at 0. Otherwise the
        // negated offset is divided by the travel, so -925 / 1850 gives 0.5. coerceIn clamps
        // overshoot past either anchor into 0 to 1.
        val progress = (if (sheetState.offset.value.isNaN()) 0f
        else -sheetState.offset.value / sheetTravel).coerceIn(0f, 1f)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.margin_regular),
                    end = dimensionResource(R.dimen.margin_regular)
                )
                .wrapContentSize(Alignment.Center)
        ) {
            // The list content receives the caller's filter and order callbacks and changedFlags
            // unchanged.
            PagedList(
                items = passbookDetails,
                enabled = false,
                content = PassbookListContent(
                    viewModel,
                    passbookDetails,
                    launcher,
                    onFilterChange,
                    onOrderClick,
                    changedFlags,
                    context
                )
            )
        }

        // The sheet is given the full constraint width and height in pixels, plus the shared scope
        // and state, so both its content and its toggle can move the same swipeable state.
        SlidingSheet(
            progress,
            constraints.maxWidth.toFloat(),
            constraints.maxHeight.toFloat(),
            stringResource(R.string.text_filter),
            MaterialTheme.colors.primary,
            content = FilterSheetContent(viewModel, context, launcher, scope, sheetState),
            onClick = SheetToggleAction(scope, sheetState)
        )

        // The dismiss action is remembered against the showFilter state object, so recompositions
        // reuse one instance while the same state is passed in.
        if (showFilter.value) {
            val onDismiss = remember(showFilter) { FilterDismissAction(showFilter) }
            showFilterDialog(
                onDismiss = onDismiss,
                content = FilterDialogContent(showFilter, viewModel)
            )
        }

        // The storage denial dialog stays visible until its flag is cleared. The confirm action is
        // created anew on each recomposition, while the dismiss action is remembered like the
        // filter one.
        if (showStorage.value) {
            val message = stringResource(R.string.text_storage_denial)
            val onConfirm = ResetFlagAction(showStorage, context)
            val onDismiss = remember(showStorage) { SheetDismissAction(showStorage) }
            MessageDialog(
                dialogText = message,
                cancelable = true,
                onConfirmation = onConfirm,
                onDismissRequest = onDismiss
            )
        }
    }
}
