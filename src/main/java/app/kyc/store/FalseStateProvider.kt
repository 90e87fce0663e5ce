/*
 * Singleton factory that returns a new MutableState holding false on each call, passed as a
 * rememberSaveable initializer.
 */
package app.kyc.store

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return  mutableStateOf(false)
    }
}
