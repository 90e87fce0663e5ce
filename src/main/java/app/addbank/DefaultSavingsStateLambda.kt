package app.addbank

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.UpiIdField

object DefaultSavingsStateLambda : () -> MutableState<UpiIdField> {
    /**
     * The initial field state has isVerified set to true, and each call makes a new state.
     */
    override fun invoke(): MutableState<UpiIdField> = mutableStateOf(UpiIdField(isVerified = true))
}
