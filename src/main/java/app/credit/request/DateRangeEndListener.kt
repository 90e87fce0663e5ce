/*
 * Callback that takes a picked start and end in milliseconds and passes both unchanged to
 * updateRequestDateRange.
 */
package app.credit.request

import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel

class DateRangeEndListener(
    val viewModel: RequestCreditViewModel
) : Function2<Long, Long, Unit> {

    override fun invoke(from: Long, to: Long) {
        viewModel.updateRequestDateRange(startMillis = from, endMillis = to)
    }

}
