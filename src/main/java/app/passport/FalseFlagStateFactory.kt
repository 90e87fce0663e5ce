/*
 * Each call makes a new observable Boolean state that starts as false.
 */
package app.passport

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FalseFlagStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
