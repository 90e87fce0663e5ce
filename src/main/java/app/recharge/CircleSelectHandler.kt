/*
 * Ends the operator-then-circle change flow. It builds new phone data from the picked circle and
 * from the operator stored earlier by OperatorSelectHandler, publishes it, and then starts two
 * coroutines: one reloads plans and one closes the sheet.
 */
package app.recharge

import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.CircleDetails

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

    // Applies the chosen circle with the chosen operator, reloads plans and closes the sheet.
    @OptIn(ExperimentalMaterialApi::class)
    internal class CircleSelectHandler(private val viewModel: PickPlanViewModel, private val scope: kotlinx.coroutines.CoroutineScope, private val sheetState: SwipeableState<SheetState>) : (CircleDetails) -> Unit {
        override fun invoke(circle: CircleDetails) {
            // The `!!` throws if no operator was stored, so OperatorSelectHandler must run before
            // any circle is picked.
            val operatorToUse = viewModel.uiHelperOperator!!
            // Circle name and id come from the picked circle, and a missing logo becomes "". The
            // mobile number and type are carried over from the current phone data.
            val updatedDetails = PhoneDthData(
                circle.circleName,
                circle.circleId,
                operatorToUse.logo ?: "",
                viewModel.phoneData.value.mobile,
                operatorToUse.id,
                operatorToUse.name,
                operatorToUse.validation,
                operatorToUse.billerMasterId,
                operatorToUse.name,
                viewModel.phoneData.value.type
            )
            viewModel.phoneData.value = updatedDetails

            // The plan load runs in viewModelScope, while the sheet closes in the UI scope. The
            // two run side by side, and the sheet does not wait for plans.
            viewModel.viewModelScope.launch {
                PlansLoadCoroutine(viewModel, updatedDetails)(this)
            }
            scope.launch {
                SheetCloseCoroutine(sheetState).run()
            }
        }
    }
