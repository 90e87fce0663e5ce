/*
 * Draws one credit request item in a lazy list as a CreditRequestItemCard, with its approval and
 * cancel taps ignored.
 */
package app.credit.request

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.CreditRequestListItem

@Composable
private fun LazyItemScope.ItemsContent(item: CreditRequestListItem) {
    CreditRequestItemCard(
        item = item,
        onApprovalTapped = {},
        onCancelTapped = {},
    )
}
