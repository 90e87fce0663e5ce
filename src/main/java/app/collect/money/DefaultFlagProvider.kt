/*
 * Each invoke returns a new Compose boolean state starting at false.
 */
package app.collect.money

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DefaultFlagProvider {
    operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
