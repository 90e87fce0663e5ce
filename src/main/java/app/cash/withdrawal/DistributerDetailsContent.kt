/*
 * Draws the body of a distributor card: a gradient-filled box with the name, company and mobile
 * stacked at the top left. A check icon appears at the top right when the shared username state
 * equals this distributor's username. The state is only read here; SetUsernameAction writes it
 * when a card is tapped. Because the read happens during composition, every card that reads it
 * recomposes when it changes, so the check follows the latest tap.
 */
package app.cash.withdrawal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.DistributerDetails
import theme.cardGradientColors as CardGradient
import theme.SelectedTint
import theme.TextPrimary
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

@Composable
fun DistributerDetailsContent(
    usernameState: MutableState<String>,
    details: DistributerDetails
) {
    val dtName = details.dtName
    val dtCompany = details.dtCompany
    val dtMobile = details.dtMobile
    // The comparison uses plain ==, so if two distributors share a username, both cards show the
    // check.
    val showUsername = usernameState.value == details.dtUsername

    Box(
        modifier = Modifier
            // horizontal gradient from x = 0 to the far right edge
            .background(
                androidx.compose.ui.graphics.Brush.linearGradient(
                    CardGradient,
                    androidx.compose.ui.geometry.Offset(0.0f, 0.0f),
                    androidx.compose.ui.geometry.Offset(Float.POSITIVE_INFINITY, 0.0f),
                )
            )
            .padding(dimensionResource(R.dimen.margin_extra_medium)),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        // The Column is the Box's first child and the Icon its last, so the TopEnd-aligned icon is
        // drawn over the text. The end padding on the name keeps a two-line name clear of the
        // icon's corner.
        Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            Text(
                text = dtName,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.margin_large)),
                color = TextPrimary,
                maxLines = 2,
                style = MaterialTheme.typography.h6
            )
            // Company and mobile are limited to one line each, while the name may wrap to two.
            Text(
                text = dtCompany,
                color = TextPrimary,
                maxLines = 1,
                style = MaterialTheme.typography.h3
            )
            Text(
                text = dtMobile,
                color = TextPrimary,
                maxLines = 1,
                style = MaterialTheme.typography.h3
            )
        }
        // marks the distributor whose username is currently selected
        if (showUsername) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.align(androidx.compose.ui.Alignment.TopEnd),
                tint = SelectedTint
            )
        }
    }
}
