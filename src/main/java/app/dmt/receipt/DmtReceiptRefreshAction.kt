/*
 * Wraps a receipt view model as a no-argument function that asks it to fetch the receipt again on
 * every call.
 */
package app.dmt.receipt

import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel

class DmtReceiptRefreshAction(private val viewModel: DmtReceiptViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchReceipt()
    }
}
