@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.gold.passbook2

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

object SheetAnchorsProvider : Function2<SheetState, SheetState, u2_2> {
    /**
     * Returns the same threshold for every pair of states, so both arguments are ignored.
     */
    override fun invoke(current: SheetState, target: SheetState): u2_2 {
        return u2_2(0.5f)
    }
}
