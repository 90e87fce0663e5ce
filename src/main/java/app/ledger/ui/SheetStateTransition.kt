@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.ledger.ui

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

private object SheetStateTransition : (SheetState, SheetState) -> FractionalThreshold {

    /**
     * Returns a new FractionalThreshold on every call; begin and end are ignored.
     */
    override operator fun invoke(begin: SheetState, end: SheetState) = FractionalThreshold(0.5f)
}
