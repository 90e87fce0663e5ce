/*
 * Runs when a reminder is sent. Depending on `sendFlag`, it launches either a due-date reminder or
 * a payment reminder on the view model's viewModelScope. The tap handler returns without waiting
 * for that work to finish.
 */
package app.khata.reminder

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.ValidatedInput
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.KhataReminderViewModel
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SendReminderAction(
    private val sendFlag: MutableState<Boolean>,
    private val viewModel: KhataReminderViewModel,
    private val selectedDate: MutableState<ValidatedInput>,
) : Function0<Unit> {
    override fun invoke() {
        // When the flag is true, the date text is required; when it is false, the date text is
        // never read.
        if (this.sendFlag.value) {
            //convert date
            val dateWithOutSlash = this.selectedDate.value.text
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // dd-MM-yyyy text is rewritten as yyyy-MM-dd. A null result falls back to now, and
            // unparseable text ignores the tap.
            val parsedDate: Date? = try {
                // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls
                // over instead of failing. `parse(String)` also ignores trailing text after a
                // matching date.
                SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dateWithOutSlash)
            } catch (e: ParseException) {
                return
            }
            // The reformatted year-month-day string is handed to SetDueDateReminderAction, which
            // runs as a coroutine in viewModelScope.
            viewModel.viewModelScope.launch(block = SetDueDateReminderAction(viewModel, outputFormat.format(parsedDate ?: Date())))
        }
        else {
            // This branch needs no date and launches SetPaymentReminderAction with only the view
            // model.
            viewModel.viewModelScope.launch(block = SetPaymentReminderAction(viewModel))
        }
    }
}
