/*
 * Factory that returns a new MutableState holding false, so callers never share a flag.
 */
package app.quaritec.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DefaultFalseProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
