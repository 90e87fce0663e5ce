package app.bbps2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps
import com.renreren.model.UtilityData
import com.renreren.shared.result.UiModel

/** The BBPS home's top-bar back: NavigateUp. */
class TopBarNavigationAction(private val onNavigation: (NavigationAction) -> Unit) : () -> Unit {
    override fun invoke() = onNavigation(NavigationAction.NavigateUp)
}

/** One card per utility of a loaded list; nothing while loading or on error. */
fun LazyGridScope.utilityItems(uiState: UiModel<Any>, onDestination: (NavigationAction) -> Unit) {
    val utilities = (uiState.data as? List<*>)?.filterIsInstance<UtilityData>().orEmpty()
    items(utilities) { UtilityDataCard(it, onDestination) }
}

/** A utility's icon and name; a tap starts its bill payment (the utility's key and name). */
@Composable
fun UtilityDataCardContent(onDestination: (NavigationAction) -> Unit, data: UtilityData) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onDestination(NavigationAction.StartBillPayment(SelectedBbps(data.providerKey, data.providerName))) }
            .padding(dimensionResource(R.dimen.margin_small)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = rememberImagePainter(data.appIcon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.load_image_small))
        )
        Text(text = data.providerName, textAlign = TextAlign.Center)
    }
}

/** A utility's card that hands its selection (the utility's key and name) to the caller. */
@Composable
fun BbpsUtilityItem(utility: UtilityData, onSelected: (SelectedBbps) -> Unit) =
    UtilityDataCard(utility) { if (it is NavigationAction.StartBillPayment) onSelected(it.utility) }
