/*
 * Each call builds a new MutableState holding a default FormField, so callers never share one
 * instance.
 */
package app.khata.reminder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.FormField

object DefaultDateState : Function0<MutableState<FormField>> {
    override fun invoke(): MutableState<FormField> = mutableStateOf(value = FormField())
}
