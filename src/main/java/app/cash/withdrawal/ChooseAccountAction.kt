/*
 * A zero-argument callback that passes the stored account to onSelect when invoked.
 */
package app.cash.withdrawal

import com.renreren.model.CWAccountDetailsRes

import kotlin.jvm.internal.Lambda

class ChooseAccountAction(
    @JvmField val onSelect: Function1<CWAccountDetailsRes, Unit>,
    @JvmField val account: CWAccountDetailsRes
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onSelect.invoke(account)
    }
}
