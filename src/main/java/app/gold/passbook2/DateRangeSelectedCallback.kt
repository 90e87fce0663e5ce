package app.gold.passbook2

import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel

/**
 * Lambda
 * 
 * Handles date range selection.
 * Passes the selected start and end dates to the ViewModel.
 */
internal class DateRangeSelectedCallback(
    private val viewModel: GoldPassBookViewModel
) : Function2<Long, Long, Unit> {
    
    override fun invoke(startDate: Long, endDate: Long) {
        // Both values go through unchanged. Nothing here checks their order or range.
        viewModel.updateDateRange(startDate, endDate)
    }
}
