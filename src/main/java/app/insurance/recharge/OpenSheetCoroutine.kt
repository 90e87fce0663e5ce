package app.insurance.recharge

import com.renreren.mahaepay_aeps.widget.SheetState
import m0.m6_2

/**
 * Always passes SheetState.Open; the caller suspends until d returns.
 */
suspend fun OpenSheetCoroutine(
    sheetStateHolder: m6_2<SheetState>
) {
    sheetStateHolder.d(
        SheetState.Open
    )
}
