/*
 * Supplies a swipe threshold function that ignores both sheet states and always returns a half-way
 * fractional threshold, with a shared instance so one object can be reused.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.tortenix.ui

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

class DefaultSheetStateLambda : (SheetState, SheetState) -> FractionalThreshold {
    override fun invoke(
        state1: SheetState,
        state2: SheetState
    ): FractionalThreshold {
        return FractionalThreshold(0.5f)
    }

    companion object {
        val instance: DefaultSheetStateLambda = DefaultSheetStateLambda()
    }
}
