/*
 * Each call creates a separate mutable Boolean state that starts at false.
 */
package cashin.deposit

import androidx.compose.runtime.mutableStateOf

object FalseFlagProviderFive : Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}
