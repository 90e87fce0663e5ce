/*
 * Hides a dialog by setting its shared visibility flag back to false.
 */
package app.gold.passbook2

import androidx.compose.runtime.MutableState

internal class SheetDismissAction(
    private val isVisible: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {

        isVisible.value = false
    }
}
