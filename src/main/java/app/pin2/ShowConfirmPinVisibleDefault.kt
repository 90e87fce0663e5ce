package app.pin2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public object ShowConfirmPinVisibleDefault : () -> MutableState<Boolean> {
    /**
     * Initial confirm-PIN visibility flag for rememberSaveable; starts true, showing the
     * visibility-off icon.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
