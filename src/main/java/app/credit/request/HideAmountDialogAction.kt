/*
 * Callback that closes the dialog by setting the shared visibility flag to false.
 */
package app.credit.request

import androidx.compose.runtime.MutableState

class HideAmountDialogAction(
    val visibleState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        visibleState.value = false
    }

}
