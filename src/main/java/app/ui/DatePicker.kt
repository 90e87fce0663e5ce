package app.ui

import androidx.appcompat.app.AppCompatActivity
import com.renreren.shared.util.CalendarType

/** A single-date picker over [AppUiUtils.showCalendarPicker], from 100 years back to today; [listener] gets the picked day (ms). */
fun showDatePicker(activity: AppCompatActivity, title: String = "Select date", listener: (Long) -> Unit) =
    AppUiUtils.showCalendarPicker(activity, title, CalendarType.YEAR, 100, listener = listener)
