/*
 * Private composable that forwards its inputs unchanged and by position to TitledSection, so their
 * order must match that function's parameters, not LoginFormContent's, which takes isLoading
 * first.
 */
package app.dmt.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.FormField

@Composable
private fun LoginFormWrapper(
    mobileNumber: String,
    firstName: FormField,
    lastName: FormField,
    isLoading: MutableState<Boolean>,
    onSubmit: (String, String) -> Unit
) {
    TitledSection(
        mobileNumber,
        firstName,
        lastName,
        isLoading,
        onSubmit
    )
}
