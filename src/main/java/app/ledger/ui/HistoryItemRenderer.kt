/*
 * Renders one paged ledger history row as a transaction item whose text action copies text to the
 * clipboard.
 */
package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.renreren.model.HistoryData

internal class HistoryItemRenderer(private val context: Context) : Function4<LazyItemScope, HistoryData?, Composer?, Int, Unit> {
    override  fun invoke(lazyitemscope: LazyItemScope, historydata: HistoryData?, composer: Composer?, changed: Int) {
        // Paging items can be null, and such slots emit nothing instead of a row.
        if (historydata != null) {
            CreditLedger.TransactionItem(historydata, LedgerTextAction(context), composer, 8)
        }
    }
}
