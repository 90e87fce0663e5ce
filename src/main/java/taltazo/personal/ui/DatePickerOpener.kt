/*
 * Builds a click handler that opens a calendar picker on the given activity and writes the chosen
 * date into the form field as dd-MM-yyyy, formatted with the US locale.
 */
package taltazo.personal.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ui.AppUiUtils
import app.ui.FormField
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.CalendarType
import java.text.SimpleDateFormat
import java.util.Locale

fun DatePickerOpener(context: Context, dateState: FormField): () -> Unit {
    return {
        // The context must be an AppCompatActivity; for any other Context the cast throws
        // ClassCastException when the handler runs.
        AppUiUtils.showCalendarPicker(
            context as AppCompatActivity, context.getString(R.string.text_select_date), CalendarType.YEAR,
            100, -18
        ) { dateValue ->
            dateState.setText(
                SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.US
                ).format(dateValue)
            )
        }
    }
}
