package app.collect.money

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.RegexField

/**
 * Returns a new holder around a default RegexField on every call.
 */
internal object DefaultEmailState : () -> MutableState<RegexField> {
  override fun invoke(): MutableState<RegexField> {
    return mutableStateOf(
      RegexField(),
    )
  }
}
