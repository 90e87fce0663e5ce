/*
 * Starts the change flow for the first pick. It saves the picked biller's operator fields on the
 * view model, where CircleSelectHandler later reads them, and switches the sheet content to the
 * circle list.
 */
package app.recharge

import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.mahaepay_aeps.util.SheetType
import com.renreren.model.recharge.BillerDetails
import com.renreren.model.recharge.UiHelperOperator

    // Stores the chosen operator and switches the sheet to circle selection.
    internal class OperatorSelectHandler(private val viewModel: PickPlanViewModel, private val sheetType: androidx.compose.runtime.MutableState<SheetType>) : (BillerDetails) -> Unit {
        override fun invoke(details: BillerDetails) {
            viewModel.uiHelperOperator = UiHelperOperator(details.opId, details.billerMasterId, details.billerName, details.logo, details.amountValidation)
            // The sheet is not animated here; only what it shows changes.
            sheetType.value = SheetType.CIRCLE
        }
    }
