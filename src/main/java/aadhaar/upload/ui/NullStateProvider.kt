package aadhaar.upload.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A default provider for a nullable Compose [MutableState] holding any type of object.
 *
 * @return A [MutableState] with a null initial value, typed as [Any].
 */
internal object NullStateProvider : () -> MutableState<Any?> {
    override fun invoke(): MutableState<Any?> {
        // The value is typed Any?, so readers must cast. Each call returns a separate state.
        return mutableStateOf(null)
    }
}
