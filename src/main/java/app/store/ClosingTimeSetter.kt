package app.store

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel

/** Writes the picked time into the closing time field as zero-padded "HH:mm". */
internal class ClosingTimeSetter(
    private val viewModel: StoreInfoViewModel
) : (Int, Int) -> Unit {
    /**
     * Each part is padded to two digits, so hour 18, minute 0 becomes "18:00".
     */
    override fun invoke(hour: Int, minute: Int) {
        viewModel.closingTimeInput.setText(
            (if (hour < 10) "0$hour" else hour.toString()) + ":" +
                (if (minute < 10) "0$minute" else minute.toString())
        )
    }
}
