/*
 * Each call creates a new mutable state holding false, returned as Any.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf

object FalseFlagProviderThree : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}
