@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package receipt

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

internal object SheetStateAnimationSpecProvider : (SheetState, SheetState) -> u2_2 {
    /**
     * Both states are ignored; every transition gets a new u2_2.
     */
    override fun invoke(from: SheetState, to: SheetState): u2_2 {
        return u2_2(0.5f)
    }
}
