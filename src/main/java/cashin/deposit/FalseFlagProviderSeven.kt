/*
 * Each call yields a separate Compose state holding false, typed as Any.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf

object FalseFlagProviderSeven : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}
