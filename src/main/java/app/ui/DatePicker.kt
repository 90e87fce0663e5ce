package app.ui

import androidx.appcompat.app.AppCompatActivity

/** A single-date picker over [AppUiUtils.showCalendarPicker]; [listener] gets the picked day (ms). */
fun showDatePicker(activity: AppCompatActivity, title: String = "Select date", listener: (Long) -> Unit) =
    AppUiUtils.showCalendarPicker(activity, title, listener = listener)
