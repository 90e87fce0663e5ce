/*
 * A callback that sets the shared uploading flag back to false.
 */
package app.kyc.license

import androidx.compose.runtime.MutableState

class ResetUploadingAction(private val uploading: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        uploading.value = false
    }
}
