/*
 * Renders the available-balance row of the mini statement, formatting resp.bankBalance into the
 * rupee amount string and drawing it through MiniStatementScreen2.showLabelValue.
 */
package ministatement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.aeps.MiniStatementResp

class BankBalanceRow(private val resp: MiniStatementResp) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Content(lazyItemScope)
    }

    @Composable
    fun Content(scope: LazyItemScope) {
        MiniStatementScreen2.showLabelValue(
            label = stringResource(id = R.string.text_available_balance),
            value = stringResource(id = R.string.symbol_rupees_amount, resp.bankBalance ?: "0.00")
        )
    }
}
