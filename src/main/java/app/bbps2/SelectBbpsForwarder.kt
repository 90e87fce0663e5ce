package app.bbps2

import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps

/**
 * Wraps a selected biller in a BillerSelected event so it can go to the single screen-level event
 * handler.
 */
class SelectBbpsForwarder(
    val onSelected: (BbpsEvent) -> Unit
) : Function1<SelectedBbps, Unit> {
    override fun invoke(bbps: SelectedBbps): Unit {
        onSelected(BbpsEvent.BillerSelected(bbps))
    }
}
