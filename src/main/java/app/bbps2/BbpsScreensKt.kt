/*
 * Builds the bill-payment home screen as a Scaffold with a titled top bar and a body driven by the
 * view model's uiState flow. The body hands that state to StateContainer, which shows
 * PoweredByFooter as its content. PoweredByFooter stacks a scrolling adaptive grid, filled by
 * utilityItems, above a fixed "powered by" row with the logo. Each level passes navigation
 * requests outward through the same NavigationAction callback. UtilityDataCard puts card content
 * inside a rounded Card of fixed height.
 */
package app.bbps2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.bbps.BbpsHomeViewModel
import com.renreren.model.UtilityData
import com.renreren.shared.result.UiModel
import app.ui.UiModelContent as StateContainer
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar as BbpsTopBar
import app.bbps2.NavigationAction

@Composable
fun BbpsHomeScreen(viewModel: BbpsHomeViewModel = hiltViewModel(), onNavigation: (NavigationAction) -> Unit) {
    Scaffold(
        topBar = {
            val title = stringResource(R.string.text_bill_payment)
            val navigationAction = remember(onNavigation) { TopBarNavigationAction(onNavigation) }
            BbpsTopBar(title, onNavigationClick = navigationAction)
        }
    ) {
        // The initial value is a non-loading UiModel, so the first frame draws content instead of
        // a spinner before the flow emits.
        val uiState by rememberFlowWithLifecycle(viewModel.uiState)
            .collectAsState(initial = UiModel(loading = false))

        // Padding with the Scaffold's inner values keeps the content clear of the top bar, and the
        // loading flag comes from the same state object.
        StateContainer(Modifier.padding(it), uiState, isLoading = uiState.loading) {
            PoweredByFooter(uiState, onNavigation)
        }
    }
}

@Composable
fun UtilityDataCard(data: UtilityData, onDestination: (NavigationAction) -> Unit) {
    Card(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_small))
            .height(100.dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular))
    ) {
        UtilityDataCardContent(onDestination, data)
    }
}

@Composable
fun PoweredByFooter(uiState: UiModel<Any>, onDestination: (NavigationAction) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(dimensionResource(R.dimen.item_size_min)),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.margin_small))
                .fillMaxHeight()
                .weight(1f),
            contentPadding = PaddingValues(dimensionResource(R.dimen.margin_small))
        ) {
            utilityItems(uiState, onDestination)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.margin_regular))
        ) {
            // The label is joined from two string resources plus a trailing space, so the logo
            // sits just after the colon.
            Text(text = stringResource(R.string.text_powered_by) + stringResource(R.string.symbol_colon) + " ")
            Image(
                painter = painterResource(R.drawable.bbps_logo),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.load_image_small))
            )
        }
    }
}
