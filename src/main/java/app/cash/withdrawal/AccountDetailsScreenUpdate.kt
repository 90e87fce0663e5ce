/*
 * Adapts a Compose content slot to AccountDetailsItem by forwarding the captured account and its
 * account-select and bank-select callbacks.
 */
package app.cash.withdrawal

import androidx.compose.runtime.Composer
import com.renreren.model.CWAccountDetailsRes
import kotlin.jvm.internal.Lambda

public class AccountDetailsScreenUpdate(val accountDetails: CWAccountDetailsRes, val onAccountSelect: (CWAccountDetailsRes) -> Unit, val onBankSelected: (String) -> Unit,val changedFlags: Int) :
		Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
		// The incoming changed argument is ignored. The captured changedFlags are passed on with
		// the lowest bit set.
		AccountDetailsItem(
			accountDetails,
			onAccountSelect,
			onBankSelected,
			composer,
			changedFlags or 0x01,
		)
    }
}
