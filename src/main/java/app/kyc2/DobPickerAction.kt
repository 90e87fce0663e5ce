/*
 * Opens a year-style calendar picker for a date field, titled from the activity's string
 * resources. The picker starts at the field's current dd-MM-yyyy date, or 18 years before today
 * when the field is empty. The chosen date goes to a DobSelectedHandler built over the same
 * FormField.
 */
package app.kyc2

import app.ui.AppUiUtils
import app.ui.FormField
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.CalendarType
import androidx.appcompat.app.AppCompatActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DobPickerAction(
    private val resources: AppCompatActivity,
    private val dateField: FormField
) : () -> Unit {
    override fun invoke() {
        val title = resources.getString(R.string.text_select_date)
        val calendarType = CalendarType.YEAR
        // Without a parsable date, the picker starts 18 years back
        val initialSelectedDate = if (dateField.text.isNotEmpty()) {
            // For "05-03-1990", this gives that day's midnight, in the default time zone, as epoch
            // milliseconds; Locale.US keeps the parsing pattern independent of the device
            // language.
            SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dateField.text)?.time
                ?: Calendar.getInstance().apply { roll(Calendar.YEAR, -18) }.time.time
        } else {
            Calendar.getInstance().apply { roll(Calendar.YEAR, -18) }.time.time
        }
        AppUiUtils.showCalendarPicker(
            resources,
            title,
            calendarType,
            100,
            -18,
            initialSelectedDate,
            DobSelectedHandler(dateField)
        )
    }
}
