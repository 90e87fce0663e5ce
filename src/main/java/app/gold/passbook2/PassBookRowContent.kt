/*
 * Fills a lazy row with the filter item first. It then adds one spacer-plus-filter-bar entry for
 * each string in the view model's filter list.
 */
package app.gold.passbook2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.gold.filter.showFilterBar
import app.ui.HorizontalSpacer
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel

internal fun LazyListScope.PassBookRowContent(viewModel: GoldPassBookViewModel, scope: androidx.appcompat.app.AppCompatActivity) {
    item {
        PassBookFilterItem(scope, viewModel)
    }
    // An empty filter list leaves only the filter item in the row.
    if(!viewModel.filterList.value.isEmpty()) {
        val conversationList = viewModel.filterList.value as List<String>
        // Each entry puts a HorizontalSpacer before its bar, so every bar is spaced from the item
        // before it.
        items(
            items = conversationList,
            itemContent = { conversation ->
                HorizontalSpacer()
                showFilterBar(conversation)
            }
        )
    }
}
