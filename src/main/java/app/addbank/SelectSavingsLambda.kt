/*
 * Selects the savings radio option in local UI state only. The view model's accountType is left
 * unchanged.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cash.addBank.RadioButtonType

class SelectSavingsLambda(
    val selectedType: MutableState<RadioButtonType>,
) : () -> Unit {
    override fun invoke() {
        selectedType.value = RadioButtonType.SAVINGS
    }
}
