@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.pin

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

/**
 * Ignores both states and returns a new u2_2 on every call.
 */
object SheetStateChangeIgnored : Function2<SheetState, SheetState, u2_2> {
    override fun invoke(
        old: SheetState,
        new: SheetState
    ): u2_2 {
        return u2_2(0.5f)
    }
}
