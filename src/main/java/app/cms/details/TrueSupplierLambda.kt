/*
 * Returns a new MutableState holding true on each call.
 */
package app.cms.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueSupplierLambda : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(true)
}
