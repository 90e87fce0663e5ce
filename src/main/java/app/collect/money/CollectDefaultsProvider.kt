package app.collect.money

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.PhoneFieldState

class CollectDefaultsProvider {
    operator fun invoke(): MutableState<PhoneFieldState> = mutableStateOf(PhoneFieldState(maxLength = 13, minLength = 10))
}
