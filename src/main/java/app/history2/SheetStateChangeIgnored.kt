@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.history2

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

/**
 * Stateless singleton. It ignores both states and returns a fresh u2_2 on every call.
 */
object SheetStateChangeIgnored : Function2<SheetState, SheetState, u2_2> {

    override fun invoke(
        sheetState: SheetState, hiddenState: SheetState
    ): u2_2 {
        return u2_2(0.5f)
    }
}
