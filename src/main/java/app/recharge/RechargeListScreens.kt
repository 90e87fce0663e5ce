/*
 * Draws the selectable circle and biller lists from a UiModel state. Each content function picks
 * one of three states in a fixed order: success with data shows a lazy list of rows, then loading
 * shows a spinner, then error shows an error view whose retry action calls onBack. Each row is
 * clickable and hands its details object back through the selection callback. The two no-op
 * classes at the end supply the default onBack values.
 */
package app.recharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R
import com.renreren.model.recharge.BillerDetails
import com.renreren.model.recharge.CircleDetails
import com.renreren.shared.result.UiModel
import app.ui.showEmptyState as ErrorView
import app.ui.HorizontalSpacer
import app.ui.ProgressSpinner as LoadingView

/**
 * Success is checked before loading, so a model flagged as both shows its data. Success with null
 * data leaves the surface empty, and if no flag is set nothing is drawn inside the surface.
 */
@Composable
fun CircleListContent(
    uiModel: UiModel<List<CircleDetails>>,
    onBack: () -> Unit = NoOpAction.instance,
    onCircleSelected: (CircleDetails) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize(1.0f)
            .background(MaterialTheme.colors.background)
    ) {
        if (uiModel.isSuccessEnabled) {
            if (uiModel.data != null) {
                uiModel.data?.let { data ->
                    LazyColumn {
                        items(data) { item ->
                            CircleItem(item, onCircleSelected)
                        }
                    }
                }
            }
        } else if (uiModel.loading) {
            // Loading is only considered when success is not set.
            LoadingView()

        } else if (uiModel.isErrorEnabled) {
            // A null error message is shown as an empty string, and retry does not reload
            // anything: it only invokes onBack.
            ErrorView(
                error = uiModel.error ?: "",
                onRetryClick = { onBack() }
            )

        }
    }
}

/**
 * Uses the same state order as CircleListContent, but the surface fills only the width rather than
 * the whole screen, and its default onBack is NoOpBlock.
 */
@Composable
fun BillerListContent(
    uiModel: UiModel<List<BillerDetails>>,
    onBack: () -> Unit = NoOpBlock.instance,
    onBillerSelected: (BillerDetails) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(MaterialTheme.colors.background)
    ) {
        if (uiModel.isSuccessEnabled) {
            if (uiModel.data != null) {
                uiModel.data?.let { data ->
                    LazyColumn {
                        items(data) { item ->
                            BillerItem(item, onBillerSelected)
                        }
                    }
                }
            }
        } else if (uiModel.loading) {
            LoadingView()

        } else if (uiModel.isErrorEnabled) {
            ErrorView(
                error = uiModel.error ?: "",
                onRetryClick = { onBack() }
            )
        }
    }
}

/**
 * The rows wrap their width-filling column in clickable, so a tap anywhere on the row selects the
 * circle.
 */
@Composable
fun CircleItem(
    details: CircleDetails?, onCircleSelected: (CircleDetails) -> Unit
) {
    // A null entry renders nothing, so null items in the list produce no row and no divider.
    details?.let {
        Column(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .clickable { onCircleSelected(details) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = details.circleName,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)),
            )

            Divider()
        }
    }
}


/**
 * Unlike CircleItem, details here is non-null. The row shows a spacer, then a logo image loaded
 * through Coil from details.logo, then the biller name.
 */
@Composable
fun BillerItem(
    details: BillerDetails, onBillerSelected: (BillerDetails) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .clickable { onBillerSelected(details) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            HorizontalSpacer()

            // The logo has no content description, so accessibility services treat it as
            // decorative. Only its height is fixed, from the icon_size_regular dimension.
            Image(
                painter = rememberImagePainter(data = details.logo),
                contentDescription = null,
                modifier = Modifier.height(dimensionResource(R.dimen.icon_size_regular)),
            )

            Text(
                text = details.billerName,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)),
            )
        }

        Divider()
    }
}

/**
 * An empty callback whose shared instance is the default onBack of CircleListContent.
 */
class NoOpAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = NoOpAction()
    }
}

/**
 * Behaves the same as NoOpAction; its shared instance is the default onBack of BillerListContent.
 */
class NoOpBlock : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = NoOpBlock()
    }
}
