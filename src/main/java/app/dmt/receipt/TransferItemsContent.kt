/*
 * Renders one transfer of the receipt for a lazy list index. It shows four pairs of rows through
 * app.ui.showTwoContents, then a bank response line, spacers sized from dimension resources, an
 * l1_2.a call and the powered-by logo. Each item uses only its own transfer plus the shared
 * details.
 */
package app.dmt.receipt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import b0.h0_2
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransferDetails
import com.renreren.model.TransfersData
import d0.y0_2
import m0.l1_2
import receipt.PoweredByLogo

/**
 * transfers supplies the per-index data; details is shared by every item and is used only for the
 * bank logo.
 */
class TransferItemsContent(
    private val transfers: List<TransfersData>,
    private val details: TransferDetails,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(items: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        // The list sets the item count to transfers.size, so index stays in range as long as the
        // list is unchanged.
        val data = transfers[index]

        app.ui.showTwoContents(
            TransferStatusHeader(data),
            TotalAmountSummaryRow(data),
            composer,
            54,
        )
        app.ui.showTwoContents(
            TransferAmountSummaryRow(data),
            BankChargesSummaryRow(data),
            composer,
            54,
        )
        app.ui.showTwoContents(
            TransferModeSummaryRow(data),
            TransactionIdSummaryRow(data),
            composer,
            54,
        )

        val composables = DmtReceiptComposables
        // The fourth pair puts the UTR row beside DmtReceiptComposables.loadingLambda instead of a
        // second data row.
        app.ui.showTwoContents(
            UtrRow(data),
            DmtReceiptComposables.loadingLambda,
            composer,
            54,
        )

        DetailRow(
            h0_2.Q0(R.string.text_bank_response, composer),
            data.bankResponse.toString(),
            composer,
            0,
        )

        app.ui.Spacer(y0_2.B(R.dimen.margin_medium, composer), composer, 0, 0)
        l1_2.a(
            null, 0L, 0.0f, 0.0f, composer,
            0,
            15,
        )
        app.ui.Spacer(y0_2.B(R.dimen.margin_large, composer), composer, 0, 0)

        val bankLogo = details.bankLogo
        // When the details carry no bankLogo, a fixed default logo URL is passed instead.
        PoweredByLogo(
            bankLogo ?: "https://assets.example/images/company-logo.png",
            composer,
            0,
        )

        // A trailing spacer from R.dimen.dp_48 closes each transfer block.
        app.ui.Spacer(y0_2.B(R.dimen.dp_48, composer), composer, 0, 0)
    }
}
