/*
 * Factory that returns a new read-only form field state on each call.
 */
package app.khata3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.FormField

object DefaultCheckedState : () -> MutableState<FormField> {
    override fun invoke(): MutableState<FormField> {
        return mutableStateOf(FormField(readOnly = true))
    }
}
