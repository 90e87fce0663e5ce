@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.khata2

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

/**
 * Accepts any state change: both states are ignored and a new u2_2 is always returned.
 */
class IgnoreSheetStateChange : Function2<SheetState, SheetState, u2_2> {
    override fun invoke(oldState: SheetState, newState: SheetState): u2_2 = u2_2(0.5f)
}
