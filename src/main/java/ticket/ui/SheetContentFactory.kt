@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ticket.ui

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

/**
 * Supplies a new config instance for any pair of sheet states.
 */
object SheetContentFactory : (SheetState, SheetState) -> u2_2 {

    /**
     * Both states are ignored; every call returns a fresh instance.
     */
    override fun invoke(currentState: SheetState, targetState: SheetState): u2_2 =
        u2_2(0.5f)
}
