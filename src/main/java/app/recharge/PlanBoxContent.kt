/*
 * Lays out the plan-picking screen with a bottom sheet over it that lists operators or circles. A
 * swipeable state with dragging disabled records whether the sheet is closed or open. Its offset
 * is turned into a 0-to-1 progress that places the BottomSheet. The saved sheetType picks the
 * sheet's list and title. PlanScreenContent receives both states, and state changes reported by
 * the sheet are animated through SheetStateListener.
 */
package app.recharge

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sheet.BottomSheet
import app.widget.topBarHeight as SheetHeaderHeight
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.mahaepay_aeps.util.SheetType
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.PlanItem
import com.renreren.model.recharge.RechargePlanItems
import com.renreren.shared.result.UiModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxWithConstraintsScope.PlanBoxContent(
    phoneDthData: State<PhoneDthData>,
    planItemsList: UiModel<List<PlanItem>>,
    onEvent: (NavigationEvent) -> Unit,
    planItems: UiModel<List<RechargePlanItems>>,
    viewModel: PickPlanViewModel
) {
    // Starts closed; since swipeable is disabled below, it moves only through animateTo calls.
    val sheetState = rememberSwipeableState(SheetState.Closed)
    // Kept in saved state, so the sheet kind survives activity recreation; it starts at NONE.
    val sheetType = rememberSaveable(init = DefaultSheetStateProvider)
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val headerHeight = with(density) { SheetHeaderHeight.toPx() }
    // Travel from closed to open: the box height minus the header height, e.g. 2000 px minus a 168
    // px header gives 1832 px.
    val maxOffset = constraints.maxHeight - headerHeight
    // Back presses are intercepted only while the sheet rests in the Open state.
    BackHandler(sheetState.currentValue == SheetState.Open, SheetBackHandler(planItems))
    // Closed rests at 0, Open slides the sheet up by the full available height.
    val modifier = Modifier.swipeable(
        state = sheetState,
        anchors = mapOf(0f to SheetState.Closed, -maxOffset to SheetState.Open),
        orientation = Orientation.Vertical,
        enabled = false,
        thresholds = SheetSwipeThresholds
    )
    Box(modifier) {
        // Offset runs from 0 when closed to -maxOffset when open, so negating and dividing gives
        // 0..1; with maxOffset 1832, an offset of -916 gives 0.5. A NaN offset counts as closed,
        // and the result is clamped to the range.
        val progress = (if (sheetState.offset.value.isNaN()) 0f
        else -sheetState.offset.value / maxOffset).coerceIn(0f, 1f)
        PlanScreenContent(viewModel, phoneDthData, planItems, planItemsList, sheetType, sheetState, onEvent)
        val width = constraints.maxWidth.toFloat()
        val height = constraints.maxHeight.toFloat()
        // The title follows sheetType, and NONE gives an empty title.
        val title = when (sheetType.value) {
            SheetType.NONE -> ""
            SheetType.OPERATOR -> stringResource(R.string.text_select_operator)
            SheetType.CIRCLE -> stringResource(R.string.text_select_circle)
        }
        // The sheet receives the full box size along with the progress, and the state changes it
        // reports are animated on the remembered scope.
        BottomSheet(
            progress,
            width,
            height,
            title,
            elevation = 0.dp,
            content = { PlanSheetContent(sheetType, viewModel, scope, sheetState) },
            onStateChange = SheetStateListener(scope, planItems, sheetState)
        )
    }
}
