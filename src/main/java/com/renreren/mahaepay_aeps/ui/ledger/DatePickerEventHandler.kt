/*
 * Reacts to credit ledger screen events. Retry opens a fragment date-range picker with bounds from
 * six months ago to now, preselected with the view model's current range, and passes the pick to
 * DateRangeSelectedHandler. Refresh pops the navigation back stack.
 */
package com.renreren.mahaepay_aeps.ui.ledger

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import app.ledger.ui.CreditLedgerEvent
import app.ui.AppUiUtils.showDateRangePickerForFragment
import java.util.Calendar

internal class DatePickerEventHandler(
    private val view: ComposeView,
    private val fragment: CreditLedgerFragment,
) : (CreditLedgerEvent) -> Unit {
    override fun invoke(event: CreditLedgerEvent) {
        when (event) {
            is CreditLedgerEvent.Retry -> {
                val currentDate = Calendar.getInstance()
                val endDate = currentDate.timeInMillis
                // endDate is read before this call because add changes the same Calendar. From 31
                // August, going back six months lands on the last day of February, since Calendar
                // clamps the day.
                currentDate.add(Calendar.MONTH, -6)
                val startDate = currentDate.timeInMillis
                val selectedStartDate =
                    view.context.getString(R.string.text_select_date)
                // The selection comes from the range the view model already holds, not from the
                // bounds.
                val startDateMillis = fragment.viewModel.getStartDate().timeInMillis
                val endDateMillis = fragment.viewModel.getEndDate().timeInMillis

                showDateRangePickerForFragment(
                    fragment = fragment,
                    title = selectedStartDate,
                    selectionStart = startDateMillis,
                    selectionEnd = endDateMillis,
                    endDate = endDate,
                    startDate = startDate,
                    listener = DateRangeSelectedHandler(fragment)
                )
            }

            is CreditLedgerEvent.Refresh -> view.findNavController().popBackStack()
        }
    }
}
