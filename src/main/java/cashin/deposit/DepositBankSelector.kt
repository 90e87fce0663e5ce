/*
 * Draws a full-screen bank search panel. Edits to the query field go to onSearch, and taps on the
 * listed Account items go to onSelect. Both closing the panel and picking an item clear the shared
 * query field, so the next opening starts with an empty search.
 */
package cashin.deposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Account
import com.renreren.shared.result.UiModel
import app.ui.FormField
import app.ui.MenuLabel
import app.ui.Spacer
import components.UiListHandler
import app.widget.ModifiedTextField

@Composable
internal fun BankSearchScreen(
    depositBankUiModel: UiModel<List<Account>>,
    searchQueryState: FormField,
    onClose: () -> Unit,
    onSelect: (Any) -> Unit,
    onSearch: (String) -> Unit
) {
    // Close runs the caller's handler before clearing the query, and the title is fixed text
    // rather than a string resource.
    TitleTopBar(
        title = "Deposit Bank",
        onClose = {
            onClose()
            searchQueryState.setText("")
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.dimen.margin_medium))
            ) {
                // onSearch receives the new text on each change, while the displayed value comes
                // from searchQueryState.
                ModifiedTextField(
                    value = searchQueryState,
                    label = stringResource(R.string.text_search_by_bank),
                    imeAction = ImeAction.Done,
                    onValueChange = onSearch
                )
                Spacer()
                BankListContent(
                    bankList = depositBankUiModel,
                    searchQueryState = searchQueryState,
                    onSelected = onSelect
                )
            }
        }
    )
}

@Composable
internal fun BankListContent(
    bankList: UiModel<List<Account>>,
    searchQueryState: FormField,
    onSelected: (Any) -> Unit
) {
    // The whole UiModel is handed to UiListHandler, so loading and failure display is left to it.
    // Each Account shows its bankName, and a tap passes the Account up as Any.
    UiListHandler(
        uiModel = bankList,
        showDivider = false,
        itemContent = { quickLink ->
            MenuLabel(
                text = quickLink.bankName,
                onClick = {
                    onSelected(quickLink)
                    searchQueryState.setText("")
                }
            )
        }
    )
}
