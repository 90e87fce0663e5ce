/*
 * Each call returns a new MutableState set to false, typed as Any?.
 */
package app.sysatro

import androidx.compose.runtime.mutableStateOf

object FalseProvider : () -> Any? {

    override fun invoke(): Any? = mutableStateOf(false)
}
