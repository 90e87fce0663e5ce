/*
 * Company list composables: showCompanyList picks a lazy list, spinner or error view from a
 * UiModel, and showCompanyItem draws one tappable row reporting its company to onClick.
 */
package app.store2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Companies
import com.renreren.shared.result.UiModel
import app.ui.ProgressSpinner as LoadingIndicator
import app.ui.showEmptyState as ShowEmptyStateWithRetry

/**
 * Draws nothing for a null company; otherwise a full-width clickable column with the type text and
 * a divider.
 */
@Composable
fun showCompanyItem(
    companies: Companies?,
    onClick: (Companies) -> Unit
) {
    companies?.let {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(it) }
        ) {
            Text(
                text = it.type,
                modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_medium))
            )
            Divider()
        }
    }
}


@Composable
fun showCompanyList(
    uiModel: UiModel<List<Companies>>,
    onErrorRetry: () -> Unit = EmptyClickAction,
    onSearch: (String) -> Unit,
    onClick: (Companies) -> Unit
) {
    // Built once by DefaultPagingConfigProvider and kept by rememberSaveable.
    val searchState = rememberSaveable(init = DefaultPagingConfigProvider)


    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        Column {
            // Branches are checked in order, so a non-empty list shows even while loading or in
            // error, keeping old rows during a refresh; null or empty data with no flags set
            // leaves the surface blank.
            when {
                // Loading & show items
                !uiModel.data.isNullOrEmpty() -> {
                    LazyColumn(content = ScrollableItemList(uiModel, onClick))
                }

                // Initial loading
                uiModel.loading -> {
                    LoadingIndicator()
                }

                // Error screen
                uiModel.isErrorEnabled -> {
                    // A null error message becomes an empty string; the retry lambda calls
                    // onErrorRetry, which defaults to the do-nothing EmptyClickAction.
                    ShowEmptyStateWithRetry(uiModel.error ?: "", onRetry = { onErrorRetry() })
                }

                else -> {
                }
            }
        }
    }

}
