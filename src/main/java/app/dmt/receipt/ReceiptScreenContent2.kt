/*
 * Composable body of the receipt screen. It hands g_2.b a full-size modifier padded by y0_2.B on
 * R.dimen.margin_regular, the shared listState and a ReceiptLazyColumnContent built from the
 * details state. The remaining arguments are fixed values plus composer flags.
 */
package app.dmt.receipt

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.model.TransferDetails
import d0.y0_2
import e0.g_2
import androidx.compose.foundation.lazy.LazyListState as p0_2
import androidx.compose.runtime.MutableState as u0_2
import androidx.compose.foundation.layout.fillMaxSize

/**
 * changed holds the outer composer flags for forwarding; detailsState is read only when the list
 * content runs, not at construction.
 */
class ReceiptScreenContent2(
    private val listState: p0_2,
    private val changed: Int,
    private val detailsState: u0_2<TransferDetails>,
    private val viewModel: DmtReceiptViewModel,
    private val context: Context,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, composerChanged: Int) {
        // The outer changed value is shifted right by 3 and masked with 112 before it is passed
        // on, so 128 becomes 16; 252 and the null and false arguments are fixed.
        g_2.b(
            Modifier.fillMaxSize(1.0f).padding(
                y0_2.B(
                    R.dimen.margin_regular,
                    composer,
                ),
            ),
            listState,
            null,
            false,
            null,
            null,
            null,
            false,
            ReceiptLazyColumnContent(detailsState, viewModel, context),
            composer,
            changed shr 3 and 112,
            252,
        )
    }
}
