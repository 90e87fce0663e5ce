/*
 * Returns a new mutable state that starts at false, exposed as Any.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf

object FalseFlagProviderSix : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}
