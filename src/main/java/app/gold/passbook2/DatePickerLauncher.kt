package app.gold.passbook2

import android.content.Context
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel
import app.ui.AppUiUtils

/**
 * Date Picker Launcher
 * 
 * Launches the date range picker dialog through AppUiUtils,
 * using the ViewModel's current start and end dates.
 */
internal class DatePickerLauncher(
    private val context: Context,
    private val viewModel: GoldPassBookViewModel,
    private val host: androidx.appcompat.app.AppCompatActivity,
    private val minMillis: Long,
    private val maxMillis: Long
) : Function0<Unit> {
    
    override fun invoke() {
        // The picker opens on the ViewModel's current range and is limited to
        // minMillis..maxMillis. The chosen range returns through DateRangeSelectedCallback.
        AppUiUtils.showDateRangePicker(
            activity = host,
            title = context.getString(R.string.text_select_date),
            selectionStart = viewModel.startDate.timeInMillis,
            selectionEnd = viewModel.endDate.timeInMillis,
            startDate = minMillis,
            endDate = maxMillis,
            listener = DateRangeSelectedCallback(viewModel)
        )
    }
}
