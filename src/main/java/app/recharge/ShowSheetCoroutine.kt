@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.recharge

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.SwipeableState as m6_2

suspend fun ShowSheetCoroutine(sheetState: m6_2<SheetState>) {
    // Passes SheetState.Open, and must run inside a coroutine because it suspends.
    sheetState.animateTo(SheetState.Open)
}
