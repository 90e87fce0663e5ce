/*
 * Factory for the account-type radio state. Each call returns a new MutableState that starts at
 * SAVINGS.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.renreren.mahaepay_aeps.ui.cash.addBank.RadioButtonType

object SavingsTypeStateLambda : () -> MutableState<RadioButtonType> {
    override fun invoke(): MutableState<RadioButtonType> = mutableStateOf(RadioButtonType.SAVINGS)
}
