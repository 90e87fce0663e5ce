package app.lead.userinfo

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ui.AppUiUtils
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.shared.util.CalendarType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Opens a year-style calendar picker on the entered date of birth and writes the picked date back
 * into the dob field as text. Both reading and writing use the dd-MM-yyyy pattern with Locale.US,
 * so a stored value can be parsed again the next time the picker opens.
 */
class ShowDatePickerAction(
    private val context: Context,
    private val viewModel: UserInfoViewModel
) : () -> Unit {
    override fun invoke() {
        // Holds the start date in epoch milliseconds.
        var selectedDate: Long
        // Starts at the entered date of birth, else at eighteen years ago
        AppUiUtils.showCalendarPicker(
            context as AppCompatActivity,
            context.getString(R.string.text_select_date),
            CalendarType.YEAR,
            100,
            -18,
            if (viewModel.dob.getTxt().length > 0) run {
                // For example, the text "05-03-1990" parses to 5 March 1990 at local midnight.
                val date: Date? = SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(viewModel.dob.getTxt())
                // If parsing gives null, the start falls back to today's date with the year rolled
                // back 18, the same start used when no date is entered.
                selectedDate = date?.time ?: Calendar.getInstance().apply { roll(Calendar.YEAR, -18) }.time.time
                selectedDate
            } else run {
                // Calendar.roll changes only the year field and leaves the month and day as they
                // are.
                selectedDate = Calendar.getInstance().apply { roll(Calendar.YEAR, -18) }.time.time
                selectedDate
            }, { onDateSelected(Date(it)) }
        )
    }

    /**
     * Called by the picker with the chosen instant, wrapped in a Date.
     */
    fun onDateSelected(date: Date) {
        // This uses the same pattern the picker parses at start, so the saved text round-trips.
        val sdf: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        viewModel.dob.setValue(sdf.format(date))
    }
}
