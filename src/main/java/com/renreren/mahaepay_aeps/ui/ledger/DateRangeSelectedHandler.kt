/*
 * Forwards a picked start and end time in milliseconds to the ledger view model's range.
 */
package com.renreren.mahaepay_aeps.ui.ledger

internal class DateRangeSelectedHandler(
    private val fragment: CreditLedgerFragment,
) : (Long, Long) -> Unit {
    override fun invoke(startDate: Long, endDate: Long) {
        fragment.viewModel.setDateRange(startDate, endDate)
    }
}
