/*
 * A single shared function object that accepts a spinner type and ignores it. It serves as the
 * default onBankSelect.
 */
package cashin.deposit

import com.renreren.shared.util.SpinnerTypeCashIn

object NoOpSpinnerSelect : (SpinnerTypeCashIn) -> Unit {
    override fun invoke(spinnerType: SpinnerTypeCashIn) = Unit
}
