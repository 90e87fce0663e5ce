package app.store

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel

/** Writes the picked time into the opening time field as zero-padded "HH:mm". */
internal class OpeningTimeSetter(
    private val viewModel: StoreInfoViewModel
) : (Int, Int) -> Unit {
    /**
     * Each part is padded to two digits, so hour 9, minute 5 becomes "09:05".
     */
    override fun invoke(hour: Int, minute: Int) {
        viewModel.openingTimeInput.setText(
            (if (hour < 10) "0$hour" else hour.toString()) + ":" +
                (if (minute < 10) "0$minute" else minute.toString())
        )
    }
}
