package app.credit.request

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.NumberInputField
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.model.CreditRequestListItem
import z4.b
import androidx.paging.compose.LazyPagingItems as c_2

fun LazyListScope.ListContentBuilder(
    pagingItems: c_2<CreditRequestListItem>,
    formState: NumberInputField,
    viewModel: RequestCreditViewModel
) {

    // Every row shares the one formState and viewModel; RequestItemsContent accepts a null item.
    b(pagingItems) { item ->
        RequestItemsContent(
            item = item,
            viewModel = viewModel,
            formState = formState
        )
    }

}
