@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.cms.amount

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

/**
 * Ignores both states and returns a new u2_2 on every call.
 */
object SheetStateNoOp : (SheetState, SheetState) -> u2_2 {
    override fun invoke(from: SheetState, to: SheetState): u2_2 {
        return u2_2(0.5f)
    }
}
