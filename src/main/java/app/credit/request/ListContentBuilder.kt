/*
 * Adds one lazy-list row per paging slot. Each row gets the item at its index, which can be null
 * for a placeholder, and all rows share the same form field and view model.
 */
package app.credit.request

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.NumberInputField
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.model.CreditRequestListItem
import androidx.paging.compose.LazyPagingItems as c_2

fun LazyListScope.ListContentBuilder(
    pagingItems: c_2<CreditRequestListItem>,
    formState: NumberInputField,
    viewModel: RequestCreditViewModel
) {

    items(pagingItems.itemCount) { index ->
        val item = pagingItems[index]
        RequestItemsContent(
            item = item,
            viewModel = viewModel,
            formState = formState
        )
    }

}
