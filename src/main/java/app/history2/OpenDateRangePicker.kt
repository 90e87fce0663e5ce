/*
 * Click action that opens the date range picker on the stored activity with the text_select_date
 * title. It passes the view model's current start and end dates and the two stored Long values,
 * and the chosen range comes back through DateRangeSelectedHandler.
 */
package app.history2

import android.content.Context
import app.ui.AppUiUtils
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.history.QuaritecHistoryViewModel

class OpenDateRangePicker(
    context: Context,
    viewModel: QuaritecHistoryViewModel,
    datePickerState: androidx.appcompat.app.AppCompatActivity,
    startMillis: Long,
    endMillis: Long
) : Function0<Unit> {
    val context = context

    val viewModel = viewModel
    val datePickerState = datePickerState

    val startMillis = startMillis

    val endMillis = endMillis

    override fun invoke() {
        // Start and end dates are read from the view model on each call, so a range applied
        // earlier by updateDateRange is the one passed in.
        AppUiUtils.showDateRangePicker(
            datePickerState,
            context.getString(R.string.text_select_date),
            viewModel.startDate.timeInMillis,
            viewModel.endDate.timeInMillis,
            startMillis,
            endMillis,
            DateRangeSelectedHandler(viewModel)
        )
    }
}
