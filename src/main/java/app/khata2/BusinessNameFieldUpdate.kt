/*
 * Stores the name text, error flag, validated input and change callback, and passes them unchanged
 * to KhataListPanel when invoked as a composable.
 */
package app.khata2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.ValidatedInput

class BusinessNameFieldUpdate(
    private val nameText: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val formState: ValidatedInput,
    private val onNameChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        KhataListPanel(nameText, errorState, formState, onNameChange)
    }
}
