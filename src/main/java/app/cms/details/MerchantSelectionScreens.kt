/*
 * Composes the merchant selection screen: a scaffold whose title bar sends CmsEvent.Dismiss, and a
 * body that collects the view model's uiState with lifecycle awareness, starting from a loading
 * model. UiStateContent chooses between loading, retry and content. Retry calls loadMerchants,
 * search text feeds MerchantSearchFilter, which rewrites uiState, and tapping a row emits
 * CmsEvent.Details. The list places the search bar as its first lazy item, followed by one
 * clickable card per merchant.
 */
package app.cms.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cms.CMSMerchantSelectionViewModel
import com.renreren.model.cms.MerchantItem
import com.renreren.shared.result.UiModel
import app.ui.rememberFlowWithLifecycle

@Composable
internal fun MerchantSelectionScreen(
    model: CMSMerchantSelectionViewModel = viewModel(),
    onNavigation: (CmsEvent) -> Unit
) {
    Scaffold(
        topBar = {
            TitleText(
                text = stringResource(R.string.text_select_merchant),
                onBackClick = remember(onNavigation) { NavigationClickAction(onNavigation) }
            )
        }
    ) { paddingValues ->
        val merchantsState = rememberFlowWithLifecycle(model.uiState)
            .collectAsState(initial = UiModel<List<MerchantItem>>(loading = true))

        // Until the flow emits, the initial loading model is shown; when data is null, orEmpty
        // gives the list nothing to show.
        UiStateContent(
            modifier = Modifier.padding(paddingValues),
            uiModel = merchantsState.value,
            loading = merchantsState.value.loading,
            onRetry = ViewModelAction(model),
            content = {
                MerchantList(
                    merchants = merchantsState.value.data.orEmpty(),
                    onSearchChange = MerchantSearchFilter(model),
                    onMerchantClick = MerchantClickAction(onNavigation)
                )
            }
        )
    }
}

@Composable
internal fun MerchantList(
    merchants: List<MerchantItem>,
    onSearchChange: (String) -> Unit,
    onMerchantClick: (MerchantItem) -> Unit
) {
    // each item displays the merchant name
    val listConfig = remember { ListConfig(30, 0, true, 21) }

    LazyColumn {

        // The search bar is a list item, so it scrolls away together with the merchants.
        item {
            MerchantSearchBar(listConfig, onSearchChange)
        }

        // Rows follow the order of the state's list: the view model order for an empty query, and
        // sorted by name after a filtered search.
        items(merchants) { merchant ->
            MerchantItemRow(merchant, onMerchantClick)
        }
    }
}

@Composable
internal fun MerchantItemRow(
    item: MerchantItem,
    click: (MerchantItem) -> Unit
) {
    // contents of a merchant row as a clickable card
    ItemCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_small))
            .clickable { click(item) }
    ) {
        // MerchantNameContent is built with the item and then invoked at once to emit the card
        // content.
        MerchantNameContent(item)()
    }
}
