/*
 * Opens a date range picker over the given activity, preselecting the view model's request start
 * and end dates and allowing only the window from six months ago to now. The picked range reaches
 * updateRequestDateRange through DateRangeEndListener.
 */
package app.credit.request

import android.content.Context
import app.ui.AppUiUtils
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import java.util.Calendar

class FromDatePickerAction(
    val context: Context,
    val viewModel: RequestCreditViewModel,
    val pickerState: androidx.appcompat.app.AppCompatActivity
) : Function0<Unit> {

    override fun invoke() {
        val calendar = Calendar.getInstance()

        // Selectable range: the last six months up to today
        val maxDate = calendar.timeInMillis
        // Calendar clamps a day-of-month that does not exist in the target month to that month's
        // last day.
        calendar.add(Calendar.MONTH, -6)
        val minDate = calendar.timeInMillis

        AppUiUtils.showDateRangePicker(
            activity = pickerState,
            title = context.getString(R.string.text_select_date),
            selectionStart = viewModel.requestStartDate.timeInMillis,
            selectionEnd = viewModel.requestEndDate.timeInMillis,
            endDate = maxDate,
            startDate = minDate,
            listener = DateRangeEndListener(
                viewModel = viewModel
            )
        )

    }

}
