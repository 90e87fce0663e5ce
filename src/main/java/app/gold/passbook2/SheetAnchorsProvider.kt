/*
 * Supplies the swipe thresholds: every pair of states gets 0.5, so a released drag settles on
 * whichever anchor it passed halfway toward.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.gold.passbook2

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

object SheetAnchorsProvider : Function2<SheetState, SheetState, FractionalThreshold> {
    override fun invoke(current: SheetState, target: SheetState): FractionalThreshold {
        return FractionalThreshold(0.5f)
    }
}
