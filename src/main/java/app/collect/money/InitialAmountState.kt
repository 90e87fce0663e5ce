/*
 * Returns a fresh state holder around a NumberInputField with the amount limits below each time it
 * is invoked, so callers never share one holder.
 */
package app.collect.money

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.NumberInputField

internal object InitialAmountState : () -> MutableState<NumberInputField> {
  override fun invoke(): MutableState<NumberInputField> {
    return mutableStateOf(
      NumberInputField(
      minLength = 13,
      maxLength = 0,
      minValue = 100f,
      maxValue = 0f,
      decimals = 2,
    ))
  }
}
