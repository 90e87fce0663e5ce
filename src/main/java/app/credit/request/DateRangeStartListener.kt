/*
 * Callback that takes a picked start and end in milliseconds and passes both unchanged to
 * updateDateRange.
 */
package app.credit.request

import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel

class DateRangeStartListener(
    val viewModel: RequestCreditViewModel
) : Function2<Long, Long, Unit> {

    override fun invoke(from: Long, to: Long) {
        viewModel.updateDateRange(startMillis = from, endMillis = to)
    }

}
