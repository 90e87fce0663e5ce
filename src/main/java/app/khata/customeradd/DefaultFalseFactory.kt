/*
 * Each call returns a new MutableState that starts as false.
 */
package app.khata.customeradd

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class DefaultFalseFactory : Function0<MutableState<Boolean>> {
    override fun invoke() = mutableStateOf(false)
}
