/*
 * Renders a branch picker with a search field, a divider and a paged list of branch rows. Each
 * edit in the field is passed to onSearchQueryChange, which lets the caller refilter the
 * pagingItems shown below. Tapping a row hands that Branch to onBranchSelect and then empties the
 * field, so the next search starts blank. The caller owns textSelection, so the text stays in that
 * shared state across recompositions.
 */
package cashin.deposit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.renreren.model.Branch
import com.renreren.mahaepay_aeps.R
import app.ui.ProgressSpinner as LoadingIndicator
import app.ui.Divider as SectionDivider
import common.SelectableTextRow
import app.ui.RegexField as TextFieldState
import common.UIPaging
import app.widget.ModifiedTextField as AppTextField

@Composable
private fun BranchScreenContent(
    pagingItems: LazyPagingItems<Branch>,
    textSelection: TextFieldState,
    onSearchQueryChange: (String) -> Unit,
    onBranchSelect: (Any) -> Unit,
) {
    Box(modifier = Modifier.background(MaterialTheme.colors.background)) {
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_regular)),
            state = textSelection,
            hint = stringResource(R.string.text_search),
            imeAction = 7,
            keyboardType = 1,
            onValueChange = { onSearchQueryChange(it) },
        )
    }
    SectionDivider()
    UIPaging(
        pagingItems = pagingItems,
        showLoading = true,
    ) {
        // Paging yields null for an item whose page has not loaded yet, which is why each row
        // checks for null.
        items(pagingItems) { branch ->
            if (branch != null) {
                // A branch with no name still gets a row, shown with empty text.
                SelectableTextRow(branch.branch ?: "") {
                    onBranchSelect(branch)
                    // Clear the search text once a branch has been picked.
                    textSelection.updateText("")
                }
            } else {
                // This spinner holds the place of an item that has not loaded yet, and a row
                // replaces it once the item arrives.
                LoadingIndicator()
            }
        }
    }
}
