/*
 * Shows one distributor as a fixed-size, padded, rounded card whose body is
 * DistributerDetailsContent. Tapping the card runs SetUsernameAction, which writes this
 * distributor's username into the shared usernameState, so the check mark moves to this card.
 */
package app.cash.withdrawal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.DistributerDetails
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width

@Composable
fun DistributerCardItem(usernameState: MutableState<String>, details: DistributerDetails) {
    // Padding comes before clip, so the rounded corners are cut from the area left after padding.
    // Each corner is 20 percent of the shorter side.
    Card(
        modifier = Modifier.width(dimensionResource(R.dimen.dp_200)).height(dimensionResource(R.dimen.dp_110))
            .padding(dimensionResource(R.dimen.margin_regular))
            .clip(RoundedCornerShape(20))
            .clickable(onClick = SetUsernameAction(usernameState, details)),
        elevation = dimensionResource(R.dimen.elevation_regular)
    ) {
        DistributerDetailsContent(usernameState, details)
    }
}
