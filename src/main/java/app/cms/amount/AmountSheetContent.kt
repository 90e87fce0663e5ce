/*
 * Lays out the amount screen with an information sheet above it that opens and closes only from
 * code, because dragging is turned off on the swipeable. A swipeable state with two anchors drives
 * the sheet: Closed at offset 0, and Open at minus the height left under the peek strip. Asking
 * for info from CMSAmountScreen sets showInfo, which starts the open animation. Back press and the
 * sheet's close action both animate to Closed and clear the flag. The swipe offset becomes a 0 to
 * 1 progress that InfoBottomSheet receives.
 */
package app.cms.amount

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widget.InfoBottomSheet
import app.widget.topBarHeight as SheetPeekHeight
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxWithConstraintsScope.AmountSheetContent(
    payloadModel: UiModel<CMSAmountParams>,
    onInputsChanged: (List<DynamicInput>) -> Unit
) {
    val swipeState = rememberSwipeableState(SheetState.Closed)
    val peekHeightPx = with(LocalDensity.current) { SheetPeekHeight.toPx() }
    // Distance the sheet travels; for example, a maxHeight of 2000 px with a 140 px peek height
    // gives 1860 px.
    val sheetHeight = constraints.maxHeight - peekHeightPx
    val scope = rememberCoroutineScope()
    val showInfo = remember { mutableStateOf(false) }
    // Back is taken only while the sheet is at Open; it closes the sheet and resets showInfo.
    BackHandler(enabled = swipeState.currentValue == SheetState.Open) {
        scope.launch { swipeState.animateTo(SheetState.Closed) }
        showInfo.value = false
    }
    Box(
        modifier = Modifier.swipeable(
            state = swipeState,
            // The sheet moves upwards, so the open anchor lies at a negative offset
            anchors = mapOf(0f to SheetState.Closed, -sheetHeight to SheetState.Open),
            orientation = Orientation.Vertical,
            enabled = false,
            thresholds = { _, _ -> FractionalThreshold(0.5f) }
        )
    ) {
        // The offset can be NaN before the anchors are applied, so progress then starts at 0; an
        // offset of -930 with sheetHeight 1860 gives 0.5.
        val progress = (if (swipeState.offset.value.isNaN()) 0f
        else -swipeState.offset.value / sheetHeight).coerceIn(0f, 1f)
        CMSAmountScreen(
            payloadModel = payloadModel, onInputsChanged = onInputsChanged
        ) {
            showInfo.value = true
        }
        // The effect enters the composition each time showInfo turns true, so it runs the open
        // animation once; clearing the flag removes it, which lets the next info request open the
        // sheet again.
        if (showInfo.value) {
            LaunchedEffect(scope) {
                swipeState.animateTo(SheetState.Open)
            }
        }
        // Drawn after the screen so that it sits on top; onClose does the same two steps as the
        // back handler.
        InfoBottomSheet(
            progress = progress,
            width = constraints.maxWidth,
            height = constraints.maxHeight,
            title = stringResource(R.string.text_addition_info),
            elevation = 0.dp,
            content = { AdditionalInfoContent(payloadModel) },
            onClose = {
                scope.launch { swipeState.animateTo(SheetState.Closed) }
                showInfo.value = false
            }
        )
    }
}
