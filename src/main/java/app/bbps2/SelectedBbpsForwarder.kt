/*
 * Passes each SelectedBbps straight to onSelected, unchanged and with nothing added.
 */
package app.bbps2

import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps

class SelectedBbpsForwarder(
    val onSelected: (SelectedBbps) -> Unit
) : Function1<SelectedBbps, Unit> {
    override fun invoke(bbps: SelectedBbps): Unit {
        onSelected(bbps)
    }
}
