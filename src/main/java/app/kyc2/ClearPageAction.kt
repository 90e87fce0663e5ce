/*
 * Starts ClearPageCoroutine in the given scope and returns at once; the collapse and the clearing
 * happen later.
 */
package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ClearPageAction(
    scope: CoroutineScope,
    pageState: BottomSheetScaffoldState,
    textField: MutableState<String>
) {
    scope.launch { ClearPageCoroutine(pageState, textField) }
}
