/*
 * Factory that builds a new form field state with FormField's default settings on each call.
 */
package app.khata3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.FormField

object DefaultDateState : () -> MutableState<FormField> {
    override fun invoke(): MutableState<FormField> {
        return mutableStateOf(FormField())
    }
}
