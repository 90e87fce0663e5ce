package app.bbps2

import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps
import app.bbps2.NavigationAction as BbpsEvent

/**
 * Wraps a selected biller in a StartBillPayment event so it can go to the single screen-level event
 * handler.
 */
class SelectBbpsForwarder(
    val onSelected: (BbpsEvent) -> Unit
) : Function1<SelectedBbps, Unit> {
    override fun invoke(bbps: SelectedBbps): Unit {
        onSelected(BbpsEvent.StartBillPayment(bbps))
    }
}
