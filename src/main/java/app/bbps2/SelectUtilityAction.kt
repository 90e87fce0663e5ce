/*
 * Click handler for a utility tile: builds a SelectedBbps from the utility's providerKey and
 * providerName and passes it to onSelect.
 */
package app.bbps2

import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps
import com.renreren.model.UtilityData

class SelectUtilityAction(
    val onSelect: (SelectedBbps) -> Unit,
    val utility: UtilityData
) : Function0<Unit> {
    override fun invoke() {
        onSelect(SelectedBbps(utility.providerKey, utility.providerName))
    }
}
