/*
 * Creates a new Compose MutableState whose starting value is "Male" on every call.
 */
package app.gold.register2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object GenderStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("Male")
}
