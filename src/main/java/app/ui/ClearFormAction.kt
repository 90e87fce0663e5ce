/*
 * A callback that runs the confirm handler first, then sets the form state to false and empties
 * both fields' text.
 */
package app.ui

import androidx.compose.runtime.MutableState

class ClearFormAction(
    private val onConfirm: () -> Unit,
    private val formState: MutableState<Boolean>,
    private val firstField: FormField,
    private val secondField: FormField
) : () -> Unit {
    override fun invoke() {
        onConfirm()
        formState.value = false
        firstField.apply { text = "" }
        secondField.apply { text = "" }
    }
}
