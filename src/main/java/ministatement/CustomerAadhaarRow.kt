/*
 * Renders the Aadhaar-number row, showing the text_aadhaar_number label beside
 * resp.customerAadhaar run through util.valueOrNa, drawn by MiniStatementScreen2.showLabelValue.
 */
package ministatement

import app.interceptor.StringUtils as util
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.aeps.MiniStatementResp

class CustomerAadhaarRow(private val resp: MiniStatementResp) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // MiniStatementScreen calls invoke from its item block, and invoke hands the LazyItemScope
        // straight on to Content.
        Content(lazyItemScope)
    }

    @Composable
    fun Content(scope: LazyItemScope) {
        MiniStatementScreen2.showLabelValue(
            label = stringResource(id = R.string.text_aadhaar_number),
            value = util.valueOrNa(resp.customerAadhaar)
        )
    }
}
