@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.credit.request

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

internal object SheetStateIgnoreLambda : (SheetState, SheetState) -> FractionalThreshold {
    /**
     * Ignores both states and returns a new FractionalThreshold for every transition.
     */
    override fun invoke(from: SheetState, to: SheetState): FractionalThreshold {
        return FractionalThreshold(0.3f)
    }
}
