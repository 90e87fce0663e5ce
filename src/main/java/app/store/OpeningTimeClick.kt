package app.store

import androidx.fragment.app.FragmentManager
import app.ui.AppUiUtils as TimePickerUtils
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel

internal class OpeningTimeClick(
    private val viewModel: StoreInfoViewModel,
    private val navigator: FragmentManager
) : () -> Unit {
    override fun invoke() {
        // The first two values from parseColonList seed the picker as hour and minute, so it opens at
        // the stored time.
        val time = parseColonList(viewModel.openingTimeInput.getText())
        TimePickerUtils.showTimePicker(navigator, Pair(time[0], time[1]), OpeningTimeSetter(viewModel))
    }
}
