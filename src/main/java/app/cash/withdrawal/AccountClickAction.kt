package app.cash.withdrawal

import com.renreren.model.CWAccountDetailsRes

/**
 * Binds one account and its index so a row click needs no arguments.
 */
class AccountClickAction(
    private val onSelect: (CWAccountDetailsRes, Int) -> Unit,
    private val account: CWAccountDetailsRes,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(account, index)
    }
}
