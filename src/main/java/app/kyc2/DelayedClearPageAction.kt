/*
 * Launches ClearPageIfSignedInCoroutine in the given scope and returns at once, so the caller
 * never waits for the collapse.
 */
package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DelayedClearPageAction(
    scope: CoroutineScope,
    pageState: BottomSheetScaffoldState,
    textField: MutableState<String>
) {
    scope.launch {
        ClearPageIfSignedInCoroutine(
            pageState, textField
        )
    }
}
