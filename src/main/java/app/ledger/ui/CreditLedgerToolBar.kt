/*
 * Toolbar content for the credit ledger, in row scope, that offers an export action only when the
 * paged history has at least one item. The action goes through requestStoragePermission with the
 * activity, an ExportFileHandler that downloads through the view model, and the shared share-icon
 * lambda.
 */
package app.ledger.ui

import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.model.HistoryData
import androidx.compose.foundation.layout.RowScope as c1_2
import kotlin.jvm.internal.Lambda
import androidx.appcompat.app.AppCompatActivity as h_2
import ui.requestStoragePermission

class  CreditLedgerToolBar(
    private val history: LazyPagingItems<HistoryData>,
    private val menuState: h_2,
    private val viewModel: CreditLedgerViewModel
) : Lambda<Unit>(3), Function3<c1_2, Composer, Int, Unit> {
    override fun invoke(
        scope: c1_2,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (history.itemCount > 0) {
            requestStoragePermission(
                menuState,
                null,
                ExportFileHandler(viewModel),
                CreditLedgerComposables.imageLambda,
                composer,
                3080,
                2
            )
        }
    }
}
