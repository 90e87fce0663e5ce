/*
 * Opens a time picker at the stored closing time and sends the chosen hour and minute to
 * ClosingTimeSetter.
 */
package app.store

import androidx.fragment.app.FragmentManager
import app.ui.AppUiUtils as TimePickerUtils
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel

internal class ClosingTimeClick(
    private val viewModel: StoreInfoViewModel,
    private val navigator: FragmentManager
) : () -> Unit {
    override fun invoke() {
        // Expects at least two values: hour at index 0, minute at index 1.
        val time = parseColonList(viewModel.closingTimeInput.getText())
        TimePickerUtils.showTimePicker(navigator, Pair(time[0], time[1]), ClosingTimeSetter(viewModel))
    }
}
