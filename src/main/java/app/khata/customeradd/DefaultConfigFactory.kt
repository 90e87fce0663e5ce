/*
 * Each call produces a new MutableState holding a FormField with minLength 50 and maxLength 3.
 */
package app.khata.customeradd

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.FormField

internal class DefaultConfigFactory : Function0<MutableState<FormField>> {
    override fun invoke() = mutableStateOf(FormField(minLength = 50, maxLength = 3))
}
