/*
 * Opens the shared date range picker for the history filter, preselecting the view model's current
 * start and end dates and sending the picked range back through DateRangeSelectedHandler.
 */
package app.balance.transfer

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ui.AppUiUtils.showDateRangePicker
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import java.util.Calendar

class OpenDateRangePickerAction(
    private val context: Context,
    private val viewModel: BalanceTransferHistoryViewModel,
    private val activity: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        val currentCalendar = Calendar.getInstance()
        val maxDate = currentCalendar.timeInMillis
        // The allowed range runs from six calendar months ago up to now; Calendar clamps the day,
        // so the 31st moving back into a 30-day month lands on the 30th.
        currentCalendar.add(Calendar.MONTH, -6)
        val minDate = currentCalendar.timeInMillis
        showDateRangePicker(
            activity = activity,
            context.getString(R.string.text_select_date),
            selectionStart = viewModel.startDate.timeInMillis,
            selectionEnd = viewModel.endDate.timeInMillis,
            maxDate,
            minDate,
            listener = DateRangeSelectedHandler(viewModel)
        )
    }
}
