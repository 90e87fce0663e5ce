/*
 * Stores an account-details response's account number in the view model's accountNoState, then
 * passes the whole response to selectAccount.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.CWAccountDetailsRes

class AccountDetailsHandler(
    private val viewModel: CashWithdrawalLimitViewModel
) : (CWAccountDetailsRes) -> Unit {
    override fun invoke(res: CWAccountDetailsRes) {
        viewModel.accountNoState.value = res.accountNo
        viewModel.selectAccount(res)
    }
}
