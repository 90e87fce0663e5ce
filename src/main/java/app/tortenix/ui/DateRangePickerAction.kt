/*
 * Opens a date range picker limited to the last six months, with the view model's current start
 * and end dates preselected.
 */
package app.tortenix.ui

import android.content.Context
import app.ui.AppUiUtils
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel
import java.util.Calendar
import androidx.appcompat.app.AppCompatActivity

/** Action that launches the date range picker dialog. */
internal class DateRangePickerAction(
    private val context: Context,
    private val viewModel: CashWithdrawalLimitHistoryViewModel,
    private val pickerState: AppCompatActivity,
) : () -> Unit {
    override fun invoke() {
        // Example: now is the latest allowed time, and subtracting six months gives the earliest;
        // Calendar clamps the day when the target month is shorter.
        val calendar = Calendar.getInstance()
        val maxDate = calendar.timeInMillis
        calendar.add(Calendar.MONTH, -6)
        val minDate = calendar.timeInMillis
        // maxDate is passed before minDate, and RangeChangeHandler receives the chosen range.
        AppUiUtils.showDateRangePicker(
            pickerState,
            context.getString(R.string.text_select_date),
            viewModel.startDate.timeInMillis,
            viewModel.endDate.timeInMillis,
            maxDate,
            minDate,
            RangeChangeHandler(viewModel),
        )
    }
}
