package app.ui

import androidx.fragment.app.Fragment
import com.renreren.shared.util.CalendarType

/** [AppUiUtils.showCalendarPickerForFragment] called on the fragment itself. */
fun Fragment.showCalendarPickerForFragment(
    title: String,
    type: CalendarType = CalendarType.YEAR,
    startOffset: Int = 1,
    endOffset: Int = 0,
    listener: (Long) -> Unit,
) = AppUiUtils.showCalendarPickerForFragment(this, title, type, startOffset, endOffset, listener)

/** [AppUiUtils.showDateRangePickerForFragment] called on the fragment itself. */
fun Fragment.showDateRangePickerForFragment(
    title: String,
    selectionStart: Long,
    selectionEnd: Long,
    endDate: Long,
    startDate: Long,
    listener: (Long, Long) -> Unit,
) = AppUiUtils.showDateRangePickerForFragment(this, title, selectionStart, selectionEnd, endDate, startDate, listener)
