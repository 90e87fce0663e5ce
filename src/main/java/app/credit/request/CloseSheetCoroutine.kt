package app.credit.request

import com.renreren.mahaepay_aeps.widget.SheetState
import m0.m6_2

class CloseSheetCoroutine(
    val sheetState: m6_2<SheetState>
) {

    /**
     * Suspends, so call it from a coroutine; it always passes SheetState.Closed, whatever the
     * current state.
     */
    suspend operator fun invoke() {
        sheetState.d(SheetState.Closed)
    }

}
