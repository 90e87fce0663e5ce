/*
 * Suspends until the swipeable sheet has finished animating to SheetState.Open.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.insurance.recharge

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.SwipeableState

suspend fun OpenSheetCoroutine(
    sheetStateHolder: SwipeableState<SheetState>
) {
    sheetStateHolder.animateTo(
        SheetState.Open
    )
}
