/*
 * Each call returns a new Compose state holding null, so callers never share one.
 */
package app.passport

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyImageStateFactory : () -> MutableState<String?> {

    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
