/*
 * Sets only the on-screen radio selection to CURRENT and leaves every view model value unchanged.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cash.addBank.RadioButtonType

//GEN-LAMBDA
class SetRadioCurrentLambda(
    val radioState: MutableState<RadioButtonType>
) : () -> Unit {
    override fun invoke() {
        radioState.value = RadioButtonType.CURRENT
    }
}
