@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.pin

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

/**
 * Ignores both states and returns a new FractionalThreshold on every call.
 */
object SheetStateChangeIgnored : Function2<SheetState, SheetState, FractionalThreshold> {
    override fun invoke(
        old: SheetState,
        new: SheetState
    ): FractionalThreshold {
        return FractionalThreshold(0.5f)
    }
}
