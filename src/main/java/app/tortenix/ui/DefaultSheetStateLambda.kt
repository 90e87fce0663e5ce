@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.tortenix.ui

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

class DefaultSheetStateLambda : (SheetState, SheetState) -> u2_2 {
    override fun invoke(
        state1: SheetState,
        state2: SheetState
    ): u2_2 {
        // Both states are ignored. A new instance is returned on every call.
        return u2_2(0.5f)
    }

    companion object {
        val instance: DefaultSheetStateLambda = DefaultSheetStateLambda()
    }
}
