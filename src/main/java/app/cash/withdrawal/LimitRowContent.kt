/*
 * Builds the lazy list content for the limit screen and picks its rows by the input's text. When
 * the text is exactly "STD", it adds only a username row for the view model's distributor, and
 * with no distributor the list gets no rows. Any other text gives a bank info row followed by one
 * AccountItemsContent row per account. The account rows share onAccountSelect and
 * selectedAccountState.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.CWAccountDetailsRes

import form.SelectFieldState

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import androidx.compose.runtime.State as g2_2

class LimitRowContent(
    @JvmField val inputState: SelectFieldState,
    @JvmField val viewModel: CashWithdrawalLimitViewModel,
    @JvmField val accountNoState: androidx.compose.runtime.MutableState<String>,
    @JvmField val onItemSelect: Function1<LimitScreenEvent, Unit>,
    @JvmField val index: Int,
    @JvmField val enabledState: g2_2<Boolean>,
    @JvmField val onAccountSelect: Function2<CWAccountDetailsRes, Int, Unit>,
    @JvmField val selectedAccountState: androidx.compose.runtime.MutableState<String>
) : Lambda<Unit>(1), Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // The comparison is exact and case-sensitive, so "std" takes the bank and account branch.
        if (inputState.text() == "STD") {
            val distributor = viewModel.distributerDetails
            if (distributor != null) {
                val usernameState = accountNoState
                // This write happens while the list content is being built, not on a tap. It
                // overwrites accountNoState every time this lambda runs with a distributor
                // present.
                usernameState.value = distributor.dtUsername
                scope.item(
                    null, null,
                    androidx.compose.runtime.internal.composableLambdaInstance(-1215392893, true, ItemsUsername(usernameState, distributor)) as @Composable LazyItemScope.() -> Unit
                )
            }
        } else {
            scope.item(
                null, null,
                androidx.compose.runtime.internal.composableLambdaInstance(-1939197716, true, ItemsBankInfo(onItemSelect, index, enabledState)) as @Composable LazyItemScope.() -> Unit
            )
            val accounts = viewModel.accounts
            // When accounts is null only the bank info row appears, and an empty list gives zero
            // account rows.
            if (accounts != null) {
                val onSelect = onAccountSelect
                val selectedState = selectedAccountState
                // ListIndexLookup is passed as the content type and returns null for every index,
                // so all account rows share one type.
                scope.items(
                    accounts.size,
                    null,
                    ListIndexLookup(accounts),
                    androidx.compose.runtime.internal.composableLambdaInstance(-1091073711, true, AccountItemsContent(accounts, onSelect, selectedState))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}
