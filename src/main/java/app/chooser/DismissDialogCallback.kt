/*
 * Clears the shared loading flag, which hides any loader that reads it.
 */
package app.chooser

import androidx.compose.runtime.MutableState

class DismissDialogCallback(
    private val isLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isLoading.value = false
    }
}
