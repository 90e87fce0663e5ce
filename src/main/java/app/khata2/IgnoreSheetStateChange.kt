@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.khata2

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

/**
 * Accepts any state change: both states are ignored and a new FractionalThreshold is always returned.
 */
class IgnoreSheetStateChange : Function2<SheetState, SheetState, FractionalThreshold> {
    override fun invoke(oldState: SheetState, newState: SheetState): FractionalThreshold = FractionalThreshold(0.5f)
}
