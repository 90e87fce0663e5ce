/*
 * Renders UtilityDataCard for this utility and onSelect, passing changedFlags with its lowest bit
 * set as the card's changed value. The incoming i is ignored.
 */
package app.bbps2

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps
import com.renreren.model.UtilityData

class UtilityItemWrapper(
    val utility: UtilityData,
    val onSelect: (SelectedBbps) -> Unit,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        val snapshot = changedFlags or 1
        UtilityDataCard(utility, onSelect, composer, snapshot)
    }
}
