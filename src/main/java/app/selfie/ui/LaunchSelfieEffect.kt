/*
 * Hides a modal bottom sheet when invoked, as a no-argument callback that launches the suspending
 * hide in the given coroutine scope.
 */
package app.selfie.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class LaunchSelfieEffect(private val scope: CoroutineScope,
                         private val sheetState: ModalBottomSheetState) :
    () -> Unit {

    override fun invoke() {

        scope.launch {

            sheetState.hide()

        }

    }

}
