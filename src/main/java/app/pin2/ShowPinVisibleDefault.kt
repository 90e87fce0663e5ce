/*
 * Initial first-PIN visibility flag for rememberSaveable, starting true rather than hidden.
 */
package app.pin2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public object ShowPinVisibleDefault : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
