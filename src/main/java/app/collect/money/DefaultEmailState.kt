package app.collect.money

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.RegexField as ChoiceFieldState

/**
 * Returns a new holder around a default ChoiceFieldState on every call.
 */
internal object DefaultEmailState : () -> MutableState<ChoiceFieldState> {
  override fun invoke(): MutableState<ChoiceFieldState> {
    return mutableStateOf(
      ChoiceFieldState(),
    )
  }
}
