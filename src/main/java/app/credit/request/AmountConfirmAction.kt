/*
 * Approves a credit request at a chosen amount. Invoking it sends a copy of the item carrying the
 * entered amount to the view model with isApproved true, then sets amountState false.
 */
package app.credit.request

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.model.CreditRequestListItem
import com.renreren.model.makeCopy

class AmountConfirmAction(
    val viewModel: RequestCreditViewModel,
    val item: CreditRequestListItem?,
    val amountState: MutableState<Boolean>
) : Function1<String, Unit> {

    override fun invoke(amount: String) {
        // When item is null, the safe call yields null, so the view model receives a null
        // selectedPax.
        viewModel.approveRejectRequestedAmount(selectedPax = item?.makeCopy(amount = amount), isApproved = true)
        amountState.value = false
    }

}
