/*
 * Reacts to a spinner choice by ordinal, so reordering the SpinnerTypeCashIn entries changes which
 * choices call resetFields. Any other ordinal leaves the form untouched.
 */
package cashin.deposit

import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import com.renreren.shared.util.SpinnerTypeCashIn

internal class OnSpinnerTypeSelected(
    private val viewModel: CashInDepositViewModel
) : (SpinnerTypeCashIn) -> Unit {
    override fun invoke(type: SpinnerTypeCashIn) {
        // Only the first two spinner types reset the form.
        when (type.ordinal) {
            0 -> viewModel.resetFields()
            1 -> viewModel.resetFields()
        }
    }
}
