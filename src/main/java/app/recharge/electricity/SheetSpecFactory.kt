@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.recharge.electricity

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

/**
 * Function of two sheet states that returns a new [FractionalThreshold] for every pair.
 */
object SheetSpecFactory : Function2<SheetState, SheetState, FractionalThreshold> {

    /** Creates a new [FractionalThreshold], ignoring both states */
    override operator fun invoke(sheetState: SheetState, shapes: SheetState): FractionalThreshold {
        // Both states are ignored, so every pair of states gets a separately created FractionalThreshold.
        return FractionalThreshold(0.5f)
    }
}
