/*
 * Zero-argument callback that, when invoked, passes its stored coroutine scope and bottom sheet
 * scaffold state to launchSheet.
 */
package app.cash.withdrawal

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class LaunchScopeAction(
    private val scope: CoroutineScope,
    private val snackbarState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        launchSheet(scope, snackbarState)
    }
}
