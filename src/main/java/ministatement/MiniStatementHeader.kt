/*
 * Draws the top block of the mini statement: a spacer, a centred bold 16sp "Mini Statement" title,
 * a TransactionRow for the order id and transaction time, then a margin_medium spacer, a divider
 * and a final spacer. MiniStatementScreen emits this block as the first lazy-list item.
 */
package ministatement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.Spacer
import receipt.TransactionRow
import com.renreren.mahaepay_aeps.R
import com.renreren.model.aeps.MiniStatementResp
import androidx.compose.foundation.layout.fillMaxWidth

class MiniStatementHeader(private val resp: MiniStatementResp) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Content(lazyItemScope)
    }

    @Composable
    fun Content(scope: LazyItemScope) {
        Spacer()

        Text(
            text = "Mini Statement",
            modifier = Modifier.fillMaxWidth(1.0f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption.copy(
                color = MaterialTheme.colors.onSurface,
                fontSize = androidx.compose.ui.unit.TextUnit(16f, androidx.compose.ui.unit.TextUnitType.Sp),
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
        )

        Spacer()

        // A null orderId or transactionTime becomes an empty string, and EmptyStringHandler is
        // passed as a callback that does nothing.
        TransactionRow(
            orderId = resp.orderId ?: "",
            timer = resp.transactionTime ?: "",
            EmptyStringHandler
        )

        Spacer(dimensionResource(id = R.dimen.margin_medium))

        Divider()

        Spacer()
    }
}
