/*
 * Rejects a request: it passes the item as is, with no amount change, to
 * approveRejectRequestedAmount with isApproved false.
 */
package app.credit.request

import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.model.CreditRequestListItem

class ItemSelectLambda(
    val viewModel: RequestCreditViewModel
) : Function1<CreditRequestListItem?, Unit> {

    override fun invoke(item: CreditRequestListItem?) {
        viewModel.approveRejectRequestedAmount(selectedPax = item, isApproved = false)
    }

}
