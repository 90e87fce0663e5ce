/*
 * Creates a separate observable nullable String state, starting at null, on every call.
 */
package app.passport

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyStringStateFactory : () -> MutableState<String?> {

    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
