/*
 * Returns a new mutable state initialised to false, exposed only as Any.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf

object FalseFlagProviderFour : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}
