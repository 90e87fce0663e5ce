package app.tortenix.ui

import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel

/** The date range picker's answer: the picked range becomes the view model's filter dates and label. */
internal class RangeChangeHandler(private val viewModel: CashWithdrawalLimitHistoryViewModel) : (Long, Long) -> Unit {
    override fun invoke(start: Long, end: Long) {
        viewModel.updateDateRange(start, end)
    }
}
