/*
 * Turns a chosen circle into a navigation step: it merges this circle's name and id into the view
 * model's current phone/DTH data, sends the result to onResult, then writes the same merge back
 * into the view model's state.
 */
package app.state2

import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.model.recharge.CircleDetails

class CircleSelectAction(
    private val onResult: (PhoneDthNavigation.Next) -> Unit,
    private val viewModel: MobileCircleOperatorViewModel,
    private val details: CircleDetails

) : () -> Unit {
    override fun invoke() {
        // The snapshot is taken before onResult runs, so the navigation payload reflects the state
        // as it stood when the circle was chosen.
        val currentData = viewModel.phoneDthData.value

        // Type is always set to "Mobile", whatever the current data holds.
        onResult(
            PhoneDthNavigation.Next(
                PhoneDthData(
                    circle = details.circleName,
                    circleId = details.circleId,
                    logoUrl = currentData.logoUrl,
                    mobile = currentData.mobile,
                    operatorId = currentData.operatorId,
                    operatorName = currentData.operatorName,
                    amountValidation = currentData.amountValidation,
                    billerMasterId = currentData.billerMasterId,
                    billerName = currentData.billerName,
                    type = "Mobile"
                )
            )
        )

        // Update the ViewModel state from its value after the callback
        val latestData = viewModel.phoneDthData.value
        // Rereading after the callback keeps any fields onResult changed, while circle, circleId
        // and type are overwritten again with this circle's values.
        viewModel.phoneDthData.value = PhoneDthData(
            circle = details.circleName,
            circleId = details.circleId,
            logoUrl = latestData.logoUrl,
            mobile = latestData.mobile,
            operatorId = latestData.operatorId,
            operatorName = latestData.operatorName,
            amountValidation = latestData.amountValidation,
            billerMasterId = latestData.billerMasterId,
            billerName = latestData.billerName,
            type = "Mobile"
        )
    }
}
