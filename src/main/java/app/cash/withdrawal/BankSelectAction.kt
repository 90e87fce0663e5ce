/*
 * Click handler that reports the bank chosen in a row by passing that account's
 * maBusinessProfilesBankId to onBankSelected.
 */
package app.cash.withdrawal

import com.renreren.model.CWAccountDetailsRes
import kotlin.jvm.internal.Lambda

public class BankSelectAction(
    val onBankSelected: (String) -> Unit,
    val accountDetails: CWAccountDetailsRes
) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        onBankSelected(accountDetails.maBusinessProfilesBankId)
    }
}
