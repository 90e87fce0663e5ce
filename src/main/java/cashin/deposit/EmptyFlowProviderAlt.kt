/*
 * Like EmptyFlowProvider, returns a new mutable state of a default FormField.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf
import app.ui.FormField

object EmptyFlowProviderAlt : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(FormField())
    }
}
