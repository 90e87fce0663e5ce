/*
 * Each invoke call creates a new, separate Compose state holding a PhoneFieldState, so callers
 * must keep the returned object themselves.
 */
package app.collect.money

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.PhoneFieldState

class CollectDefaultsProvider {
    operator fun invoke(): MutableState<PhoneFieldState> = mutableStateOf(PhoneFieldState(minLength = 13, maxLength = 10))
}
