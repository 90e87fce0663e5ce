@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package receipt

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

internal object SheetStateAnimationSpecProvider : (SheetState, SheetState) -> FractionalThreshold {
    /**
     * Both states are ignored; every transition gets a new FractionalThreshold.
     */
    override fun invoke(from: SheetState, to: SheetState): FractionalThreshold {
        return FractionalThreshold(0.5f)
    }
}
