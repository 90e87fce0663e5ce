/*
 * Renders one passbook list entry as a TransactionDetailsCard. It passes both click callbacks
 * through unchanged and turns the card's copy request into a clipboard copy using the given
 * context.
 */
package app.gold.passbook2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload
import com.renreren.model.PassbookDetails
import app.ui.AppUiUtils

@Composable
internal fun LazyItemScope.PassBookDetailsItem(passbookDetails: PassbookDetails?, onDetailsClick: (Pair<String, String>) -> Unit, onOrderClick: (OrderDetailsPayload) -> Unit, context: Context) {
    // A null entry emits no content for this row.
    if (passbookDetails != null) {
        TransactionDetailsCard(
            passbookDetails = passbookDetails,
            onDetailsClick = onDetailsClick,
            onOrderClick = onOrderClick,
            copyText = { label ->
                AppUiUtils.copyToClipboard(context, label)
            }
        )
    }
}
