/*
 * Provides a reusable initializer that creates a Compose boolean state starting at false.
 */
package app.cash.withdrawal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
