@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.history2

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

/**
 * Stateless singleton. It ignores both states and returns a fresh FractionalThreshold on every call.
 */
object SheetStateChangeIgnored : Function2<SheetState, SheetState, FractionalThreshold> {

    override fun invoke(
        sheetState: SheetState, hiddenState: SheetState
    ): FractionalThreshold {
        return FractionalThreshold(0.5f)
    }
}
