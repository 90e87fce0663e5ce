@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ticket.ui

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

/**
 * Supplies a new config instance for any pair of sheet states.
 */
object SheetContentFactory : (SheetState, SheetState) -> FractionalThreshold {

    /**
     * Both states are ignored; every call returns a fresh instance.
     */
    override fun invoke(currentState: SheetState, targetState: SheetState): FractionalThreshold =
        FractionalThreshold(0.5f)
}
