/*
 * Factory for a new numeric input state, capped at 13 characters and with a minimum value of 1.
 */
package app.khata3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.NumberInputField

object DefaultInputState : () -> MutableState<NumberInputField> {
    override fun invoke(): MutableState<NumberInputField> {
        return mutableStateOf(NumberInputField(maxLength = 13, minValue = 1.0f))
    }
}
