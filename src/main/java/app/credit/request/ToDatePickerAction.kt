/*
 * Opens a date range picker over the given activity, preselecting the view model's startDate and
 * endDate and allowing only the last six months up to now. The picked range reaches
 * updateDateRange through DateRangeStartListener.
 */
package app.credit.request

import android.content.Context
import app.ui.AppUiUtils
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import java.util.Calendar

class ToDatePickerAction(
    val context: Context,
    val viewModel: RequestCreditViewModel,
    val pickerState: androidx.appcompat.app.AppCompatActivity
) : Function0<Unit> {

    override fun invoke() {
        val calendar = Calendar.getInstance()

        // Selectable range: the last six months up to today
        val maxDate = calendar.timeInMillis
        // Subtracting months can shorten the day: a day-of-month missing from the target month
        // becomes that month's last day.
        calendar.add(Calendar.MONTH, -6)
        val minDate = calendar.timeInMillis

        AppUiUtils.showDateRangePicker(
            activity = pickerState,
            title = context.getString(R.string.text_select_date),
            selectionStart = viewModel.startDate.timeInMillis,
            selectionEnd = viewModel.endDate.timeInMillis,
            endDate = maxDate,
            startDate = minDate,
            listener = DateRangeStartListener(
                viewModel = viewModel
            )
        )
    }

}
