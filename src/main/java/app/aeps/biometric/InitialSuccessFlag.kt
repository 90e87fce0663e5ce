/*
 * Each call creates a new, unremembered MutableState that starts true.
 */
package app.aeps.biometric

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InitialSuccessFlag : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(value = true)
    }
}
