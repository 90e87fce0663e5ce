/*
 * Callable that reloads the transfer history through the view model when invoked.
 */
package app.dmt.refund

import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel

class RefreshAction(private val viewModel: DmtRefundListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadTransferHistory()
    }
}
