@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

/**
 * Ignores both states and always returns a new FractionalThreshold.
 */
object SheetTransitionSpec : (SheetState, SheetState) -> FractionalThreshold {
   override fun invoke(from: SheetState, to: SheetState): FractionalThreshold {
      return FractionalThreshold(0.5f)
   }
}
