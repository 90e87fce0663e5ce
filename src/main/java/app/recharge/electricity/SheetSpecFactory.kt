@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.recharge.electricity

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

/**
 * Function of two sheet states that returns a new [u2_2] for every pair.
 */
object SheetSpecFactory : Function2<SheetState, SheetState, u2_2> {

    /** Creates a new [u2_2], ignoring both states */
    override operator fun invoke(sheetState: SheetState, shapes: SheetState): u2_2 {
        // Both states are ignored, so every pair of states gets a separately created u2_2.
        return u2_2(0.5f)
    }
}
