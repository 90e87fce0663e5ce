/*
 * Fills the bottom sheet according to the current SheetType. OPERATOR shows the operator list and
 * CIRCLE shows the circle list. Each list comes from a flow on MobileCircleOperatorViewModel,
 * collected through rememberFlowWithLifecycle. NONE renders nothing.
 */
package app.recharge

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import app.ui.rememberFlowWithLifecycle
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.mahaepay_aeps.util.SheetType
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlanSheetContent(
    sheetState: MutableState<SheetType>,
    viewModel: PickPlanViewModel,
    scope: CoroutineScope,
    bottomSheetState: SwipeableState<SheetState>
) {
    // Resolved from the composition's view model store owner, so the same instance is returned on
    // every recomposition.
    val operatorCircleViewModel: MobileCircleOperatorViewModel =
        androidx.lifecycle.viewmodel.compose.viewModel()
    when (sheetState.value) {
        // Operator dismissal gets the sheet-type state, while circle dismissal gets the coroutine
        // scope and swipe state instead.
        SheetType.OPERATOR -> BillerListContent(
            rememberFlowWithLifecycle(operatorCircleViewModel.operatorList)
                .collectAsState(initial = UiModel(isLoading = true)).value,
            BillerDetailsHandler(operatorCircleViewModel),
            BillerDismissHandler(viewModel, sheetState)
        )

        SheetType.CIRCLE -> CircleListContent(
            rememberFlowWithLifecycle(operatorCircleViewModel.circleList)
                .collectAsState(initial = UiModel(isLoading = true)).value,
            CircleDetailsHandler(operatorCircleViewModel),
            CircleDismissHandler(viewModel, scope, bottomSheetState)
        )

        else -> {
            // No content
        }
    }
}
