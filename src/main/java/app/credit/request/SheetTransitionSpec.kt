@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.credit.request

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

object SheetTransitionSpec : Function2<SheetState, SheetState, u2_2> {

    /**
     * Ignores from and to: every transition gets a newly built u2_2 with no arguments.
     */
    override fun invoke(from: SheetState, to: SheetState): u2_2 {
        return u2_2(0.3f)
    }

}
