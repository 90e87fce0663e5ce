@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.insurance.recharge

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

/**
 * Ignores both sheet states and always returns a new FractionalThreshold.
 */
object SheetStateDefaultLambda : (SheetState, SheetState) -> FractionalThreshold {
    override fun invoke(from: SheetState, to: SheetState): FractionalThreshold {
        return FractionalThreshold(0.3f)
    }
}
