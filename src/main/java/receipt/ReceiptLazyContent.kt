/*
 * Fills a lazy list with the receipt rows in a fixed order: the header content, one detail row per
 * transaction data entry, an optional additional details button, a failure reason, the logo, and a
 * trailing spacer. The callbacks are handed on unchanged.
 */
package receipt

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Receipt
import com.renreren.shared.util.ReceiptAction
import app.ui.Spacer as VerticalSpacer
import app.interceptor.StringUtils.valueOrNa
import receipt.ReceiptComposables.additionalDetailsButton
import receipt.ReceiptComposables.spacerItem

internal fun LazyListScope.ReceiptLazyContent(
  receipt: Receipt,
  action: ReceiptAction,
  onAction: (ReceiptAction) -> Unit,
  onCopy: (String) -> Unit,
  onAdditionalDetails: () -> Unit
) {
    item {
      with(ReceiptContent(receipt, action, onAction, onCopy)) { Content() }
    }
    items(receipt.transactionReceiptData) {
      DetailRow(it.key, it.value.valueOrNa())
    }
    val receiptBillAdditionalDetailsList = receipt.receiptBillAdditionalDetails
    // The button row is added only when the list is non-null and has at least one entry. The
    // entries themselves are not rendered here.
    if (!receiptBillAdditionalDetailsList.isNullOrEmpty()) {
      item {
        Row(
          modifier = Modifier
              .fillMaxWidth()
              .padding(
                horizontal = dimensionResource(id = R.dimen.margin_medium),
                vertical = dimensionResource(id = R.dimen.margin_small)
              )
        ) {
          TextButton(
            onClick = { onAdditionalDetails() },
            content = additionalDetailsButton
          )
        }
      }
    }
    // The status is lowercased first, so "FAILED" and "Failed" both add the reason row. Any other
    // status adds nothing.
    if (receipt.transactionStatus.lowercase() == "failed") {
      item {
        VerticalSpacer()
        SummaryRow(label = "Reason", receipt.transactionReason.valueOrNa())
      }
    }
    item {
      VerticalSpacer()
      // A null logoUrl falls back to a fixed logo address.
      PoweredByLogo(receipt.logoUrl ?: "https://assets.example/images/logo.png")
    }
    item(content = spacerItem)
}
