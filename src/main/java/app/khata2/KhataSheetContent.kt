/*
 * Draws the khata list with a business add/edit sheet over it, and the sheet moves between a
 * closed and an open anchor. Drag gestures are off, so only code moves the sheet: sheetState and
 * scope go to the list header and the edit handler, and the sheet closes on back, on its close
 * button or when uiModel reports success. The sheet's offset becomes a 0-to-1 progress that
 * TitledSheet uses to place itself, and editIndex picks the sheet's title.
 */
package app.khata2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.Khatadata
import com.renreren.shared.result.UiModel
import app.ui.ValidatedInput
import app.widget.BottomSheetContent
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxWithConstraintsScope.KhataSheetContent(
    uiModel: UiModel<Any>,
    khataData: LazyPagingItems<Khatadata>,
    editIndex: MutableState<Int>,
    businessName: MutableState<String>,
    khataNavigation: ValidatedInput,
    viewModel: AddKhataViewModel,
    isSheetOpen: MutableState<Boolean>
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberSwipeableState(SheetState.Closed)
    val listState = rememberLazyListState()
    val topBarHeight = with(LocalDensity.current) { BottomSheetContent.topBarHeight.toPx() }
    // Open anchor distance in pixels is maxHeight less the top bar, e.g. 2000 - 150 = 1850, so the
    // open offset leaves room for the top bar's height.
    val screenHeight = constraints.maxHeight - topBarHeight

    if (uiModel.isSuccessEnabled) {
        // Keyed on scope, the effect runs once each time it enters composition, so the sheet is
        // closed once each time isSuccessEnabled turns true.
        LaunchedEffect(scope) {
            sheetState.animateTo(SheetState.Closed)
        }
    }

    BackHandler(enabled = sheetState.currentValue == SheetState.Open) {
        scope.launch { sheetState.animateTo(SheetState.Closed) }
    }

    val sheetStates = mapOf(
        0f to SheetState.Closed,
        -screenHeight to SheetState.Open
    )

    // enabled = false turns off drag gestures only; the anchors still let animateTo reach Open and
    // Closed.
    Box(
        modifier = Modifier.swipeable(
            state = sheetState,
            anchors = sheetStates,
            orientation = Orientation.Vertical,
            enabled = false,
            thresholds = { _, _ -> FractionalThreshold(0.3f) }
        )
    ) {
        // How far the sheet is open, from 0 (closed) to 1 (fully open)
        val offset = sheetState.offset.value
        // Offset is NaN before the anchors apply and is read as 0; e.g. offset -925 with
        // screenHeight 1850 gives progress 0.5.
        val progress = (if (offset.isNaN()) 0f else -offset / screenHeight).coerceIn(0f, 1f)

        TitledSheetContent(
            khataData,
            listState,
            { KhataListHeader(listState, editIndex, businessName, khataNavigation, scope, sheetState) },
            KhataSelectedHandler(viewModel),
            EditKhataHandler(editIndex, khataNavigation, businessName, scope, sheetState)
        )

        // A negative editIndex means a new business is being added; any other index means an
        // existing one is being edited.
        val nameResId =
            if (editIndex.value < 0) R.string.text_add_business else R.string.text_edit_business

        BottomSheetContent.TitledSheet(
            progress,
            constraints.maxWidth.toFloat(),
            constraints.maxHeight.toFloat(),
            stringResource(nameResId),
            MaterialTheme.colors.surface,
            bottomPadding = 0f,
            content = { BusinessForm(businessName, isSheetOpen, khataNavigation, editIndex, viewModel) },
            onClose = { scope.launch { sheetState.animateTo(SheetState.Closed) } }
        )
    }
}
