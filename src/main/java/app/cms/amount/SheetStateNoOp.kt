@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.cms.amount

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

/**
 * Ignores both states and returns a new FractionalThreshold on every call.
 */
object SheetStateNoOp : (SheetState, SheetState) -> FractionalThreshold {
    override fun invoke(from: SheetState, to: SheetState): FractionalThreshold {
        return FractionalThreshold(0.5f)
    }
}
