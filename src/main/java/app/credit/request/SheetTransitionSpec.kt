@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.credit.request

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

object SheetTransitionSpec : Function2<SheetState, SheetState, FractionalThreshold> {

    /**
     * Ignores from and to: every transition gets a newly built FractionalThreshold with no arguments.
     */
    override fun invoke(from: SheetState, to: SheetState): FractionalThreshold {
        return FractionalThreshold(0.3f)
    }

}
