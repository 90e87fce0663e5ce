/*
 * A factory that returns a new nullable String state, starting as null, on each call.
 */
package app.kyc.license

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object NullStringState : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
