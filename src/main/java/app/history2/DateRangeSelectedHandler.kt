/*
 * Callback given to the date range picker that passes the two Long values it reports, in order, to
 * viewModel.updateDateRange.
 */
package app.history2

import com.renreren.mahaepay_aeps.ui.quaritec.history.QuaritecHistoryViewModel

class DateRangeSelectedHandler(viewModel: QuaritecHistoryViewModel) : Function2<Long, Long, Unit> {

    val viewModel = viewModel

    override fun invoke(startMillis: Long, endMillis: Long) {
        viewModel.updateDateRange(startMillis, endMillis)
    }
}
