@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.ledger.ui

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

private object SheetStateTransition : (SheetState, SheetState) -> u2_2 {

    /**
     * Returns a new u2_2 on every call; begin and end are ignored.
     */
    override operator fun invoke(begin: SheetState, end: SheetState) = u2_2(0.5f)
}
