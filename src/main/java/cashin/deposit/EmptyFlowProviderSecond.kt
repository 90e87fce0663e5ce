/*
 * Returns a new mutable state wrapping a default FormField, exposed as Any.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf
import app.ui.FormField

object EmptyFlowProviderSecond : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(FormField())
    }
}
