package app.addbank

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.UpiIdField

object DefaultSavingsStateLambda : () -> MutableState<UpiIdField> {
    /**
     * The initial field state has isRequired set to true, so an empty id passes, and each call makes a new state.
     */
    override fun invoke(): MutableState<UpiIdField> = mutableStateOf(UpiIdField(isRequired = true))
}
