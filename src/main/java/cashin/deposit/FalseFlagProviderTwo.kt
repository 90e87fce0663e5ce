/*
 * Returns a new Compose mutable state initialised to false, typed as Any.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf

object FalseFlagProviderTwo : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}
