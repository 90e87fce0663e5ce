@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.credit.request

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

internal object SheetStateIgnoreLambda : (SheetState, SheetState) -> u2_2 {
    /**
     * Ignores both states and returns a new u2_2 for every transition.
     */
    override fun invoke(from: SheetState, to: SheetState): u2_2 {
        return u2_2(0.3f)
    }
}
