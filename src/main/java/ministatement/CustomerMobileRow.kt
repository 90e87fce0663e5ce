/*
 * Renders the customer-mobile row, showing the text_customer_mobile label beside
 * resp.customerMobile run through util.valueOrNa, drawn by MiniStatementScreen2.showLabelValue.
 */
package ministatement

import app.interceptor.StringUtils as util
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.aeps.MiniStatementResp

class CustomerMobileRow(private val resp: MiniStatementResp) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Content(lazyItemScope)
    }

    @Composable
    fun Content(scope: LazyItemScope) {
        // In MiniStatementScreen this row comes directly after the header and ahead of the Aadhaar
        // row.
        MiniStatementScreen2.showLabelValue(
            label = stringResource(id = R.string.text_customer_mobile),
            value = util.valueOrNa(resp.customerMobile)
        )
    }
}
