/*
 * Builds the bank search sheet from a titled top bar, a search field that forwards typed queries,
 * and a paged bank list below it. The one search field is shared by the close action and the list
 * rows, so closing the sheet or picking a bank both reset its text.
 */
package cashin.deposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.ui.FormField
import app.ui.UIPaging
import app.ui.Spacer as VerticalSpacer
import app.widget.TextFieldWithLabel
import com.renreren.model.Bank
import com.renreren.mahaepay_aeps.R

/**
 * Bank search bottom sheet: a search field above a paged list of banks.
 */
@Composable
fun showBankSearchSheet(
    lazyPagingItems: LazyPagingItems<Bank>,
    onClose: () -> Unit,
    onSelect: (Any?) -> Unit,
    onSearch: (String) -> Unit,
) {
    // Remembered so the typed text survives recomposition. The same instance goes to the list so
    // that selecting a row can clear it.
    val searchController = remember { FormField() }
    TitleTopBar(
        title = "Bank",
        onClose = {
            onClose()
            searchController.setText("")
        }
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
            // Empty queries are dropped, so clearing the field starts no search. remember keeps
            // one callback instance until onSearch changes.
            TextFieldWithLabel(
                field = searchController,
                label = stringResource(R.string.text_search_by_bank),
                onValueChange = remember(onSearch) { NonEmptySearchCallback(onSearch) })
            VerticalSpacer()
            UIPaging(
                lazyPagingItems = lazyPagingItems,
                content = BankPagingContent(lazyPagingItems, onSelect, searchController)
            )
        }
    }
}
