/*
 * Returns a new Compose mutable state holding a default FormField, typed as Any.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf
import app.ui.FormField

object EmptyFlowProvider : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(FormField())
    }
}
