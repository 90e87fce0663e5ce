/*
 * Each call returns a separate Compose Boolean state that starts at false.
 */
package app.kyc.license

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseFlagState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
