/*
 * Listener for the date range picker; passes the picked start and end millis to updateDateRange
 * unchanged.
 */
package app.balance.transfer

import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel

class DateRangeSelectedHandler(
    private val viewModel: BalanceTransferHistoryViewModel
) : (Long, Long) -> Unit {
    override fun invoke(startDate: Long, endDate: Long) {
        viewModel.updateDateRange(startDate, endDate)
    }
}
