@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.insurance.recharge

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

/**
 * Ignores both sheet states and always returns a new u2_2.
 */
object SheetStateDefaultLambda : (SheetState, SheetState) -> u2_2 {
    override fun invoke(from: SheetState, to: SheetState): u2_2 {
        return u2_2(0.3f)
    }
}
