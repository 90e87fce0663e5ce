package aadhaar.upload.ui

import androidx.compose.runtime.MutableState

/**
 * [ResetFlagAction] is a callable action that resets a boolean flag.
 * It sets the provided [flag] MutableState to `false`.
 *
 * @param flag A Compose [MutableState<Boolean>] to reset.
 */
internal class ResetFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    /**
     * Invoked to reset the state by setting [flag] to `false`.
     */
    override fun invoke() {
        // Writing false again when already false changes nothing, so repeat calls are harmless.
        flag.value = false
    }
}
