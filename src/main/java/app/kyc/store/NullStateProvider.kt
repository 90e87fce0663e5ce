/*
 * Singleton factory that returns a new nullable String state set to null, passed as a
 * rememberSaveable initializer.
 */
package app.kyc.store

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object NullStateProvider : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?>{
        return mutableStateOf(null)
    }
}
