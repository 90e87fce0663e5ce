package app.credit.request

import com.renreren.mahaepay_aeps.widget.SheetState
import m0.m6_2

class ShowSheetCoroutine2(
    val sheetState: m6_2<SheetState>
) {

    /**
     * Suspends; it passes SheetState.Closed to sheetState each time it runs.
     */
    suspend operator fun invoke() {
        sheetState.d(SheetState.Closed)
    }

}
