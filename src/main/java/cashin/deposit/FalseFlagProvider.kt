/*
 * Returns a new Compose mutable state that starts at false, typed as Any.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf

object FalseFlagProvider : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}
